/* Stand-in for the Audience Network SDK (an ad service, not rebuilt); see AudienceNetworkAds. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setMinimumHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        // Fetches nothing, unlike the SDK's loadAd.
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy() {
    }
}
