// Stand-in for Facebook Audience Network's entry point (com.facebook.ads.AudienceNetworkAds): no ad
// network is reached; initialising only logs that no ads will be served.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized for " + context.getPackageName() + ": the stand-in serves no ads");
    }
}
