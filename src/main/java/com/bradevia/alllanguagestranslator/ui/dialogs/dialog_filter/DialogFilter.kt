/*
 * Full-screen dialog that collects a date and a source/target language pair and hands them, with
 * two on/off flags, to the caller's callback when the filter button is pressed. onCreate inflates
 * the layout, then init seeds the languages from LanguagePref and the date from the calendar, and
 * finally the listeners and switch flags are wired. The chosen date, the two languages and the
 * switch flags are kept in fields that the calendar callback, the two language pickers and the
 * switch listeners update. Pressing filter reads those fields, and the on-screen language labels
 * decide whether a language has been chosen.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.dialog_filter

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.CalendarView
import com.bumptech.glide.Glide
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.DialogFilterBinding
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.ToLangDialog
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil

/**
 * The callback receives, in order, the date string, the from language, the to language, the
 * date-filter flag and the language-filter flag.
 */
class DialogFilter(
    context: Context,
    private val onFilterClicked: (String, Language?, Language?, Boolean, Boolean) -> Unit
) :
    Dialog(context), CalendarView.OnDateChangeListener {


    private lateinit var binding: DialogFilterBinding
    private lateinit var toDialog: ToLangDialog
    private var toLanguage: Language? = null
    /**
     * Set by onSelectedDayChange as "day-month-year" with a 1-based month; the starting value
     * comes from the calendar in init.
     */
    private var selectedDate: String? = null
    private var isDateFilter: Boolean = false
    private var isLanguageFilter: Boolean = false
    private var fromLanguage: Language? = null
    private lateinit var fromDialog: FromLangDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogFilterBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The transparent window background lets the layout's own background show, and setLayout
        // makes the dialog fill the screen.
        window!!.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(android.R.color.transparent, null)
            )
        )
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)

        init()
        initClickListeners()
        initSwitchCheckChange()
    }

    private fun initSwitchCheckChange() {
        // The flags are copied from the switches' current state because the listeners below fire
        // only on later changes.
        isDateFilter = binding.dateFilterSwitch.isChecked
        isLanguageFilter = binding.languageFilterSwitch.isChecked

        binding.dateFilterSwitch.setOnCheckedChangeListener { _, isChecked ->
            isDateFilter = isChecked
        }

        binding.languageFilterSwitch.setOnCheckedChangeListener { _, isChecked ->
            isLanguageFilter = isChecked
        }
    }

    private fun init() {
        fromLanguage = LanguagePref(context).langFrom
        toLanguage = LanguagePref(context).langTo
        binding.calendarView.setOnDateChangeListener(this)
        // Seeding from the calendar's current date gives the filter button a date even if the user
        // never taps a day.
        selectedDate = Common().getStringDateFromMS(binding.calendarView.date)

        // A language without a code shows the "from" placeholder, which the filter button later
        // treats as no language chosen.
        if (fromLanguage!!.code == null) {
            binding.fromLang.text = context.getString(R.string.from)
        } else {
            binding.fromLang.text = fromLanguage!!.name
        }
        binding.toLang.text = if (toLanguage?.name != null) toLanguage!!.name else context.getString(R.string.to)
        Glide.with(context)
            .load(fromLanguage?.flag)
            .into(binding.flagFrom)

        Glide.with(context)
            .load(toLanguage?.flag)
            .into(binding.flagTo)
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.btnFrom.setOnClickListener {
            showFromLanguageDialog()
        }

        binding.btnTo.setOnClickListener {
            showToLanguageDialog()
        }

        binding.filterBtn.setOnClickListener {
            val selectedDate = selectedDate!!
            Log.e("selectedDate", selectedDate)
            // At least one switch must be on; otherwise a toast asks for a choice and the dialog
            // stays open.
            if (binding.languageFilterSwitch.isChecked || binding.dateFilterSwitch.isChecked) {
                if (binding.languageFilterSwitch.isChecked) {
                    // The placeholder texts mean no language has been chosen yet
                    if (binding.fromLang.text.toString() == context.getString(R.string.from) ||
                        binding.toLang.text.toString() == context.getString(R.string.to)
                    ) {
                        ToastUtil.errorToast(context, context.getString(R.string.select_both))
                    } else {
                        // Perform the filter here
                        onFilterClicked.invoke(
                            selectedDate,
                            fromLanguage,
                            toLanguage,
                            isDateFilter,
                            isLanguageFilter
                        )
                        dismiss()
                    }
                } else {
                    // Perform the filter here
                    onFilterClicked.invoke(
                        selectedDate,
                        fromLanguage,
                        toLanguage,
                        isDateFilter,
                        isLanguageFilter
                    )
                    dismiss()
                }
            } else {
                ToastUtil.errorToast(context, context.getString(R.string.choice_first))
            }
        }
    }

    override fun onSelectedDayChange(calendarView: CalendarView, year: Int, month: Int, day: Int) {
        // CalendarView passes a 0-based month, so month 0 on day 3 gives "3-1-" followed by the
        // year.
        selectedDate = "$day-${month + 1}-$year"
        Log.e("selectedDate-change", selectedDate!!)
    }

    private fun showFromLanguageDialog() {
        // A new picker is built on each tap, opened with the current language. A pick with no code
        // is refused with a toast and the picker stays open; any other pick closes it, is marked
        // selected, stored, and shown.
        fromDialog = FromLangDialog(context, fromLanguage, { selectedLang: Language ->
            if (selectedLang.code == null) {
                ToastUtil.errorToast(context, context.getString(R.string.not_autoselect))
            } else {
                fromDialog.dismiss()
                selectedLang.selected = true
                fromLanguage = selectedLang
                setDataFrom()
            }
        })
        fromDialog.show()
    }

    private fun showToLanguageDialog() {
        // Unlike the from picker, every pick here is accepted.
        toDialog = ToLangDialog(context, toLanguage, { selectedLang: Language ->
            toDialog.dismiss()
            selectedLang.selected = true
            toLanguage = selectedLang
            setDataTo()
        })
        toDialog.show()
    }

    private fun setDataFrom() {
        // Names containing a space are shortened by Common().getShortName before display;
        // single-word names are shown as they are. The flag image is then reloaded.
        if (fromLanguage!!.name.contains(" ")) binding.fromLang.text =
            Common().getShortName(fromLanguage!!.name) else binding.fromLang.text = fromLanguage!!.name

        Glide.with(context)
            .load(fromLanguage?.flag)
            .into(binding.flagFrom)
    }

    private fun setDataTo() {
        // Same labelling rule as setDataFrom, applied to the target language and its flag.
        if (toLanguage!!.name.contains(" ")) binding.toLang.text =
            Common().getShortName(toLanguage!!.name) else binding.toLang.text = toLanguage!!.name

        Glide.with(context)
            .load(toLanguage?.flag)
            .into(binding.flagTo)
    }

}
