/*
 * Runs a two-step language picker in a ViewPager2: fragments report picks through the
 * LangSelectListener callbacks and ask for page moves through Listener, and this activity
 * implements both and keeps the chosen languages in its fields. The page-change callback records
 * the current page in vpPosition and relabels the buttons. Proceed reads vpPosition: on page 1 it
 * requires a target, saves both languages to LanguagePref and opens MainActivity; on any other
 * page it only advances.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityLanguageChooseBinding
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.language_listener.LangSelectListener
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.listener.Listener
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.viewpager_adapter.FragmentVPAdapter
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil

class LanguageChoose : AppCompatActivity(), LangSelectListener, Listener {
    private var fromLanguage: Language? = null
    private var toLanguage: Language? = null

    private lateinit var binding: ActivityLanguageChooseBinding
    private lateinit var tabAdapter: FragmentVPAdapter

    // viewPager position
    private var vpPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViewpager()
        pageChangeListener()
        clickListener()
    }

    private fun clickListener() {
        binding.btnProceed.setOnClickListener {
            // vpPosition changes only in onPageSelected, so this branch follows the page the pager
            // last reported, starting from 0.
            if (vpPosition == 1) {
                checkIfToLangEmpty()
            } else {
                checkFromLanguage()
            }
        }
        binding.btnBack.setOnClickListener {
            binding.viewpager.currentItem = 0
        }
    }

    private fun checkIfToLangEmpty() {
        if (toLanguage == null) {
            ToastUtil.errorToast(this, getString(R.string.select_lang_to))
        } else {
            saveToLangPref()
        }
    }

    private fun saveToLangPref() {
        // With no source chosen, the first LANGUAGES entry is used and flagged selected; that
        // shared entry itself is flagged, not a copy.
        if (fromLanguage == null) {
            fromLanguage = LANGUAGES[0]
            fromLanguage!!.selected = true
        }
        //save selected language to pref
        LanguagePref(this).saveLangFrom(fromLanguage!!)
        // toLanguage is non-null here because checkIfToLangEmpty, the only caller, returns early
        // on null.
        LanguagePref(this).saveLangTO(toLanguage!!)
        navigateToHome()
    }

    private fun navigateToHome() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this picker from the back stack, so Back from MainActivity does not
        // return here.
        finish()

    }

    private fun checkFromLanguage() {
        // Only moves one page forward; no source language is required before leaving page 0.
        binding.viewpager.currentItem += 1
    }

    private fun pageChangeListener() {
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Other positions keep the current labels, but vpPosition is still updated below.
                when (position) {
                    0 -> {
                        binding.btnProceed.text = "Next"
                        binding.btnBack.visibility = View.INVISIBLE
                    }

                    1 -> {
                        binding.btnProceed.text = "Done"
                        binding.btnBack.visibility = View.VISIBLE
                    }
                }
                vpPosition = position
            }
        })
    }

    private fun setUpViewpager() {
        tabAdapter = FragmentVPAdapter(supportFragmentManager, lifecycle)
        binding.viewpager.adapter = tabAdapter
        // A limit of 2 keeps neighbouring pages' fragments and views alive, so search text and
        // list state survive page switches.
        binding.viewpager.offscreenPageLimit = 2
    }

    override fun onFromLangSelect(language: Language?) {
        // Each call replaces the earlier pick; a null language would be stored and then fail on
        // the log line's !!.
        fromLanguage = language
        Log.e("chooseLanguage-> From", language!!.name)
    }

    override fun onToLangSelect(language: Language?) {
        toLanguage = language
        Log.e("chooseLanguage-> To", language!!.name)
    }

    override fun shiftForward() {
        // shift viewpager to next page
        binding.viewpager.currentItem += 1
    }

    override fun shiftBackward() {
        // shift viewpager to previous page
        binding.viewpager.currentItem -= 1
    }
}
