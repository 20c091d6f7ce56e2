/*
 * A full-screen dialog lets the user pick a source and a target language for a conversation, shows
 * their names and flags, and hands both to a callback when applied. Both languages are read from
 * LanguagePref at creation. Each change made through a picker or the swap button is written back
 * to LanguagePref and redrawn by setData. The two Language fields are state shared by setData, the
 * swap and the apply button, and each of these dereferences them with !!, so both must be non-null
 * once initLanguage has run.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.add_conversation

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.DialogAddConverationBinding
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.ToLangDialog
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Objects

/**
 * onDoneClicked receives the source language first and the target second, and only when the apply
 * button is pressed.
 */
class AddConversation(context: Context, private val onDoneClicked: (Language, Language) -> Unit) :
    Dialog(context) {

    private lateinit var binding: DialogAddConverationBinding
    private var languageFrom: Language? = null
    private var languageTo: Language? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null
    private lateinit var fromDialog: FromLangDialog
    private lateinit var toDialog: ToLangDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // binding must be assigned here before initLanguage runs, because setData writes into its
        // views.
        binding = DialogAddConverationBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A transparent background with a MATCH_PARENT layout replaces the default dialog frame,
        // so the inflated layout fills the whole screen.
        Objects.requireNonNull(window)?.setBackgroundDrawable(
            ColorDrawable(context.resources.getColor(android.R.color.transparent, null))
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initLanguage()
        initClickListeners()

    }

    private fun initNativeAd() {
        nativeAdLoader = MaxNativeAdLoader("", context)
        // Each successful load destroys the previously held ad before keeping the new one, and
        // empties the container so only one ad view is ever attached.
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


    /**
     * The held ad is destroyed before its loader; the safe calls let this run even when no loader
     * was created.
     */
    override fun onStop() {
        if (nativeAd != null) {
            nativeAdLoader?.destroy(nativeAd)
        }
        nativeAdLoader?.destroy()
        super.onStop()

    }

    /**
     * A new picker is built on every call and given the current source language. Its callback
     * dismisses the picker, marks the chosen language as selected, stores it in memory and in
     * preferences, then redraws the labels. fromDialog is assigned before show, so the callback
     * can reach it.
     */
    private fun showFromLanguageDialog() {
        val onClick: (Language) -> Unit = { lang ->
            fromDialog.dismiss()
            lang.selected = true
            languageFrom = lang
            LanguagePref(context).saveLangFrom(lang)
            setData()

        }
        fromDialog = FromLangDialog(
            context,
            languageFrom,
            onClick
        )
        fromDialog.show()
    }

    private fun showToLanguageDialog() {

        val onItemClick: (Language) -> Unit = { lang ->
            toDialog.dismiss()
            lang.selected = true
            languageTo = lang
            LanguagePref(context).saveLangTO(lang)
            setData()

        }
        // This mirrors the source picker, but it persists the choice with saveLangTO.
        toDialog = ToLangDialog(context, languageTo, onItemClick)
        toDialog.show()
    }

    private fun initLanguage() {
        // If the preferences yield null for either language, the !! in the following log call
        // throws.
        languageFrom = LanguagePref(context).langFrom
        languageTo = LanguagePref(context).langTo

        Log.e("conversation from", languageFrom!!.name)
        Log.e("conversation to", languageTo!!.name)
        setData()
    }

    private fun setData() {
        // A name containing a space is shown through Common.getShortName; a single-word name is
        // shown unchanged.
        if (languageFrom!!.name.contains(" ")) {
            binding.fromLang.text = Common().getShortName(languageFrom!!.name)
        } else {
            binding.fromLang.text = languageFrom!!.name
        }
        if (languageTo!!.name.contains(" ")) {
            binding.toLang.text = Common().getShortName(languageTo!!.name)
        } else {
            binding.toLang.text = languageTo!!.name
        }

        Glide.with(context).load(
            languageFrom!!.flag
        ).into(binding.flagFrom)

        Glide.with(context).load(languageTo!!.flag).into(binding.flagTo)
    }

    private fun initClickListeners() {
        binding.applyButton.setOnClickListener {
            onDoneClicked(languageFrom!!, languageTo!!)
            dismiss()
        }
        binding.swipe.setOnClickListener {
            // A swap is allowed only when the current source language has a non-null code;
            // otherwise an error toast is shown and nothing changes.
            if (languageFrom!!.code != null) {
                switchBothLanguages()
            } else {
                ToastUtil.errorToast(context, context.getString(R.string.not_exchange))
            }

        }
        binding.btnTo.setOnClickListener {
            showToLanguageDialog()
        }
        binding.btnFrom.setOnClickListener {
            showFromLanguageDialog()
        }
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The references are exchanged through temp, the labels are redrawn, and both are then saved,
     * so that preferences match what the dialog shows.
     */
    private fun switchBothLanguages() {
        val temp = languageFrom
        languageFrom = languageTo
        languageTo = temp
        Log.e("conversation from", languageFrom!!.name)
        Log.e("conversation to", languageTo!!.name)
        setData()
        LanguagePref(context).saveLangFrom(languageFrom)
        LanguagePref(context).saveLangTO(languageTo)
    }
}
