package com.bradevia.alllanguagestranslator.app

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.bradevia.alllanguagestranslator.ads.GoogleMobileAdsConsentManager
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class App : Application() {
    /**
     * MultiDex.install must run here, before any class from a secondary dex file is loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * super.onCreate runs inside the helper before any SDK starts, so application setup comes
     * first.
     */
    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/bradevia/alllanguagestranslator/app/App;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        safedk_App_onCreate_5ef4991c8301bb2739abeb78f28e23d7(this)
    }

    /**
     * The companion helper cannot call super.onCreate itself, so this member passes the call
     * through.
     */
    private fun superOnCreate() {
        super.onCreate()
    }

    companion object {
        @JvmStatic
        fun safedk_App_onCreate_5ef4991c8301bb2739abeb78f28e23d7(app: App) {
            app.superOnCreate()
            FirebaseAnalytics.getInstance(app)
            AudienceNetworkAds.initialize(app)
            // The mediation provider is set on the instance before initializeSdk and again in the
            // configuration passed to initialize.
            AppLovinSdk.getInstance(app).setMediationProvider("max");
            AppLovinSdk.initializeSdk(app)
            // Make sure to set the mediation provider value to "max" to ensure proper functionality

            // Initialize the SDK with a configuration object
            val initConfig: AppLovinSdkInitializationConfiguration =
                AppLovinSdkInitializationConfiguration
                    .builder(
                        "YOUR_APPLOVIN_SDK_KEY",
                        app
                    )
                    .setMediationProvider("max")
                    .build()

            AppLovinSdk.getInstance(app).initialize(initConfig) { }

            ///## Google mobile ads initialization ##
            CoroutineScope(Dispatchers.IO).launch {
                // Initialize the Google Mobile Ads SDK on a background thread, once consent
                // allows ads; before that, AdManager starts it when consent is gathered.
                if (GoogleMobileAdsConsentManager.getInstance(app).canRequestAds) MobileAds.initialize(app) {}
            }
        }
    }
}
