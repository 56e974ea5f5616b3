/*
 * Follows the path from a loaded SPORTS list into JoinGroupActivity. It checks that the labels
 * show the chosen group and that the join button sends an ACTION_VIEW intent carrying that group's
 * link.
 */
package join.groupfor.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JoinGroupActivityTest extends AppTest {

    @Test
    public void theJoinLabelShowsTheGroupWhoseButtonOpensItsLink() throws Exception {
        SubCategoryActivity groups = SubCategoryActivityTest.open("SPORTS");
        RecyclerView list = SubCategoryActivityTest.groups(groups);
        // Row 1 is the second SPORTS group, in the order the server returns them.
        row(list, 1).findViewById(R.id.phonenumber).performClick();

        Intent intent = shadowOf(groups).getNextStartedActivity();
        assertEquals(JoinGroupActivity.class.getName(), intent.getComponent().getClassName());
        // The intent recorded from the list is reused to build the activity, so the test covers
        // the extras the list actually sends.
        JoinGroupActivity activity = Robolectric.buildActivity(JoinGroupActivity.class, intent).setup().get();
        assertEquals("Football Talk", ((TextView) activity.findViewById(R.id.group_name)).getText().toString());
        assertEquals("SPORTS", ((TextView) activity.findViewById(R.id.group_category)).getText().toString());

        activity.findViewById(R.id.join_group).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://chat.example/invite/football", link.getDataString());
    }
}
