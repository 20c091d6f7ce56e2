/*
 * Displays a phrase-book entry as swipeable tabs. Launch extras give a heading key, an index and
 * two JSON strings, and the index and source JSON go to the view model, which publishes the tab
 * titles as LiveData. When that list arrives, a pager adapter is built with one page per title
 * plus the index and both JSON strings, and a mediator links the pager to the tab strip. The back
 * arrow just finishes the activity.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bradevia.alllanguagestranslator.databinding.ActivityPhraseBookDetailsBinding
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.tab_adapter.TabAccessorAdapter

class PhraseBookDetails : AppCompatActivity() {
    private lateinit var adapter: TabAccessorAdapter
    /**
     * Position given by the launcher, 0 if the extra is absent, passed unchanged to both the view
     * model and the tab adapter.
     */
    private var index = 0
    private lateinit var jsonStringFrom: String
    private lateinit var jsonStringTo: String
    private lateinit var key: String
    private lateinit var binding: ActivityPhraseBookDetailsBinding


    /**
     * Created on first access and scoped to this activity, so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@PhraseBookDetails)[PhraseBookDetailsVM::class.java]
    }
    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhraseBookDetailsBinding.inflate(layoutInflater)
        val view=binding.root
        setContentView(view)
        // Must run after setContentView because it writes the heading and starts the observer that
        // fills the pager.
        getIntentData()
        clickListener()
    }

    /**
     * Native Ad
     */
    private fun initNativeAd() {
        nativeAdLoader =
            MaxNativeAdLoader("", this)
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                if (nativeAd != null) {
                    nativeAdLoader!!.destroy(nativeAd)
                }

                nativeAd = ad
                binding.nativeAdLayout.removeAllViews()
                binding.nativeAdLayout.addView(nativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("home native", error.toString())
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional click callback
            }
        })
        nativeAdLoader!!.loadAd()
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun getIntentData() {

        index = intent.getIntExtra("index", 0)
        // All three string extras are required: a missing one throws at the !! and the activity
        // fails to start.
        key = intent.getStringExtra("key")!!
        jsonStringFrom = intent.getStringExtra("jsonStringFrom")!!
        jsonStringTo = intent.getStringExtra("jsonStringTo")!!

        binding.heading.text = key

        initTabListObserver()
    }

    private fun initTabListObserver() {
        // Null emissions are skipped, each non-null list rebuilds the adapter and mediator, and
        // observation ends when this activity is destroyed.
        viewModel.tabList.observe(this@PhraseBookDetails, Observer {
            it?.let {
                initTabLayout(it)
            }
        })
        // Loading starts only after the observer is registered, though LiveData would still
        // deliver a value set earlier.
        viewModel.getTabListFromJson(index, jsonStringFrom)
    }

    private fun initTabLayout(mutableList: List<Any?>) {

        adapter = TabAccessorAdapter(
            supportFragmentManager,
            lifecycle,
            mutableList.size,
            index,
            jsonStringFrom,
            jsonStringTo
        )

        binding.viewPager.adapter = adapter

        // Tab i is titled with the toString of list element i, so a list of three names gives
        // three tabs labelled with those names in order.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ){ tab: TabLayout.Tab, i: Int ->
                tab.text = mutableList[i].toString()
            }.attach()
    }

    override fun onDestroy() {
        if (nativeAd != null && nativeAdLoader != null) {
            nativeAdLoader!!.destroy(nativeAd)
        }
        nativeAdLoader?.destroy()
        super.onDestroy()
    }
}
