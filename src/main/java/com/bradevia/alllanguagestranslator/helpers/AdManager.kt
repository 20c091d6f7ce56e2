/*
 * Shows an AppLovin MAX interstitial ad on a call-count schedule. Construction starts loading the
 * first ad. Each showInterstitial call bumps a counter that never resets, and shows the ad only if
 * it is loaded and the count is on the schedule. When a shown ad is hidden, the listener creates
 * and loads a fresh interstitial.
 */
package com.bradevia.alllanguagestranslator.helpers

import android.content.Context
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class AdManager(val context: Context) {

    /**
     * Counts showInterstitial calls since construction. It is incremented before the schedule
     * check, so the first call sees 1.
     */
    private var count: Int = 0

    private var interstitialAd: MaxInterstitialAd? = null

    init {
        loadInterstitial()
    }

    private fun updateCounter() {
        count++
    }

    // Shows on every 15th call, and on every 6th call below 15 except the 12th
    private fun canShowAd(): Boolean {
        // For example, counts 6 and 15 pass, 12 fails, and 18 fails because it is not below 15.
        // Past 15, only multiples of 15 qualify.
        return count % 15 == 0 || (count % 6 == 0 && count < 15 && count != 12)
    }

    fun showInterstitial() {
        updateCounter()
        Log.d("AD_CHECKER", "show inter call $count")
        if (canShowAd()) {
            Log.d("AD_CHECKER", "logic success $count")
        }
        // A scheduled count that arrives while no ad is ready is skipped, and the next chance
        // comes at the next scheduled count.
        if (interstitialAd?.isReady == true && canShowAd()) {
            interstitialAd?.showAd()
            Log.d("AD_CHECKER", "showed interst")
        }
    }

    private fun loadInterstitial() {
        // Each reload creates a new instance, so the listener is attached again before loadAd.
        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", context)
        setAdListener()
        interstitialAd?.loadAd()
    }

    private fun setAdListener() {
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdLoaded")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdDisplayed")
            }

            override fun onAdHidden(ad: MaxAd) {
                loadInterstitial()
                Log.d("AD_CHECKER", "onAdHidden")
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("AD_CHECKER", "onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("AD_CHECKER", "onAdLoadFailed ${error.message} ${error.code}")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d("AD_CHECKER", "onAdDisplayFailed")
            }
        })
    }
}
