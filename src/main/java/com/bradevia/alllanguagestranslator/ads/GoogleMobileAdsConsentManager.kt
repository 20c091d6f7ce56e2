package com.bradevia.alllanguagestranslator.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The {@link GoogleMobileAdsConsentManager} class is responsible for requesting
 * consent information for showing ads and showing a consent form if required.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {

    /**
     * A callback for when the consent gathering process completes.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Helper variable to determine if the app can request ads.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * A helper variable to determine if the privacy options form is required.
     */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * A helper function that serves as the entry point to gather consent for
     * showing ads.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {

        // These debug settings take effect only on a device whose hashed id matches the one added
        // here.
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId(AdManager.TEST_DEVICE_HASHED_ID)
                .build()

        val params =
            ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()

        // Each path ends in exactly one listener call: the form error (null on success) or the
        // update error.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The form is shown only when the consent status requires it; otherwise the
                // listener gets null straight away.
                UserMessagingPlatform
                    .loadAndShowConsentFormIfRequired(activity) { formError ->
                        // Consent has been gathered.
                        onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                    }
            },
            { error ->
                // Consent gathering failed.
                onConsentGatheringCompleteListener.consentGatheringComplete(error)
            }
        )
    }

    /**
     * Call this to open the privacy options form
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside the lock means only one instance is built. Only the first caller's context is
         * used; later ones are ignored.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
