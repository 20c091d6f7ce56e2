// Stand-in for AppLovin MAX's native ad loader (com.applovin.mediation.nativeAds.MaxNativeAdLoader):
// no ad network is reached, so a native ad never fills; each load reports its failure to the
// listener on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onNativeAdLoadFailed(adUnitId, MaxError.noFill());
        });
    }

    /** Releases one loaded ad; the stand-in holds none. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
