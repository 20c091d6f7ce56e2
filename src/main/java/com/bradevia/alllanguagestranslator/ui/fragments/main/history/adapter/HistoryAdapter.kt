/*
 * Lists translation history in a RecyclerView and keeps the full, unfiltered list in a companion
 * field shared by every instance. submitHistory replaces that list. filterListByQuery shows a
 * case-insensitive subset, and clearFilter puts the full list back. Row buttons forward the tapped
 * History to the constructor callbacks, and diffing identifies rows by time alone.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.databinding.ItemHistoryBinding
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.utils.common.Common

class HistoryAdapter(
    private val context: Context,
    private val onHistoryRemoved: (History, Int, MutableList<History>) -> Unit,
    private val onCopyClicked: (History) -> Unit,
    private val onSpeakClicked: (History) -> Unit,
    private val onSpeakFromClicked: (History) -> Unit,
    private val onCopyFromClicked: (History) -> Unit,
    private val onItemClick: (History) -> Unit,
) : ListAdapter<History, HistoryAdapter.HistoryViewHolder>(DiffCallBack) {

    companion object {
        /**
         * Living in the companion, this one list is shared by all HistoryAdapter instances and can
         * be read or replaced from outside as HistoryAdapter.unFilteredHistory.
         */
        var unFilteredHistory = mutableListOf<History>()
    }

    inner class HistoryViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {



        fun bind(item: History) {
            binding.textFrom.text = item.fromText
            // A language name with a space is shortened through Common().getShortName, and a
            // one-word name is shown unchanged.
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
                // Position indexes the shown, possibly filtered list, not unFilteredHistory, and
                // can be -1 while the row is being removed.
                onHistoryRemoved(item,adapterPosition,unFilteredHistory)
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
                onItemClick(item)
            }
        }
    }

    fun submitHistory(items: List<History>) {
        // Each call makes a new list object. A reference taken earlier, such as the list passed to
        // onHistoryRemoved, keeps the old contents.
        unFilteredHistory = mutableListOf()
        unFilteredHistory.addAll(items)
        submitList(unFilteredHistory)
    }

        fun clearFilter() {
        // Acts only when the shown list is shorter than the full one, e.g. 4 shown of 12. The
        // empty list is submitted first so the full list is diffed against no rows.
        if (currentList.size < unFilteredHistory.size) {
            submitList(mutableListOf())
            submitList(unFilteredHistory)
        }
    }

    fun filterListByQuery(query: String) {
        // Only fromText is searched, ignoring case. The query "WORLD" keeps "hello world", and an
        // empty query matches all entries.
        val list = unFilteredHistory.filter {
            it.fromText.lowercase()
                .contains(query.lowercase())
        }
        submitList(mutableListOf())
        submitList(list)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object DiffCallBack : DiffUtil.ItemCallback<History>() {
        /**
         * Identity and content both reduce to time. Entries sharing a time are treated as the same
         * row, and a changed entry with an unchanged time is not redrawn.
         */
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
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
