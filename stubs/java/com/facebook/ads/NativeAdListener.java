/* Stand-in for the Audience Network SDK (an ad service, not rebuilt); see AudienceNetworkAds. */
package com.facebook.ads;

/**
 * Only onAdLoaded here; the SDK's listener has more callbacks.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);
}
