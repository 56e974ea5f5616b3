// Stand-in for StartApp's StartAppAd: it keeps whether auto interstitials are on and their
// preferences; with no ad network, none is ever shown.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static boolean autoInterstitialEnabled;
    public static AutoInterstitialPreferences autoInterstitialPreferences;

    /**
     * Only sets the flag, which the tests read; no ad is ever shown.
     */
    public static void enableAutoInterstitial() {
        autoInterstitialEnabled = true;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }
}
