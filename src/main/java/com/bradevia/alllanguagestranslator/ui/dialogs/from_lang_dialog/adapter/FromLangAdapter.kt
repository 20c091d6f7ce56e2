/*
 * Shows a list of languages in a picker, each row with a flag, a name, a selection marker and,
 * when enabled, a model download indicator. Rows are matched by code through DiffCallBack. The
 * adapter keeps its own full copy of all languages, so search filtering and clearing can resubmit
 * subsets of it. Download status comes from the shared downloadStates map, keyed by the first two
 * characters of a code; updateDownloadState writes it and redraws rows, and keys absent from it
 * fall back to an asynchronous ML Kit check. Row clicks go through selectedLanguage, which every
 * row holder reads and replaces.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.adapter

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

class FromLangAdapter(
    private var selectedLanguage: Language? = null,
    private val onLanguageSelect: (Language) -> Unit,
    private val downloadStates: MutableMap<String, DownloadState> = mutableMapOf(),
    private val onDownloadClick: (Language) -> Unit,
    private val showDownloadBtn: Boolean
) : ListAdapter<Language, FromLangAdapter.LanguageViewHolder>(DiffCallBack) {

    /**
     * The full list built by submitLanguages; filtering always starts from it, so a new query
     * never narrows an already filtered list.
     */
    private val unFilteredLanguage = mutableListOf<Language>()
    private val modelManager = RemoteModelManager.getInstance()

    /**
     * Stores the state only if some shown row's code contains the key, then redraws those rows; a
     * key "pt" would mark both a "pt" and a "pt-BR" row. A key matching no visible row is not
     * stored.
     */
    fun updateDownloadState(language: String, state: DownloadState) {
        val indexes = currentList.withIndex().mapNotNull { (index, lang) ->
            if (lang.code.toString().contains(language)) index else null
        }
        Log.d("DOWNLOADTESTs", "adapter reach indexes $indexes for language $language with state $state")
        if (indexes.isNotEmpty()) {
            downloadStates[language] = state
                indexes.forEach { i ->
                    notifyItemChanged(i)
                }
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = getItem(position)
        holder.bind(language)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: Language) {

            // The indicator shows only when the adapter was built with showDownloadBtn and the
            // language is offline-capable; other rows hide both the image and the spinner.
            if (showDownloadBtn && language.isOfflineSupported) {
                binding.downloadImage.visibility = View.VISIBLE
                // The same two-character key that updateDownloadState writes; a null code becomes
                // the string "null".
                val modelCode = language.code?.take(2).toString()
                val model = TranslateRemoteModel.Builder(modelCode).build()
                // The row's model, so a check that ends after the row is reused for another
                // language leaves it alone.
                binding.downloadImage.tag = modelCode

                // A stored state wins over ML Kit; with no stored state, or any other value, the
                // row asks RemoteModelManager and updates itself when that task finishes.
                when (downloadStates[modelCode]) {
                    DownloadState.IN_PROGRESS -> {
                        binding.downloadImage.setImageResource(R.drawable.ic_rect)
                        binding.progressDownload.visibility = View.VISIBLE
                    }

                    DownloadState.SUCCESS -> {
                        binding.downloadImage.setImageResource(R.drawable.ic_check)
                        binding.progressDownload.visibility = View.INVISIBLE
                    }

                    else -> {
                        // Default state: Check download status from ML Kit
                        modelManager.isModelDownloaded(model)
                            .addOnSuccessListener { isDownloaded ->
                                if (binding.downloadImage.tag != modelCode) return@addOnSuccessListener
                                if (isDownloaded) {
                                    binding.downloadImage.setImageResource(R.drawable.ic_check)
                                } else {
                                    binding.downloadImage.setImageResource(R.drawable.ic_download)
                                }
                                // Both outcomes hide the spinner, and a failed check shows the
                                // download icon.
                                binding.progressDownload.visibility = View.INVISIBLE
                            }
                            .addOnFailureListener {
                                if (binding.downloadImage.tag != modelCode) return@addOnFailureListener
                                binding.downloadImage.setImageResource(R.drawable.ic_download)
                                binding.progressDownload.visibility = View.INVISIBLE
                            }
                    }
                }
            } else {
                binding.downloadImage.visibility = View.INVISIBLE
                binding.progressDownload.visibility = View.INVISIBLE
            }
            // for showing selected languages
            if (language.selected){
                binding.selection.visibility = View.VISIBLE
            } else{
                binding.selection.visibility = View.INVISIBLE
            }
            // Each bind replaces the listeners, so a recycled row always reports its current
            // language.
            binding.downloadImage.setOnClickListener { onDownloadClick(language) }

            // Load flag image
            Glide.with(binding.flagImage.context)
                .load(language.flag)
                .into(binding.flagImage)

            binding.name.text = language.name

            // Clears the flag on the previously selected object before reporting the new choice;
            // no row is redrawn here, so each marker follows its language's selected field at its
            // next bind.
            binding.root.setOnClickListener {
                if (selectedLanguage != null){
                    selectedLanguage!!.selected = false
                    onLanguageSelect(language)
                    selectedLanguage = language
                } else{
                    onLanguageSelect(language)
                    selectedLanguage = language
                }
            }
        }
    }


    object DiffCallBack : DiffUtil.ItemCallback<Language>() {
        /**
         * Rows count as the same item when their codes match; contents are compared with
         * Language's equals.
         */
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Appends to the stored full list, so a second call keeps both batches, and submits that same
     * list object.
     */
    fun submitLanguages(languages: List<Language>) {
        unFilteredLanguage.addAll(languages)
        submitList(unFilteredLanguage)
    }

    fun clearFilter() {

        // Acts only when a filter has left fewer rows than are stored; the empty submission in
        // between makes every row be inserted again rather than diffed against the filtered rows.
        if (currentList.size < unFilteredLanguage.size) {
            submitList(mutableListOf()) // Clear the list
            submitList(unFilteredLanguage) // Restore full list
        }
    }

    // Function to filter the list based on query
    fun filterListByQuery(query: String) {
        // Case-insensitive substring match on the name, so "ger" matches "German" and an empty
        // query keeps every language.
        val filteredList = unFilteredLanguage.filter { language ->
            language.name.lowercase().contains(query.lowercase())
        }

        submitList(mutableListOf()) // Clear the current list

        submitList(filteredList)
    }

}
