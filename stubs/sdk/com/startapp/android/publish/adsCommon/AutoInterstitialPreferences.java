// Stand-in for StartApp's AutoInterstitialPreferences.
package com.startapp.android.publish.adsCommon;

/**
 * Chainable holder of the activities-between-ads count.
 */
public class AutoInterstitialPreferences {
    public int activitiesBetweenAds;

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        this.activitiesBetweenAds = activitiesBetweenAds;
        return this;
    }
}
