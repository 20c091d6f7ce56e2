// Stand-in for Google Mobile Ads' entry point (com.google.android.gms.ads.MobileAds): no ad network
// is reached; initialisation completes at once and calls its listener back on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    /** Called once the SDK has initialised. */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static String getVersion() {
        return "stand-in (no ad network)";
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
