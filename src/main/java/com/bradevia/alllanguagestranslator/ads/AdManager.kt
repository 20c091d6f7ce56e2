/*
 * Collects ad consent through GoogleMobileAdsConsentManager, then starts the Google Mobile Ads SDK
 * only when that consent allows ads. initMobileAds fetches the consent manager singleton and fires
 * the start callback before consent gathering begins. Its result arrives later through
 * onInitialized: true once the SDK is ready or was already started, false when ads may not be
 * requested.
 */
package com.bradevia.alllanguagestranslator.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdManager(val context: Context) {
    /////// ADmob configuration /////////////////
    private val isMobileAdsInitialized = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    companion object {
        const val TAG = "AdManager"
        const val ADS_MIN_DURATION: Long = 2500
        const val ADS_MAX_DURATION: Long = 8000
        /**
         * Also registered as a test device in the consent debug settings of
         * GoogleMobileAdsConsentManager.
         */
        const val TEST_DEVICE_HASHED_ID: String = "4b70088f-8a6d-4a7f-858b-b19a89c0f410"
    }

    fun initMobileAds(
        activity: Activity,
        onSdkInitializationWithConsentStart: () -> Unit,
        onInitialized: (Boolean) -> Unit
    ) {
        Log.d(TAG, "Google Mobile Ads SDK Version: ${MobileAds.getVersion()}")

        // Initialize a GoogleMobileAdsConsentManager instance
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(context)

        // Call the `onSdkInitializationWithConsentStart` function
        onSdkInitializationWithConsentStart()

        // Use the GoogleMobileAdsConsentManager to collect the user's consent information.
        googleMobileAdsConsentManager.gatherConsent(activity) { error ->
            if (error != null) {
                // The error is only logged; canRequestAds below still decides the outcome.
                Log.w(TAG, "${error.errorCode}. ${error.message}")
            }
            if (googleMobileAdsConsentManager.canRequestAds) {
                // getAndSet returns the old value, so only the first consented call gets false and
                // runs the setup.
                if (isMobileAdsInitialized.getAndSet(true)) {
                    onInitialized(true)
                    return@gatherConsent
                }
                val requestConfiguration = RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf(TEST_DEVICE_HASHED_ID))
                    .build()

                // Set the request configuration for testing.
                MobileAds.setRequestConfiguration(requestConfiguration)
                CoroutineScope(Dispatchers.Main).launch {
                    // onInitialized(true) runs from this completion callback, after the SDK
                    // finishes starting.
                    MobileAds.initialize(context) {
                        Log.d(TAG, "Google Mobile Ads SDK initialized")
                        onInitialized(true)
                    }
                }
            } else {
                // Without consent to request ads, the SDK is never started here.
                onInitialized(false)
            }
        }
    }
}
