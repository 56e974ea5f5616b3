// Stand-in for Facebook Audience Network's Ad, which no ad network here can serve.
package com.facebook.ads;

public interface Ad {
}
