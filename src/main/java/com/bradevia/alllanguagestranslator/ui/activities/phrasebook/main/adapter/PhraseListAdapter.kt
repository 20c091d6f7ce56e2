/*
 * Lists phrase-book category names in a RecyclerView, each row showing an icon chosen by its
 * position. Tapping a row passes the name and its position to the callback supplied at
 * construction. Rows are diffed by plain string equality.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ItemPhraseBinding

class PhraseListAdapter(private val onItemClicked: (String, Int) -> Unit) :
    ListAdapter<String, PhraseListAdapter.HistoryViewHolder>(DiffCallBack) {

    /**
     * Row icons, indexed by adapter position: position 0 gets icon_chat and position 9 gets time.
     * bind reads icons[position], so a row at position 10 or later throws
     * IndexOutOfBoundsException.
     */
    private var icons = arrayListOf<Int>()

    init {
        icons.add(R.drawable.icon_chat)
        icons.add(R.drawable.flag_ph)
        icons.add(R.drawable.travelling)
        icons.add(R.drawable.help_medical)
        icons.add(R.drawable.hotel)
        icons.add(R.drawable.restaurant)
        icons.add(R.drawable.bar)
        icons.add(R.drawable.store)
        icons.add(R.drawable.work)
        icons.add(R.drawable.time)
    }

    object DiffCallBack : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and content are the same test here, so a renamed item counts as one removal
         * plus one insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemPhraseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return HistoryViewHolder(binding)
    }

    inner class HistoryViewHolder(private val binding: ItemPhraseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener captures the position passed in at bind time, so it reports the row's
         * position as of that bind.
         */
        fun bind(string: String, position: Int) {
            binding.image.setImageResource(icons[position])
            binding.name.text = string
            binding.card.setOnClickListener {
                onItemClicked(string, position)
            }
        }
    }
}
