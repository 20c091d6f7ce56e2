/*
 * Shows saved translation pairs in a RecyclerView, one row per Favorite, with source and target
 * text, their language names, and buttons to delete, copy or speak either side. Each list passed
 * to submitItemsList is compared with the previous one using DiffCallBack, and each row is then
 * bound through HistoryViewHolder. Every click is handed back through a constructor callback, so a
 * deletion only shows once the owner submits a new list.
 */
package com.bradevia.alllanguagestranslator.ui.activities.collect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bradevia.alllanguagestranslator.databinding.ItemHistoryBinding
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.utils.common.Common

class CollectAdapter(
    private val onHistoryRemoved: (Favorite, Int) -> Unit,
    private val onCopyClicked: (Favorite) -> Unit,
    private val onCopyFromClicked: (Favorite) -> Unit,
    private val onSpeakClicked: (Favorite) -> Unit,
    private val onSpeakFromClicked: (Favorite) -> Unit,
    private val onItemClicked: (Favorite) -> Unit
) : ListAdapter<Favorite, CollectAdapter.HistoryViewHolder>(DiffCallBack) {

    /**
     * Rows are matched by their time field alone, so two favorites with equal time count as the
     * same item. Contents are also compared only by time, so a favorite whose text changes while
     * its time stays the same is not rebound.
     */
    object DiffCallBack : DiffUtil.ItemCallback<Favorite>() {
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            return oldItem.time == newItem.time
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val historyItem = getItem(position)
        holder.bind(historyItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    inner class HistoryViewHolder(private val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(favorite: Favorite) {
            binding.apply {
                textFrom.text = favorite.fromText
                // Names containing a space go through Common().getShortName, while single-word
                // names are shown as they are.
                val showName = if (favorite.fromLangName.contains(" ")) {
                    Common().getShortName(favorite.fromLangName)
                } else {
                    favorite.fromLangName
                }
                langNameFrom.text = showName


                textTo.text = favorite.toText
                val showNameTo = if (favorite.toLangName.contains(" ")) {
                    Common().getShortName(favorite.toLangName)
                } else {
                    favorite.toLangName
                }
                langNameTo.text = showNameTo

                // Setup delete history button
                deleteBtn.setOnClickListener {
                    // adapterPosition is read when the button is clicked, not when the row is
                    // bound, so it follows later moves in the list. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onHistoryRemoved(favorite, adapterPosition)
                }
                btnCopyTo.setOnClickListener { onCopyClicked(favorite) }
                btnSpeakTo.setOnClickListener { onSpeakClicked(favorite) }
                btnCopyFrom.setOnClickListener { onCopyFromClicked(favorite) }
                btnSpeakFrom.setOnClickListener { onSpeakFromClicked(favorite) }
                root.setOnClickListener { onItemClicked(favorite) }
            }
        }
    }

    /**
     * Method to update the list in the adapter
     */
    fun submitItemsList(favorite: List<Favorite>) {
        // ListAdapter ignores a list that is the same instance as the current one, so callers must
        // pass a new list for changes to appear.
        submitList(favorite)
    }

}
