/*
 * Shows a phrase list for a chosen source and target language, and opens a detail screen for the
 * phrase the user taps. The two languages start from LanguagePref and change through two dialogs
 * or a swap button, and each change is saved back to the prefs. After each change, setData
 * relabels the buttons and PhraseBookViewModel is asked to load that language's JSON text.
 * Observers copy the published strings into fields, and the keys LiveData fills the list. A tap
 * hands the phrase key, its index and both cached strings to PhraseBookDetails.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.safedk.android.utils.Logger
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityPhraseBookBinding
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.PhraseBookDetails
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main.adapter.PhraseListAdapter
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.ToLangDialog
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Locale
import kotlinx.coroutines.launch

class PhraseBookActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhraseBookBinding
    private lateinit var viewModel: PhraseBookViewModel
    private lateinit var adapter: PhraseListAdapter
    private lateinit var fromDialog: FromLangDialog
    private lateinit var toDialog: ToLangDialog
    /**
     * Null until initLanguages runs; later code reads both languages with !!.
     */
    private var fromLanguage: Language? = null
    private var toLanguage: Language? = null
    /**
     * Hold the latest non-null strings from the view model's fromString and toString observers.
     */
    private var jsonStringFileFrom: String? = null
    private var jsonStringFileTo: String? = null

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhraseBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run first because every later step reads the lateinit viewModel. initLanguages
        // comes after the observers, so its loads report into observers that are already
        // registered.
        init()
        initJsonStringObserver()
        initAdapter()
        initKeysObserver()
        initLanguages()
        clickListener()
    }

    private fun initNativeAd() {
        nativeAdLoader =
            MaxNativeAdLoader("", this)
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader!!.destroy(nativeAd)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Add ad view to view.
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

    private fun initLanguages() {
        fromLanguage = LanguagePref(this).getLangFrom()
        toLanguage = LanguagePref(this).getLangTo()
        // A stored source language without a code is replaced by the LANGUAGES entry at index 27.
        // The target language is used as read.
        if (fromLanguage!!.code == null) fromLanguage = LANGUAGES[27]
        setData()
        generateJsonFileFrom()
        generateJsonFileTo()
    }

    private fun initKeysObserver() {
        viewModel.keys.observe(this) {
            // A null value is skipped, so the list keeps its previous contents.
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }

    private fun initJsonStringObserver() {
        viewModel.fromString.observe(this) {
            if (it != null) {
                jsonStringFileFrom = it
            }
        }
        viewModel.toString.observe(this) {
            if (it != null) {
                jsonStringFileTo = it
            }
        }
    }

    private fun initAdapter() {
        // The list passes the key and index back, and the fields are read when the tap happens,
        // not when the adapter is built.
        adapter = PhraseListAdapter { key, index ->
            gotoNextActivity(index, key, jsonStringFileFrom!!, jsonStringFileTo!!)
        }
        binding.recyclerview.adapter = adapter
    }

    private fun clickListener() {
        binding.btnFrom.setOnClickListener {
            showFromLanguageDialog()
        }
        binding.btnTo.setOnClickListener {
            showToLanguageDialog()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.swipe.setOnClickListener {
            // Swapping is allowed only when the source has a code, so a code-less source entry
            // never moves into the target slot. Otherwise the not_exchange error toast is shown.
            if (fromLanguage!!.code != null) switchBothLanguages()
            else ToastUtil.errorToast(this, getString(R.string.not_exchange))

        }
    }

    private fun switchBothLanguages() {
        // After the three-step swap, both prefs are saved and both JSON loads restart, because
        // each side now has a different language.
        val temp = fromLanguage
        fromLanguage = toLanguage
        toLanguage = temp
        setData()
        LanguagePref(this).saveLangFrom(fromLanguage)
        LanguagePref(this).saveLangTO(toLanguage)
        generateJsonFileFrom()
        generateJsonFileTo()
    }

    private fun generateJsonFileFrom() {
        // The load runs in lifecycleScope and is cancelled when the activity is destroyed. Its
        // return value is ignored, and jsonStringFileFrom changes only through the fromString
        // observer.
        lifecycleScope.launch {
            viewModel.getJsonStringFrom(fromLanguage!!.name, this@PhraseBookActivity)
        }
    }

    private fun generateJsonFileTo() {
        lifecycleScope.launch {
            viewModel.getJsonStringTo(toLanguage!!.name, this@PhraseBookActivity)
        }
    }


    private fun gotoNextActivity(
        index: Int,
        key: String,
        jsonStringFrom: String,
        jsonStringTo: String
    ) {
        val intent = Intent(this, PhraseBookDetails::class.java)
        intent.putExtra("index", index)
        intent.putExtra("key", key)
        intent.putExtra("jsonStringFrom", jsonStringFrom)
        intent.putExtra("jsonStringTo", jsonStringTo)
        // Starts the activity through the companion helper, which logs before starting.
        safedk_PhraseBookActivity_startActivity_ae8cd95e2f8f72df26937c90e8e83d71(this, intent)
    }

    private fun showFromLanguageDialog() {
        fromDialog = FromLangDialog(this, fromLanguage, {
            Log.e("code", it.code.toString())
            // Choosing the item with a null code means "use the device language", so the source
            // comes from getDefaultLanguage instead. In both branches the dialog closes, the
            // labels refresh and the source JSON reloads.
            if (it.code == null) {
                getDefaultLanguage()
            } else {
                it.selected = true
                fromLanguage = it
                LanguagePref(this).saveLangFrom(it)
            }


            fromDialog.dismiss()
            setData()
            generateJsonFileFrom()

        })
        fromDialog.show()
    }

    private fun getDefaultLanguage() {
        val language: Locale = Locale.getDefault()
        Log.e("default Language", language.language)
        val common = Common()
        val languageName = common.getLanguageNameFromCode(language.language)
        // The device's language code from Locale.getDefault() is mapped to a name by Common, and
        // every LANGUAGES entry with that name is marked selected and saved. If several entries
        // match, the last one wins. If none matches, fromLanguage and the prefs stay as they were.
        for (lang in LANGUAGES) {
            if (lang.name == languageName) {
                lang.selected = true
                fromLanguage = lang
                LanguagePref(this).saveLangFrom(lang)
            }
        }

    }

    private fun showToLanguageDialog() {
        toDialog = ToLangDialog(this, toLanguage, {
            toDialog.dismiss()
            // The target dialog has no null-code branch: any picked item is marked selected,
            // stored and saved as it is.
            it.selected = true
            toLanguage = it

            LanguagePref(this).saveLangTO(it)
            setData()
            generateJsonFileTo()

        })
        toDialog.show()
    }

    private fun init() {

        viewModel = ViewModelProvider(this)[PhraseBookViewModel::class.java]
    }

    private fun setData() {
        // Names containing a space are shortened through Common.getShortName, and one-word names
        // are shown unchanged. The same rule applies to the target language below.
        if (fromLanguage!!.name.contains(" ")) {
            val common = Common()
            binding.fromLang.text = common.getShortName(fromLanguage!!.name)
        } else binding.fromLang.text = fromLanguage!!.name
        if (toLanguage!!.name.contains(" ")) {
            val common = Common()
            binding.toLang.text = common.getShortName(toLanguage!!.name)
        } else binding.toLang.text = toLanguage!!.name
    }

    override fun onDestroy() {
        // Clean up the loaded ad, then the loader itself.
        if (nativeAd != null) nativeAdLoader?.destroy(nativeAd)
        // Safe calls leave this a no-op when no loader was created.
        nativeAdLoader?.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun safedk_PhraseBookActivity_startActivity_ae8cd95e2f8f72df26937c90e8e83d71(
            activity: PhraseBookActivity,
            intent: Intent?
        ) {
            // Writes a fixed debug line, ignores a null intent, and otherwise starts the activity
            // on the given instance.
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/bradevia/alllanguagestranslator/ui/activities/phrasebook/main/PhraseBookActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
