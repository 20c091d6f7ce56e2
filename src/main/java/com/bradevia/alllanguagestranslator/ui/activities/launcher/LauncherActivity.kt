/*
 * Runs the launch screen. It applies the saved app language, then waits for either a countdown or
 * the ad consent flow before moving the user on. With a network, AdManager's consent callback ends
 * the wait; without one, a CountDownTimer of ADS_MIN_DURATION does. Every exit path (countdown,
 * consent callback, start button, closed interstitial) ends in checkIfFirstCome, which opens the
 * language chooser on first run or re-saves the stored languages and opens MainActivity. Ads are
 * held in fields so onDestroy can cancel the timer and release the native ad and its loader.
 */
package com.bradevia.alllanguagestranslator.ui.activities.launcher

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.button.MaterialButton
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.ads.AdManager
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.LanguageChoose
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGE
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.launch

class LauncherActivity : AppCompatActivity() {
    // view model
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Both views are assigned only by initView and must be set before a native ad callback runs.
     */
    private lateinit var nativeAdLayout: FrameLayout

    private lateinit var splashImage: ImageView
    /**
     * Nullable so stopTimer can be called before any countdown exists.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView so the layout is inflated with the chosen locale's resources.
        setUserLanguage()
        setContentView(R.layout.activity_launcher)
        lifecycleScope.launch {
        }
        initAdmobSDK()

    }

    /**
     * Kept so onDestroy can destroy the loaded ad and the loader.
     */
    private var nativeAdLoader: MaxNativeAdLoader?=null
    private var nativeAd: MaxAd? = null

