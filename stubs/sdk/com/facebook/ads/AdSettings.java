// Stand-in for Facebook Audience Network's AdSettings: with no ad network, test devices change nothing.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the hash, which the SDK records.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
