/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not on Maven Central and not
 * rebuilt): an ad "loads" as a blank ad at once and tells its listener, so the app's own ad code
 * runs; nothing is fetched, and what an ad shows is a plain grey placeholder.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here, unlike the SDK, which sets itself up.
     */
    public static void initialize(Context context) {
    }
}