    private fun initAdmobSDK() {
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // Without a network the timer alone moves on; with one, the consent flow does
            var timeDuration =
                if (Common().isNetworkAvailable(this@LauncherActivity)) AdManager.ADS_MAX_DURATION else AdManager.ADS_MIN_DURATION
            // The countdown always starts with the short duration; timeDuration only decides below
            // whether it is cancelled.
            startTimer(AdManager.ADS_MIN_DURATION)
            if (timeDuration == AdManager.ADS_MAX_DURATION) {
                // With a network the countdown is cancelled, so only the consent result moves the
                // screen on.
                stopTimer()
                viewModel.adManager.initMobileAds(
                    this@LauncherActivity,
                    {
                        Log.d("AdManager", "Consent start.")
                    },
                    {
                        if (!it) {
                            Log.d("AdManager", "Consent Failed.")
                        } else {
                            Log.d("AdManager", "Consent Success.")
                        }
                        // Navigation happens whether consent succeeded or failed.
                        checkIfFirstCome()
                    })
            }
        }
    }

    private fun startTimer(timeDuration: Long) {
        // Cancelling first keeps at most one countdown alive, so onFinish cannot fire from a stale
        // timer.
        stopTimer()
        // Ticks every second, but onTick does nothing; only onFinish after timeDuration
        // milliseconds matters.
        timer = object : CountDownTimer(timeDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                checkIfFirstCome()
            }

        }.start()
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    private fun loadNativeAd(){
        nativeAdLoader = MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this)
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, ad: MaxAd) {
                // Success and failure both swap the progress bar for the start button, so the user
                // can continue either way.
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<MaterialButton>(R.id.nextBtn).visibility = View.VISIBLE
                showStartBtn()

                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // The previous ad is destroyed before being replaced, so only one is held.
                    nativeAdLoader!!.destroy(nativeAd)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Set ad view to UI.
                splashImage.visibility=View.GONE
                nativeAdLayout.visibility=View.VISIBLE
                // Clearing first keeps a single ad view in the container when a new ad arrives.
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(nativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("error",error.toString())

                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<MaterialButton>(R.id.nextBtn).visibility = View.VISIBLE
                showStartBtn()
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional click callback
            }
        })
        nativeAdLoader!!.loadAd()
    }

    override fun onDestroy() {
        // A countdown still running would move a closed launcher on.
        stopTimer()
        // Destroy any ads to prevent leaks
        if (nativeAd != null) {
            // The ad is destroyed before its loader, and the loader is destroyed even when no ad
            // loaded.
            nativeAdLoader?.destroy(nativeAd!!)
        }
        nativeAdLoader?.destroy()
        super.onDestroy()
    }

    private fun setUserLanguage() {
        val sharedPreferences = UtilPref(this@LauncherActivity)
        val language = sharedPreferences.language
        // A stored language takes precedence over the system locale.
        if (language != "") {
            LANGUAGE = language
            Log.e("language", LANGUAGE)
            Log.e("System language", Locale.getDefault().language)
            // Compares bare language codes; the app locale is changed only when they differ.
            if (Locale.getDefault().language != LANGUAGE) {
                val config = baseContext.resources.configuration
                val locale = Locale(LANGUAGE)
                Locale.setDefault(locale)
                config.setLocale(locale)
                baseContext.createConfigurationContext(config)
                // Updates the base context's resources in place so resources read through it use
                // the new locale.
                baseContext.resources
                    .updateConfiguration(config, baseContext.resources.displayMetrics)
            }
        } else {
            // Without a stored choice, the full system language tag, which can include a region as
            // in en-US, becomes the global LANGUAGE.
            LANGUAGE = Locale.getDefault().toLanguageTag()
        }
    }


    /**
     * Counts interstitial load failures for the backoff delay; nothing here resets it after a
     * successful load.
     */
    private var retry = 0
    private var interstitialAd: MaxInterstitialAd? = null

    private fun showInterstitial() {
        // When no ad is ready, navigation happens at once instead of waiting.
        if (interstitialAd?.isReady== true) {
           interstitialAd?.showAd()
        } else {
            checkIfFirstCome()
        }
    }


    private fun loadInterstitial() {
        interstitialAd = MaxInterstitialAd("", this)

        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            }

            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            // Closing the ad is what continues the flow after showInterstitial.
            override fun onAdHidden(ad: MaxAd) {
                checkIfFirstCome()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays, up to a maximum delay (in this case 64 seconds)
                retry++
                val retryDelay =
                    TimeUnit.SECONDS.toMillis(2.0.pow(retry.coerceAtMost(6)).toLong())

                // The reload is posted to the main looper, so it runs on the UI thread.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ interstitialAd?.loadAd() }, retryDelay)
            }
        })

        interstitialAd?.loadAd()
    }

    private fun initView() {
        nativeAdLayout = findViewById(R.id.native_ad_layout)
        splashImage = findViewById(R.id.splashImageView)
    }

    private fun showStartBtn() {
        val shake =
            AnimationUtils.loadAnimation(this, R.anim.shake_slow)

        // A repeatCount of 5 means the animation plays six times in total.
        shake.repeatCount = 5
        findViewById<MaterialButton>(R.id.nextBtn).startAnimation(shake)
        findViewById<MaterialButton>(R.id.nextBtn).setOnClickListener {
            checkIfFirstCome()
        }
    }


    private fun indexByName(localLangName: String): Int {
        // Returns the first entry with that exact name, or -1 when none matches.
        return LANGUAGES.indexOfFirst { it.name == localLangName }
    }

    private fun checkIfFirstCome() {
        // A first run, with no target language stored yet, picks the languages in the chooser
        if (LanguagePref(this).langTo == null) navigateToChooseLanguage() else setDefaultLanguage()
    }

    private fun setDefaultLanguage() {
        // Re-save the stored languages, or save the defaults when none are stored
        LanguagePref(this).langTo.let {
            if (it == null) {
                // Reached only if langTo is null, but checkIfFirstCome calls this method only
                // after finding langTo set.
                LanguagePref(this).saveLangTO(LANGUAGES[93])
            } else {
                // Languages are matched by name. When the stored name is not in LANGUAGES,
                // indexOfFirst gives -1 and the stored value is left untouched.
                val index = indexByName(it.name)
                Log.d("INDEX_TEST","index -> $index")
                if (index >= 0)
                    // Saving the matching LANGUAGES entry replaces the stored object with the
                    // list's own instance of that language.
                    LanguagePref(this).saveLangTO(LANGUAGES[index])
            }
        }
        LanguagePref(this).langFrom.let {
            if (it == null) {
                // Unlike langTo, langFrom is not checked by checkIfFirstCome, so this default can
                // be written on the normal path.
                LanguagePref(this).saveLangFrom(LANGUAGES[26])
            }
            else {
                val index = indexByName(it.name)
                Log.d("INDEX_TEST","index -> $index")
                if (index >= 0)
                    LanguagePref(this).saveLangFrom(LANGUAGES[index])
            }
        }
        // MainActivity opens whether or not the stored names matched.
        navigateToMain()
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the launcher from the back stack so Back does not return to it.
        finish()
    }

    private fun navigateToChooseLanguage() {
        startActivity(Intent(this, LanguageChoose::class.java))
        finish()
    }

    private fun clickListeners() {
    }
}
