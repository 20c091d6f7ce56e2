// Stand-in for AppLovin MAX's banner (com.applovin.mediation.ads.MaxAdView): a view that layouts
// can hold. No ad network is reached, so a banner never fills; each load reports its failure to the
// listener on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {

    /** The ad unit named by the layout's adUnitId attribute, "" when it names none. */
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(Context context) {
        this(context, null);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String unit = "";
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("adUnitId".equals(attrs.getAttributeName(i))) unit = attrs.getAttributeValue(i);
        }
        adUnitId = unit;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onAdLoadFailed(adUnitId, MaxError.noFill());
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
