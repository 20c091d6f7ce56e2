/*
 * Shows a full-screen, cancelable list of target languages to pick one from, optionally with
 * controls for downloading offline translation models. onCreate sets up the window and then runs
 * initClickListeners, initToAdapter and initSearch in that order; the search watcher uses the
 * adapter that initToAdapter builds, so it must come after it. Picks and download taps go straight
 * to the caller's callbacks. The caller reports download progress back through
 * updateDownloadState, which needs onCreate to have run first because the adapter is lateinit.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bradevia.alllanguagestranslator.databinding.DialogToLangBinding
import com.bradevia.alllanguagestranslator.enums.DownloadState
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.adapter.ToLangAdapter
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import java.util.Objects

class ToLangDialog(
    context: Context,
    private val toLanguage: Language? = null,
    private val onLanguageSelect: (Language) -> Unit,
    private val downloadStates: Map<String, DownloadState> = mutableMapOf(),
    private val onDownloadClick: (Language) -> Unit = {},
    private val showDownloadBtn: Boolean = false
) : Dialog(context) {

    private lateinit var binding: DialogToLangBinding
    private lateinit var adapter: ToLangAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogToLangBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        Objects.requireNonNull(window)?.setBackgroundDrawable(
            ColorDrawable(context.resources.getColor(android.R.color.transparent, null))
        )
        // The size is set after setContentView so the dialog covers the whole screen, and the
        // transparent background set just above lets the layout draw its own frame.
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initClickListeners()
        initToAdapter()
        initSearch()
    }
    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text restores the full list. Any other text narrows it by name through the
                // adapter.
                if (s.isNullOrEmpty()) {
                    adapter.clearFilter()
                } else {
                    adapter.filterListByQuery(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
    private fun initToAdapter() {

        adapter = ToLangAdapter(
            selectedLanguage = toLanguage,
            onLanguageSelect = { onLanguageSelect(it)},
            downloadStates = downloadStates.toMutableMap(),
            onDownloadClick = { onDownloadClick(it) },
            showDownloadBtn = showDownloadBtn
        )
        // Detect Language has no code, so it is no target
        val targets = LANGUAGES.filter { it.code != null }
        adapter.submitLanguages(targets)
        binding.recyclerView.adapter = adapter
        // Runs after submitLanguages. Only the entry whose name equals toLanguage's name is
        // flagged, and every other entry is unflagged; with no toLanguage, none is. The change is
        // made on the shared LANGUAGES entries, which rows read when they bind.
        LANGUAGES.forEach { it.selected = it.name == toLanguage?.name }
        // The scroll position is toLanguage's index in the filtered targets list, not in
        // LANGUAGES, because the adapter shows only the targets.
        binding.recyclerView.scrollToPosition(targets.indexOf(toLanguage))

    }
    // Forwards to the adapter, which redraws only the rows whose code contains the given string.
    fun updateDownloadState(language: String, state: DownloadState) {
        adapter.updateDownloadState(language,state)
    }
    private fun initClickListeners() {
        binding.ivBack.setOnClickListener { dismiss() }
    }
}
