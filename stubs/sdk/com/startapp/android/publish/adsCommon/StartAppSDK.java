// Stand-in for StartApp's StartAppSDK: with no ad network, initialising does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Empty, whereas the SDK initialises here.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
