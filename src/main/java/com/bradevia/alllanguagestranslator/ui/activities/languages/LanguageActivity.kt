/*
 * Lets the user pick the app's interface language from twelve rows, each made of a layout and a
 * radio button. On open, it ticks the radio for the stored language, or for the device locale's
 * language when none is stored. Tapping a row or its radio clears every radio and opens a
 * confirmation dialog. Only the Restart button saves the code through UtilPref, sets the shared
 * LANGUAGE value and relaunches the app. Cancel or dismissing the dialog re-ticks the stored
 * choice.
 */
package com.bradevia.alllanguagestranslator.ui.activities.languages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityLanguagesBinding
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGE
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import java.util.Locale

class LanguageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanguagesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = getString(R.string.langauge)

        // An empty stored value means nothing has been chosen yet, so the device locale is used
        // instead, e.g. "de" on a German device. A locale language outside the twelve codes
        // matches no case in checkRadio, and no radio is ticked.
        val language = if (UtilPref(this).getLanguage() == ""){
            Locale.getDefault().language
        }else{
            UtilPref(this).getLanguage()
        }
        checkRadio(language)

        binding.ivBack.setOnClickListener { finish() }

        // Every row clears all radios before asking, so the new choice is neither ticked nor saved
        // until Restart is pressed.
        binding.turkishLayout.setOnClickListener {
            removeCheckBox()

            setLanguage("tr")
        }
        binding.englishLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("en")
        }
        binding.arabicLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("ar")
        }

        binding.spanishLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("es")
        }

        binding.portugueseLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("pt")
        }

        binding.dutchLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("nl")
        }

        binding.germanLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("de")
        }

        binding.frenchLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("fr")
        }

        binding.hindiLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("hi")
        }

        binding.russianLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("ru")
        }

        binding.chineseLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("zh")
        }

        binding.italianLayout.setOnClickListener {
            removeCheckBox()
            setLanguage("it")
        }

        // Each radio forwards its tap to its row, so both targets go through the same
        // clear-and-confirm path.
        binding.radioTurkish.setOnClickListener { binding.turkishLayout.performClick() }
        binding.radioArabic.setOnClickListener { binding.arabicLayout.performClick() }
        binding.radioEnglish.setOnClickListener { binding.englishLayout.performClick() }
        binding.radioGerman.setOnClickListener { binding.germanLayout.performClick() }
        binding.radioFrench.setOnClickListener { binding.frenchLayout.performClick() }
        binding.radioDutch.setOnClickListener { binding.dutchLayout.performClick() }
        binding.radioPortuguese.setOnClickListener { binding.portugueseLayout.performClick() }
        binding.radioHindi.setOnClickListener { binding.hindiLayout.performClick() }
        binding.radioSpanish.setOnClickListener { binding.spanishLayout.performClick() }
        binding.radioRussian.setOnClickListener { binding.russianLayout.performClick() }
        binding.radioChinese.setOnClickListener { binding.chineseLayout.performClick() }
        binding.radioItalian.setOnClickListener { binding.italianLayout.performClick() }
    }

    /**
     * Unticks all twelve radios. checkRadio only ever sets one radio to true, so calling this
     * first is what keeps at most one ticked.
     */
    private fun removeCheckBox() {
        binding.radioTurkish.isChecked = false
        binding.radioArabic.isChecked = false
        binding.radioEnglish.isChecked = false
        binding.radioGerman.isChecked = false
        binding.radioFrench.isChecked = false
        binding.radioHindi.isChecked = false
        binding.radioPortuguese.isChecked = false
        binding.radioDutch.isChecked = false
        binding.radioSpanish.isChecked = false
        binding.radioRussian.isChecked = false
        binding.radioItalian.isChecked = false
        binding.radioChinese.isChecked = false
    }

    /**
     * Only opens the dialog. Storing the choice happens in the dialog's Restart handler.
     */
    private fun setLanguage(languageCode: String) {
        showRestartDialog(languageCode)
    }

    private fun showRestartDialog(languageCode: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle("Restart Application")
            .setMessage("You need to restart your application due to change in language.")
            .setPositiveButton("Restart") { dialog, which ->
                UtilPref(this).setLanguage(languageCode)
                // The code is stored before the restart so the choice outlives this process.
                // LANGUAGE is also updated for code that reads it before the process ends.
                checkRadio(languageCode)
                LANGUAGE = languageCode
                restartApplication()
            }
            .setNegativeButton("CANCEL") { dialog, which ->
                removeCheckBox()
                // The row tap already cleared the radios, so the stored language is ticked again.
                // If nothing was ever stored, the empty string matches no case and all radios stay
                // clear.
                checkRadio(UtilPref(this).getLanguage())
            }
            // Back or a tap outside restores the stored choice as Cancel does.
            .setOnCancelListener { checkRadio(UtilPref(this).getLanguage()) }
            .show()
    }

    /**
     * Fetches the launch intent before finishAffinity closes this task's activities, starts it,
     * then ends the process with System.exit(0) so startup runs again under the new language. If
     * the package has no launch intent, the app simply closes.
     */
    private fun restartApplication() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        finishAffinity()
        if (intent != null) {
            startActivity(intent)
        }
        System.exit(0)
    }

    /**
     * Ticks the radio for a two-letter code. Unknown codes, including an empty string, are
     * ignored. It never unticks other radios, so callers clear them first when needed.
     */
    private fun checkRadio(language: String) {
        when (language) {
            "tr" -> {
                binding.radioTurkish.isChecked = true
            }

            "en" -> {
                binding.radioEnglish.isChecked = true
            }

            "ar" -> {
                binding.radioArabic.isChecked = true
            }

            "es" -> {
                binding.radioSpanish.isChecked = true
            }

            "pt" -> {
                binding.radioPortuguese.isChecked = true
            }

            "nl" -> {
                binding.radioDutch.isChecked = true
            }

            "de" -> {
                binding.radioGerman.isChecked = true
            }

            "fr" -> {
                binding.radioFrench.isChecked = true
            }

            "hi" -> {
                binding.radioHindi.isChecked = true
            }

            "ru" -> {
                binding.radioRussian.isChecked = true
            }

            "it" -> {
                binding.radioItalian.isChecked = true
            }

            "zh" -> {
                binding.radioChinese.isChecked = true
            }
        }
    }
}
