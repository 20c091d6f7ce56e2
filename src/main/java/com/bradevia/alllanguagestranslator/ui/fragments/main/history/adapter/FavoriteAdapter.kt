/*
 * Shows saved favorite translations in a RecyclerView and keeps every submitted item in a private
 * full list, so the shown rows can be narrowed by a search and brought back later. Items arrive
 * through submitItemsList. filterListByQuery and clearFilter then change what ListAdapter
 * displays, always working from that full list. Each row passes its taps to the constructor
 * callbacks.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.databinding.ItemHistoryBinding
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.utils.common.Common

/**
 * Every callback receives the Favorite of the tapped row. Removal also receives the row position
 * and the adapter's full list.
 */
class FavoriteAdapter(
    private val onFavoriteRemoved: (Favorite, Int, MutableList<Favorite>) -> Unit,
    private val onCopyClicked: (Favorite) -> Unit,
    private val onSpeakClicked: (Favorite) -> Unit,
    private val onSpeakFromClicked: (Favorite) -> Unit,
    private val onCopyFromClicked: (Favorite) -> Unit,
    private val onItemClicked: (Favorite) -> Unit,
) : ListAdapter<Favorite, FavoriteAdapter.HistoryViewHolder>(DiffCallBack) {

    /**
     * The full set of favorites. Filtering reads from it and clearFilter resubmits it, but it is
     * never narrowed itself.
     */
    private val unFilteredFavorites = mutableListOf<Favorite>()

    inner class HistoryViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Favorite) {
            binding.textFrom.text = item.fromText
            // Language names that contain a space go through Common().getShortName, and
            // single-word names are shown as they are.
            binding.langNameFrom.text =
                if (" " in item.fromLangName)
                    Common().getShortName(item.fromLangName)
                else
                    item.fromLangName

            binding.textTo.text = item.toText
            binding.langNameTo.text =
                if (" " in item.toLangName)
                    Common().getShortName(item.toLangName)
                else
                    item.toLangName

            binding.deleteBtn.setOnClickListener {
                // adapterPosition indexes the shown, possibly filtered list, not
                // unFilteredFavorites, and can be -1 while the row is being removed.
                onFavoriteRemoved(item,adapterPosition,unFilteredFavorites)
            }

            binding.btnCopyTo.setOnClickListener {
                onCopyClicked(item)
            }

            binding.btnSpeakTo.setOnClickListener {
                onSpeakClicked(item)
            }

            binding.btnCopyFrom.setOnClickListener {
                onCopyFromClicked(item)
            }

            binding.btnSpeakFrom.setOnClickListener {
                onSpeakFromClicked(item)
            }

            binding.root.setOnClickListener {
                onItemClicked(item)
            }
        }
    }

    fun submitItemsList(items: List<Favorite>) {
        // New items are added to whatever is already kept, and then that same list object is
        // handed to ListAdapter.
        unFilteredFavorites.addAll(items)
        submitList(unFilteredFavorites)
    }

    fun clearFilter() {
        // This resubmits only when fewer rows are shown than are kept, e.g. 3 of 10 after a
        // search. When the sizes match, nothing happens. The empty submit first makes the diff
        // start from no rows.
        if (currentList.size < unFilteredFavorites.size) {
            submitList(mutableListOf())
            submitList(unFilteredFavorites)
        }
    }

    fun filterListByQuery(query: String) {
        // This is a case-insensitive substring match on fromText only. The query "HeL" keeps
        // "hello", and an empty query keeps every item.
        val list = unFilteredFavorites.filter {
            it.fromText.lowercase()
                .contains(query.lowercase())
        }
        submitList(mutableListOf())
        submitList(list)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object DiffCallBack : DiffUtil.ItemCallback<Favorite>() {
        /**
         * Both checks compare only time. Two favorites with equal time count as one unchanged row,
         * so edits to their other fields are not rebound.
         */
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            return oldItem.time == newItem.time
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            ItemHistoryBinding.inflate(
                LayoutInflater.from(parent.context)
                , parent, false
            )
        )
    }
}
