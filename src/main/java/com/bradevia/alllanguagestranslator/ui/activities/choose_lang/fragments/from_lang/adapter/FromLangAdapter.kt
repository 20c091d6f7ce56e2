/*
 * Lists languages with a flag, a name and a selection mark, lets the user narrow them by name, and
 * reports a tap to the constructor callback. submitLanguages fills a master list, and
 * filterListByQuery and clearFilter then resubmit either a filtered copy or that master list. A
 * tap clears the flag on the earlier choice and redraws both the old and the new row.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.from_lang.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bradevia.alllanguagestranslator.databinding.ItemLanguageBinding
import com.bradevia.alllanguagestranslator.model.language.Language

class FromLangAdapter(private val onLanguageSelect: (Language) -> Unit) :
    ListAdapter<Language, FromLangAdapter.LanguageViewHolder>(DiffCallBack) {

    /**
     * Master list that every filter draws from. It only grows, because submitLanguages appends to
     * it rather than replacing it.
     */
    private val unFilteredLanguage = mutableListOf<Language>()
    private var previousPosition: Int? = null
    /**
     * Kept as the object rather than a position, so its flag can still be cleared after a filter
     * has moved or hidden its row.
     */
    private var selectedLanguage: Language? = null

    /**
     * Items match on code; contents compare the whole item, so a variant sharing a code is rebound
     * with its own name. The click handler redraws rows with notifyItemChanged.
     */
    object DiffCallBack : DiffUtil.ItemCallback<Language>() {
        override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(language: Language) {

            // The mark comes only from the item's selected flag. This adapter only ever clears
            // that flag, so the tap callback is what has to set it.
            if (language.selected) {
                binding.selection.visibility = View.VISIBLE
            } else {
                binding.selection.visibility = View.INVISIBLE
            }

            Glide.with(binding.flagImage.context)
                .load(language.flag)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.flagImage)
            binding.name.text = language.name

            binding.root.setOnClickListener {
                // A filter moves rows, so the earlier choice is looked up in the list shown now.
                previousPosition = currentList.indexOf(selectedLanguage).takeIf { it != -1 }
                if(selectedLanguage!=null) {
                    selectedLanguage!!.selected = false
                    onLanguageSelect(language)
                    selectedLanguage=language
                } else {
                    onLanguageSelect(language)
                    selectedLanguage=language
                }
                // Tapping the row that is already chosen gives equal positions, so nothing is
                // redrawn.
                if (previousPosition==null || adapterPosition!=previousPosition) {
                    if (previousPosition!=null) {
                        notifyItemChanged(previousPosition!!)
                    }
                    notifyItemChanged(adapterPosition)
                    previousPosition= adapterPosition
                }

            }
        }
    }

    fun submitLanguages(list: List<Language>) {
        unFilteredLanguage.addAll(list)
        submitList(unFilteredLanguage)
    }

    fun clearFilter() {
        // Resubmits only when some rows are hidden. With 100 languages and 3 shown, all 100 come
        // back; if the query matched every row, nothing changes.
        if (currentList.size < unFilteredLanguage.size) {
            submitList(listOf())
            submitList(unFilteredLanguage)
        }
    }

    fun filterListByQuery(query: String) {
        // Case-insensitive substring match on the name. For example, "en" keeps English and
        // French, and an empty query keeps every language.
        val newList = unFilteredLanguage.filter {
            it.name.lowercase().contains(query.lowercase())
        }
        // Emptying the list first means the next list is compared with nothing, so every row is
        // inserted and bound afresh.
        submitList(listOf())
        submitList(newList)
    }
}
