// Stand-in for AppLovin MAX's native ad view (com.applovin.mediation.nativeAds.MaxNativeAdView):
// the view a loaded native ad is shown in. The stand-in never fills an ad, so none is handed out.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
