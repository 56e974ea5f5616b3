/*
 * Checks MainActivity's launch. It shows a dialog while fetching ad settings and fills its static
 * fields from the server's answer. It counts a download only on the first launch. It falls back to
 * blanks without a network and to visibleExtra "1" when the request fails. Its start and privacy
 * views open the categories and the policy link.
 */
package join.groupfor.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void launchFillsTheAdConfigurationFromTheServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog must already exist right after setup, before any answer has arrived.
        assertNotNull(ShadowDialog.getLatestDialog());

        // A dialog that is no longer showing marks that the answer has been handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("fb-interstitial-1002", MainActivity.fbInterstitial);
        assertEquals("ca-app-pub-0000000000000000/1004", MainActivity.googleInterstitial);
        assertEquals("0", MainActivity.visibleExtra);
    }

    @Test
    public void onlyTheFirstLaunchCountsTheDownload() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server is new for each test, so its count starts at 0.
        waitUntil(() -> server.downloads(PACKAGE) == 1);

        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Gives a stray count request from the second launch time to reach the server before the
        // count is checked.
        Thread.sleep(300);
        assertEquals(1, server.downloads(PACKAGE));
    }

    @Test
    public void startOpensTheCategoriesAndPrivacyOpensThePolicy() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.start).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.privacy_).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy-policy.example/", policy.getDataString());
    }

    @Test
    public void withoutANetworkEveryFieldIsBlankAndTheDownloadIsCountedAllTheSame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, a check through getActiveNetworkInfo, as in Global, reports
        // no network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // A single space is the blank each field is expected to hold when offline.
        for (String field : new String[]{MainActivity.fbBanner, MainActivity.fbInterstitial, MainActivity.googleInterstitial, MainActivity.startappId, MainActivity.appStatus, MainActivity.visibleExtra}) {
            assertEquals(" ", field);
        }
        waitUntil(() -> server.downloads(PACKAGE) == 1);
    }

    @Test
    public void aFailedAdConfigurationRequestSetsExtraToOne() throws Exception {
        // Stopping the server before launch makes the request fail to connect.
        server.stop();

        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", MainActivity.visibleExtra);
    }
}
