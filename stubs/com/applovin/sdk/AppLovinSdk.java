// Stand-in for AppLovin's SDK entry point (com.applovin.sdk.AppLovinSdk): no ad network is
// reached; initialisation completes at once and calls its listener back on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    /** Called once the SDK has initialised. */
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;

    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /** The older start call, without a configuration or a listener. */
    public static void initializeSdk(Context context) {
        getInstance(context).initialized = true;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        mediationProvider = configuration.getMediationProvider();
        initialized = true;
        new Handler(Looper.getMainLooper()).post(listener::onSdkInitialized);
    }
}
