// Stand-in for Facebook Audience Network's AdError: the no-fill error that every load here ends in.
package com.facebook.ads;

public class AdError {
    /**
     * Unlike the SDK's AdError, it carries no code or message.
     */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
