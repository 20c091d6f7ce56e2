/*
 * Shows a searchable list of languages for picking the source language and reports the pick to its
 * host. The host context must implement LangSelectListener and Listener, or the casts throw
 * ClassCastException. The adapter is built on an IO coroutine from copies of LANGUAGES and
 * attached on the main thread, so search input before then has no effect. Tapping a language flags
 * that copy selected and passes it to the host; btnTo asks the host to show the next page.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.from_lang

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bradevia.alllanguagestranslator.databinding.FragmentFromLanguageBinding
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.from_lang.adapter.FromLangAdapter
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.language_listener.LangSelectListener
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.listener.Listener
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FromLanguage: Fragment() {
    var adapter: FromLangAdapter? = null
    lateinit var binding: FragmentFromLanguageBinding
    lateinit var languageSelectListener: LangSelectListener

    private lateinit var listener: Listener


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the container argument is
        // unused.
        binding = FragmentFromLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initAdapter so languageSelectListener is set before any list tap can reach
        // the click lambda.
        initListener()
        initAdapter()
        initSearch()
        clickListener()
    }

    private fun clickListener() {
        binding.btnTo.setOnClickListener {
            // The host is cast on every click, so a host without Listener fails only when the
            // button is pressed.
            listener = requireContext() as Listener
            listener.shiftForward()
        }
    }

    private fun initListener() {
        languageSelectListener = requireContext() as LangSelectListener
    }

    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A cleared or empty query restores the full list instead of filtering.
                // adapter stays null until initAdapter's coroutine assigns it.
                if (s.isNullOrEmpty()) {
                    adapter?.clearFilter()
                } else {
                    adapter?.filterListByQuery(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initAdapter() {
        // Adapter creation and list submission happen off the main thread; the view changes stay
        // inside the Main context.
        lifecycleScope.launch(Dispatchers.IO) {
            // Only the tapped item is flagged selected; earlier picks keep their flag on their own
            // copies.
            adapter = FromLangAdapter {  it.selected = true
                languageSelectListener.onFromLangSelect(it) }
            // Copies keep the selection flag off the shared LANGUAGES entries.
            adapter?.submitLanguages(LANGUAGES.map { it.copy() })
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.adapter = adapter
            }

        }

    }
}
