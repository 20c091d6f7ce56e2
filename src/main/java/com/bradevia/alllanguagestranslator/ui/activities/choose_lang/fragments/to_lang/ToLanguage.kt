/*
 * Shows the target-language list, with a search box and a button that calls the host's
 * shiftBackward. The host activity must implement both LangSelectListener and Listener, because
 * the fragment casts its context to each. onViewCreated sets the listener first, then builds the
 * adapter in a coroutine, then attaches the search watcher, so a pick always finds
 * languageSelectListener already set.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bradevia.alllanguagestranslator.databinding.FragmentToLanguageBinding
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang.adapter.ToLangAdapter
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.language_listener.LangSelectListener
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.listener.Listener
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToLanguage : Fragment() {
    lateinit var binding: FragmentToLanguageBinding
    lateinit var languageSelectListener: LangSelectListener
    private lateinit var listener: Listener

    var adapter: ToLangAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentToLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initAdapter()
        initSearch()
        clickListener()
    }

    private fun clickListener() {
        binding.btnFrom.setOnClickListener {
            // The cast happens on each tap, so a context that is not a Listener throws here rather
            // than at setup.
            listener = (requireContext()) as Listener
            listener.shiftBackward()
        }
    }

    private fun initListener() {
        // Throws ClassCastException if the hosting activity does not implement LangSelectListener.
        languageSelectListener = (requireContext()) as LangSelectListener
    }

    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                if (query==null || query.isEmpty()) {
                    // adapter stays null until initAdapter's coroutine assigns it; a search text
                    // restored before then filters nothing.
                    adapter?.clearFilter()
                } else {
                    adapter?.filterListByQuery(query.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initAdapter() {
        // The adapter and its list are built off the main thread. Only attaching the adapter to
        // the RecyclerView switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val adapter = ToLangAdapter {
                // Marks the tapped copy as chosen, then passes it to the host activity's
                // onToLangSelect.
                it.selected=true
                languageSelectListener.onToLangSelect(it)
            }.also {
                // Stored on the fragment so the search watcher can filter through it.
                this@ToLanguage.adapter=it
            }

            // Detect Language has no code, so it is no target. Copies keep the selection flag off
            // the shared LANGUAGES entries.
            adapter.submitLanguages(LANGUAGES.filter { it.code != null }.map { it.copy() }.toMutableList())
            withContext(Dispatchers.Main) {
                binding.recyclerView.adapter = adapter
            }
        }

    }

}
