/*
 * Fills two labels from the launching intent's extras and, when the join view is tapped, sends an
 * ACTION_VIEW intent with the Link_ extra as its data, so the system picks the app that opens it.
 */
package join.groupfor.whatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the group passed in the "Name_", "Link_" and "Category_" extras, and opens its invite
 * link in the app that handles it.
 */
public class JoinGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);

        // Requires an intent with extras, since this bundle is read at once. It is final so the
        // click listener can read Link_ later.
        final Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.group_name)).setText(extras.getString("Name_"));
        ((TextView) findViewById(R.id.group_category)).setText(extras.getString("Category_"));

        findViewById(R.id.join_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uri.parse throws on a null string, so a missing Link_ extra fails here on the
                // tap.
                intent.setData(Uri.parse(extras.getString("Link_")));
                startActivity(intent);
            }
        });
    }
}
