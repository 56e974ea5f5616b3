/*
 * Checks the category screen: a two-column grid of 20 tiles, each with an image and a distinct
 * name. Tapping tile 13 starts SubCategoryActivity with Name_ set to SPORTS, and the Up item
 * finishes the screen.
 */
package join.groupfor.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryActivityTest extends AppTest {

    @Test
    public void showsTwentyNamedTilesInTwoColumnsAndATapOpensThatCategory() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(20, list.getAdapter().getItemCount());

        // Collecting the names in a set makes any duplicate show up as a size below 20.
        Set<String> names = new HashSet<>();
        for (int position = 0; position < 20; position++) {
            View tile = row(list, position);
            assertNotNull(((ImageView) tile.findViewById(R.id.girl_img)).getDrawable());
            names.add(((TextView) tile.findViewById(R.id.number_f_l)).getText().toString());
        }
        assertEquals(20, names.size());

        // Position 13 is expected to hold the SPORTS category, so reordering the tiles changes
        // this expectation.
        row(list, 13).performClick();
        // Robolectric records started intents instead of launching them, so the next one is read
        // back here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("SPORTS", opened.getStringExtra("Name_"));
    }

    @Test
    public void upFinishesTheScreen() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
