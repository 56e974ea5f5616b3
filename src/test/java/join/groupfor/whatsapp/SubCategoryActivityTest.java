/*
 * Checks the groups screen for the category passed as the Name_ extra. It covers the list from the
 * server, the empty and unreachable cases, and the Up item. It also covers the stored counter that
 * makes every third opening try interstitials behind a dialog first. JoinGroupActivityTest reuses
 * the open and groups helpers.
 */
package join.groupfor.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubCategoryActivityTest extends AppTest {

    /**
     * Only Name_ is set. Setup runs onCreate through onResume before the activity is returned.
     */
    static SubCategoryActivity open(String category) {
        Intent intent = new Intent().putExtra("Name_", category);
        return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
    }

    /** Waits for the list of the opened category and gives it. */
    static RecyclerView groups(SubCategoryActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        // The adapter is expected to be attached only once the answer arrives, so a non-null
        // adapter marks the loaded list.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsTheGroupsOfTheCategory() throws Exception {
        RecyclerView list = groups(open("SPORTS"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Cricket Fans", ((TextView) row(list, 0).findViewById(R.id.image_name)).getText().toString());
        assertEquals("Morning Runners", ((TextView) row(list, 2).findViewById(R.id.image_name)).getText().toString());
    }

    @Test
    public void everyThirdOpeningTriesTheInterstitialsBeforeTheList() throws Exception {
        // Non-null IDs so that both interstitials can be requested.
        MainActivity.fbInterstitial = "fb-interstitial";
        MainActivity.googleInterstitial = "google-interstitial";
        // Reset because the flag is static and could carry over from an earlier test.
        StartAppAd.autoInterstitialEnabled = false;
        // Openings 1 and 2 only raise the stored counter, to 1 and then 2, with no dialog.
        for (int opening = 1; opening <= 2; opening++) {
            groups(open("FUNNY"));
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(opening, Global.getAdCounter());
        }
        assertFalse(StartAppAd.autoInterstitialEnabled);

        // On the third opening the counter goes back to 0 and a loading dialog appears before the
        // list.
        SubCategoryActivity third = open("FUNNY");
        Dialog loader = ShadowDialog.getLatestDialog();
        assertNotNull(loader);
        assertEquals(0, Global.getAdCounter());

        // Once the loads have failed, the list arrives, the dialog closes, and auto interstitials
        // are on with 5 activities between ads.
        assertEquals(2, groups(third).getAdapter().getItemCount());
        assertFalse(loader.isShowing());
        assertTrue(StartAppAd.autoInterstitialEnabled);
        assertEquals(5, StartAppAd.autoInterstitialPreferences.activitiesBetweenAds);
    }

    @Test
    public void theThirdOpeningStillListsTheGroupsWhenTheAdConfigFailed() throws Exception {
        MainActivity.fbInterstitial = null;
        MainActivity.googleInterstitial = null;
        // The counter is already at 2, so this opening counts as the third, with no interstitial
        // IDs.
        Global.setAdCounter(2);
        assertEquals(2, groups(open("FUNNY")).getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCategoryWithNoGroupsShowsAnEmptyList() throws Exception {
        // MEDICAL is expected to have no groups on the server.
        assertEquals(0, groups(open("MEDICAL")).getAdapter().getItemCount());
    }

    @Test
    public void aServerThatDoesNotAnswerGivesAToast() throws Exception {
        server.stop();
        open("SPORTS");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text checked is the app's own message, spelled as the app shows it.
        assertEquals("Something went to wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upFinishesTheScreen() {
        SubCategoryActivity activity = open("SPORTS");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
