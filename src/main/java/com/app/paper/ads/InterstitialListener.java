package com.app.paper.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows its interstitial as soon as it has loaded.
 */
public class InterstitialListener implements InterstitialAdListener {
    private final InterstitialAd ad;

    public InterstitialListener(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // Shows the ad this listener was built with, not the one passed in.
        ad.show();
    }
}
