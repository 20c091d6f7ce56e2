/*
 * Runs the app's main screen: a ViewPager of five fragment pages kept in step with a bottom
 * navigation bar, an AppLovin banner loaded at startup, and a rating prompt on back press.
 * onCreate inflates the binding first, then wires the pager and the bar to each other, then
 * attaches the banner listener and starts loading. The tabID field is written when a page is
 * selected and read by onBackPressed. The back-press counter lives in UtilPref, so it carries
 * across launches. onDestroy releases the banner before the activity is torn down.
 */
package com.bradevia.alllanguagestranslator.ui.activities.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityMainBinding
import com.bradevia.alllanguagestranslator.ui.dialogs.rating.DialogRating
import com.bradevia.alllanguagestranslator.ui.fragments.main.adapter.MainPagerAdapter
import com.bradevia.alllanguagestranslator.ui.fragments.main.chatbot.ChatbotFragment
import com.bradevia.alllanguagestranslator.ui.fragments.main.conversation.ConversationFragment
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.HistoryFragment
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeFragment
import com.bradevia.alllanguagestranslator.ui.fragments.main.setting.SettingFragment
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref

class MainActivity : AppCompatActivity() {


    /**
     * Starts as the home tab, so the rating logic in onBackPressed applies until the pager shows
     * another tab.
     */
    private var tabID = R.id.nav_home
    /**
     * Assigned in onCreate before any method touches a view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Read only by navDestChangeListener.
     */
    private lateinit var navController: NavController




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Both calls use binding views, so they must run after inflate and setContentView.
        initViewPager()
        appLovinBanner()
    }

    private fun setupNavController() {
    }
    /**
     * Assigned only by loadBannerAd and read by its listener.
     */
    private lateinit var adView: AdView


    /**
     * Builds a Google Mobile Ads banner in code and loads it. The view is put into adViewContainer
     * only in onAdLoaded, so a failed load leaves the container as it was.
     */
    private fun loadBannerAd() {
        adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                Log.d("AdManager", "onAdLoaded")
            }

            override fun onAdClosed() {
                Log.d("AdManager", "onAdClosed")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("AdManager", "onAdFailedToLoad " + adError.code)
            }

            override fun onAdImpression() {
                Log.d("AdManager", "onAdImpression")
            }

            override fun onAdLoaded() {
                Log.d("AdManager", "onAdLoaded")
                // Clearing first keeps repeated loads from stacking banners. It also detaches
                // adView if it is already in the container, since addView throws for a view that
                // still has a parent.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(adView)
            }

            override fun onAdOpened() {
                Log.d("AdManager", "onAdOpened")
            }
        }
    }

    private fun initViewPager() {
        // The list order fixes the page indexes 0 to 4. The id list in onPageSelected and the
        // mapping in the bottom bar listener must follow the same order.
        val fragments = listOf<Fragment>(HomeFragment(), ConversationFragment(),ChatbotFragment(), HistoryFragment(), SettingFragment())
        val pagerAdapter = MainPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        // Five covers every other page, so all fragments stay alive and are not recreated when
        // switching tabs.
        binding.viewPager.offscreenPageLimit = 5

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Position is always 0 to 4 because the adapter holds five pages; a larger index would
            // make the id list throw.
            override fun onPageSelected(position: Int) {
                // Records the tab of the page shown in tabID, the value onBackPressed checks.
                tabID = listOf(R.id.nav_home, R.id.nav_chat, R.id.nav_chatbot, R.id.nav_history, R.id.nav_setting)[position]

                when (position) {
                    0 -> {
                        binding.bottomNavigation.menu.findItem(R.id.nav_home).isChecked = true
                    }
                    1 -> {
                        binding.bottomNavigation.menu.findItem(R.id.nav_chat).isChecked = true
                    }
                    2 -> {
                        // The safe call skips checking when the menu has no chatbot item, where
                        // findItem returns null.
                        binding.bottomNavigation.menu.findItem(R.id.nav_chatbot)?.isChecked = true
                    }
                    3 -> {
                        binding.bottomNavigation.menu.findItem(R.id.nav_history).isChecked = true
                    }
                    4 -> {
                        binding.bottomNavigation.menu.findItem(R.id.nav_setting).isChecked = true
                    }
                }




            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Tapping an item moves the pager, which fires onPageSelected, which updates tabID and
        // checks the item again. Unknown ids leave the page unchanged but still return true.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when(item.itemId){
                R.id.nav_chat ->{ binding.viewPager.currentItem = 1 }
                R.id.nav_chatbot -> { binding.viewPager.currentItem = 2 }
                R.id.nav_history ->{ binding.viewPager.currentItem = 3 }
                R.id.nav_home -> { binding.viewPager.currentItem = 0 }
                R.id.nav_setting -> { binding.viewPager.currentItem = 4 }
            }
            true
        }


    }

    /**
     * Mirrors the destination id into tabID and shows the bar only for four ids; any other
     * destination, nav_chatbot included, hides it.
     */
    private fun navDestChangeListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            tabID = destination.id
            when (destination.id) {
                R.id.nav_chat, R.id.nav_history, R.id.nav_home, R.id.nav_setting -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                }

                else -> binding.bottomNavigation.visibility = View.GONE
            }
        }
    }

    private fun initAdManager() {
    }

    private fun initNativeAd() {
        try {
            if (isFinishing) {
                isDestroyed
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showInterAd() {
    }



    /**
     * The banner starts from the layout's visibility. It is shown on load and hidden on load
     * failure, while a display failure leaves it as it is.
     */
    private fun appLovinBanner() {
        Log.d("BANNER_TEST", "trigger")
        binding.applovinBanner.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
                Log.d("BANNER_TEST", "onAdExpanded")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.d("BANNER_TEST", "onAdCollapsed")
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.d("BANNER_TEST", "onAdLoaded")
                binding.applovinBanner.visibility = View.VISIBLE
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("BANNER_TEST", "onAdDisplayed")

            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("BANNER_TEST", "onAdHidden")

            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("BANNER_TEST", "onAdClicked")

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("BANNER_TEST", "onAdLoadFailed " + error.message)
                binding.applovinBanner.visibility = View.GONE
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d("BANNER_TEST", "onAdLoadFailed " + error.message)

            }

        })

        // The listener is attached before loading so the first callbacks reach it.
        binding.applovinBanner.loadAd()
    }


    // On the home tab, the first two back presses are counted; the third shows the rating dialog.
    override fun onBackPressed() {
        Log.e("backPressed", "true")
        Log.e("rating count", UtilPref(this).ratingCount.toString())
        // Example with a stored count of 0: the first home back press stores 1 and exits, the next
        // stores 2 and exits, and the third stores 3 and shows the dialog. Every back press after
        // that exits normally.
        if (tabID == R.id.nav_home) {
            if (UtilPref(this).ratingCount < 2) {
                UtilPref(this).ratingCount = UtilPref(this).ratingCount + 1
                super.onBackPressed()
            } else if (UtilPref(this).ratingCount == 2) {
                // Storing 3 before showing the dialog means it appears only once. super is not
                // called here, so the activity stays open until a dialog callback finishes it.
                UtilPref(this).ratingCount = 3
                showRatingDialog()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The rating callback stores the stars, opens the store page and finishes the activity. The
     * trailing lambda only finishes, so both outcomes close the screen.
     */
    private fun showRatingDialog() {
        val myDialog = DialogRating(this@MainActivity,
            { rating ->
            Log.e("rate", rating.toString())
            UtilPref(this).ratingStars = rating
            navigateToPlayStore()
            finish()
        }) { finish() }
        myDialog.show()
    }

    private fun navigateToPlayStore() {
        try {
            // The market URI is built from this app's own package name. A device with no handler
            // throws ActivityNotFoundException, which is caught below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No app store on the device opens the link; the activity still finishes.
        }
    }

    override fun onDestroy() {

        // The AppLovin banner is destroyed before super.onDestroy, while the binding still refers
        // to it.
        binding.applovinBanner.destroy()

        super.onDestroy()


    }



}
