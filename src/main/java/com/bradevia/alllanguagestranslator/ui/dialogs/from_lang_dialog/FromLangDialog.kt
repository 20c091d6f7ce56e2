/*
 * Shows a full-screen dialog that lists LANGUAGES through FromLangAdapter so the user can pick a
 * source language, filter the list by typing, and optionally start downloads. onCreate builds the
 * adapter, marks the current language as selected and scrolls to it, then attaches a search
 * watcher that filters or resets the list. Selections and download taps go straight to the
 * caller's callbacks, and the caller can push download progress in later through
 * updateDownloadState.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bradevia.alllanguagestranslator.databinding.DialogFromLangBinding
import com.bradevia.alllanguagestranslator.enums.DownloadState
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.adapter.FromLangAdapter
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import java.util.Objects

/**
 * fromLanguage marks the current choice; downloadStates is keyed by string and copied for the
 * adapter.
 */
class FromLangDialog(
    context: Context,
    private val fromLanguage: Language? = null,
    private val onLanguageSelect: (Language) -> Unit,
    private val downloadStates: Map<String, DownloadState> = emptyMap(),
    private val onDownloadClick: (Language) -> Unit = {},
    private val showDownloadBtn: Boolean = false
) : Dialog(context) {

    // Assigned in onCreate, so calling updateDownloadState before the dialog is created throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: FromLangAdapter

    private lateinit var binding: DialogFromLangBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogFromLangBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        Objects.requireNonNull(window)!!
            .setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent, null)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The adapter is built before the search watcher is attached, so the watcher never reaches
        // an unassigned adapter.
        initClickListeners()
        initFromAdapter()
        initSearch()
    }

    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty query restores the full list; any other text filters it.
                if (query == null || query.isEmpty()) {
                    adapter.clearFilter()
                } else {
                    adapter.filterListByQuery(query.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initFromAdapter() {
        // The adapter gets a mutable copy, so its updates never change the caller's map.
        val downloadStatesMap = downloadStates.toMutableMap()
        adapter = FromLangAdapter(
            fromLanguage,
            { language -> onLanguageSelect(language) },
            downloadStates = downloadStatesMap,
            onDownloadClick = { language -> onDownloadClick(language) },
            showDownloadBtn = showDownloadBtn
        )

        adapter.submitLanguages(LANGUAGES)
        binding.recyclerView.adapter = adapter

        // Only the entry whose name equals fromLanguage's name is marked selected; with a null
        // fromLanguage every entry is cleared. The flags sit on the shared LANGUAGES objects, so
        // they outlast this dialog.
        LANGUAGES.forEach {
            it.selected = it.name == fromLanguage?.name
        }

        // indexOf matches fromLanguage by equals against LANGUAGES.
        binding.recyclerView.scrollToPosition(LANGUAGES.indexOf(fromLanguage))
    }

    // Forwards a new state for one language key to the adapter; valid only after onCreate.
    fun updateDownloadState(language: String, state: DownloadState) {
        adapter.updateDownloadState(language, state)
    }

    private fun initClickListeners() {
        // Back closes the dialog without reporting a selection.
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }
}
