/*
 * Binds language rows (flag, name, selection mark and an optional offline model status) for a list
 * that search can narrow. unFilteredLanguage holds every language given to submitLanguages;
 * filtering submits a subset of it, and clearFilter submits it again. Download states are kept in
 * downloadStates, keyed by a two-letter code prefix, and updateDownloadState rebinds the affected
 * rows. A row with no recorded state asks ML Kit's RemoteModelManager asynchronously whether its
 * model is already on the device. Row and download taps go to the callbacks passed in.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ItemLanguageBinding
import com.bradevia.alllanguagestranslator.enums.DownloadState
import com.bradevia.alllanguagestranslator.model.language.Language

class ToLangAdapter(
    private var selectedLanguage: Language? = null,
    private val onLanguageSelect: (Language) -> Unit,
    private val downloadStates: MutableMap<String, DownloadState> = mutableMapOf(),
    private val onDownloadClick: (Language) -> Unit,
    private val showDownloadBtn: Boolean
) : ListAdapter<Language, ToLangAdapter.LanguageViewHolder>(DiffCallBack) {

    /**
     * The master list. Filtering reads from it and never changes it, and submitLanguages adds to
     * it instead of replacing it.
     */
    private val unFilteredLanguage = mutableListOf<Language>()
    private val modelManager = RemoteModelManager.getInstance()

    fun updateDownloadState(language: String, state: DownloadState) {
        // A row matches when its code string contains the given text, so a key such as "zh" picks
        // every row whose code includes it.
        val affectedIndexList = currentList.mapIndexedNotNull { index, item ->
            if (item.code.toString().contains(language)) index else null
        }
        Log.d("DOWNLOADTESTs", "adapter reach indexes $affectedIndexList for language $language with state $state")
        // When no row in the current list matches, the method returns without storing the state.
        if (affectedIndexList.isEmpty()) return
        // This key must match the two-letter prefix that bind looks up.
        downloadStates[language] = state
        for (index in affectedIndexList) {
            notifyItemChanged(index)
        }
        }


    inner class LanguageViewHolder(
        private val binding: ItemLanguageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(language: Language) {
            if (showDownloadBtn && language.isOfflineSupported) {
                binding.downloadImage.visibility = View.VISIBLE
                // Only the first two characters of the code are used, e.g. "en-US" becomes "en".
                // That string both builds the ML Kit model and keys downloadStates.
                val languageCode = language.code?.take(2).toString()
                val model = TranslateRemoteModel.Builder(languageCode).build()
                // The row's model, so a check that ends after the row is reused for another
                // language leaves it alone.
                binding.downloadImage.tag = languageCode
                val currentState = downloadStates[languageCode]
                // IN_PROGRESS shows the spinner with the stop icon, and SUCCESS shows the check.
                // With no recorded state, the device is checked for the model.
                when (currentState) {
                    DownloadState.IN_PROGRESS -> {
                        binding.progressDownload.visibility = View.VISIBLE
                        binding.downloadImage.setImageResource(R.drawable.ic_rect)
                    }
                    DownloadState.SUCCESS -> {
                        binding.progressDownload.visibility = View.INVISIBLE
                        binding.downloadImage.setImageResource(R.drawable.ic_check)
                    }
                    else -> {
                        // The answer comes back later. The tag check above drops it if the view
                        // now shows a different language.
                        modelManager.isModelDownloaded(model)
                            .addOnSuccessListener { isDownloaded ->
                                if (binding.downloadImage.tag != languageCode) return@addOnSuccessListener
                                if (isDownloaded) {
                                    binding.downloadImage.setImageResource(R.drawable.ic_check)
                                } else {
                                    binding.downloadImage.setImageResource(R.drawable.ic_download)
                                }
                                binding.progressDownload.visibility = View.INVISIBLE
                            }
                            .addOnFailureListener{
                                if (binding.downloadImage.tag != languageCode) return@addOnFailureListener
                                binding.downloadImage.setImageResource(R.drawable.ic_download)
                                binding.progressDownload.visibility = View.INVISIBLE}
                    }
                }
            }
            else{
                binding.downloadImage.visibility = View.INVISIBLE
                binding.progressDownload.visibility = View.INVISIBLE
            }


            // This reflects the flag the dialog set. A row changes only when it is bound again.
            if (language.selected) {
                binding.selection.visibility = View.VISIBLE
            } else {
                binding.selection.visibility = View.INVISIBLE
            }

            binding.downloadImage.setOnClickListener {
                onDownloadClick(language)
            }

            Glide.with(binding.flagImage.context)
                .load(language.flag)
                .into(binding.flagImage)

            binding.name.text = language.name

            // The old selection's flag is cleared before the new language is stored, so only one
            // language stays flagged. No notify call is made, so the marks update on the next
            // bind.
            binding.root.setOnClickListener {
                selectedLanguage?.selected = false
                onLanguageSelect(language)
                selectedLanguage = language
            }
        }
    }

    /**
     * Items match on code; contents compare the whole item, so a variant sharing a code is rebound
     * with its own name. Selected and download state changes rely on notifyItemChanged.
     */
    object DiffCallBack : DiffUtil.ItemCallback<Language>() {
        /**
         * Rows are matched on code alone. A language with no code would match any other language
         * with no code.
         */
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The master list itself is submitted, so later filters and clearFilter diff against this same
     * instance.
     */
    fun submitLanguages(languages: List<Language>) {
        unFilteredLanguage.addAll(languages)
        submitList(unFilteredLanguage)
    }

    fun clearFilter() {
        // The list is resubmitted only when it is shorter than the master, which means a filter is
        // in effect.
        if (currentList.size < unFilteredLanguage.size) {
            // An empty list is applied at once, so the next list is diffed against nothing: every
            // row is inserted and bound fresh instead of being matched to the filtered rows.
            submitList(mutableListOf())
            submitList(unFilteredLanguage)
        }
    }

    fun filterListByQuery(query: String) {
        // The match ignores case and finds the query anywhere in the name, so "SPA" matches
        // "Spanish".
        val filteredList = unFilteredLanguage.filter {
            it.name.lowercase().contains(query.lowercase())
        }
        submitList(mutableListOf())
        submitList(filteredList)
    }


}
