/*
 * Shows languages as rows with a flag, a name and a selection marker, filtered by name from a full
 * list that the adapter keeps. A tap clears the earlier choice's selected flag, reports the tapped
 * language through the callback and redraws only the old and new rows. Each row's marker comes
 * from that Language's selected field, so bind shows whatever that field holds.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang.adapter

import android.util.Log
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

/**
 * onLanguageSelect runs on every row tap, before the adapter stores the tapped language as its
 * choice.
 */
class ToLangAdapter(private val onLanguageSelect: (Language) -> Unit)
    : ListAdapter<Language, ToLangAdapter.LanguageViewHolder>(DiffCallBack) {
    /**
     * The last tapped language; it is null until the first tap and filtering does not clear it.
     */
    private var selectedLanguage : Language? = null
    /**
     * The full list that filtering reads from and clearFilter restores. submitLanguages appends to
     * it, so a second call adds to the earlier languages rather than replacing them.
     */
    private var unFilteredLanguage: MutableList<Language> = mutableListOf()
    /**
     * Row of the earlier choice in the list as shown at the tap, so both the old and the new row
     * get redrawn.
     */
    private var previousPosition: Int? = null

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(language: Language){

            Log.e("Selected TO",language.selected.toString()+" "+language.name)
            if(language.selected){
                binding.selection.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the marker's space, so every row has the same
                // layout.
                binding.selection.visibility = View.INVISIBLE
            }
            // Both caches are off, so each bind loads the flag again.
            Glide.with(binding.flagImage.context)
                .load(language.flag)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.flagImage)
            binding.name.text = language.name
            binding.root.setOnClickListener{
                // A filter moves rows, so the earlier choice is looked up in the list shown now.
                previousPosition = currentList.indexOf(selectedLanguage).takeIf { it != -1 }

                if(selectedLanguage!=null){
                    selectedLanguage!!.selected = false
                    onLanguageSelect(language)
                    selectedLanguage = language
                }
                else{
                    onLanguageSelect(language)
                    selectedLanguage = language
                }
                val currentPosition = adapterPosition
                // A tap on the row already holding the earlier choice causes no redraw. Otherwise
                // the old row, if it is shown, and the tapped row are rebound. For example, with
                // the earlier choice at row 0 and a tap at row 4, rows 0 and 4 redraw; if a filter
                // hides the earlier choice, indexOf gives -1 and only row 4 redraws.
                if(previousPosition==null || currentPosition != previousPosition){
                    previousPosition?.let{
                        notifyItemChanged(it)
                    }
                    notifyItemChanged(adapterPosition)
                    previousPosition = currentPosition
                }

            }
        }

    }

    /**
     * Items match on code; contents compare the whole item, so a variant sharing a code is rebound
     * with its own name. Taps redraw rows with notifyItemChanged.
     */
    object DiffCallBack : DiffUtil.ItemCallback<Language>(){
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
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }
    fun submitLanguages(languages : MutableList<Language>){
        unFilteredLanguage.addAll(languages)
        submitList(unFilteredLanguage)

    }
    fun clearFilter(){
        // Resubmits only when a filter has shrunk the shown list.
        if(currentList.size<unFilteredLanguage.size){
            submitList(mutableListOf())
            submitList(unFilteredLanguage)
        }
    }
    fun filterListByQuery(query : String) {

        // Each call builds a new list, so ListAdapter never ignores it as the list already shown.
        val filteredLanguages : MutableList<Language> = mutableListOf()

        for (language in unFilteredLanguage) {
            // Case-insensitive substring match: "EN" keeps "English" and "French", and an empty
            // query keeps every language.
            if (language.name.lowercase().contains(query.lowercase())) {
                filteredLanguages.add(language)
            }
        }
        submitList(mutableListOf())
        submitList(filteredLanguages)

    }

}
