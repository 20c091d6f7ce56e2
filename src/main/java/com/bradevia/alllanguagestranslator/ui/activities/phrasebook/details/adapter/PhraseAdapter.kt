/*
 * Shows phrase pairs in a list where each row pairs a "from" string from the submitted list with
 * the "to" string at the same index of a separately stored list. Callers use submitItemsList so
 * both lists are set together, and each row's four buttons pass that row's strings to the
 * constructor callbacks.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.databinding.ItemPhraseSentenceBinding

class PhraseAdapter(
    private val onCopyToClicked: (String) -> Unit,
    private val onSpeakToClicked: (String) -> Unit,
    private val onCopyFromClicked: (String) -> Unit,
    private val onSpeakFromClicked: (String) -> Unit
) : ListAdapter<String, PhraseAdapter.HistoryViewHolder>(DiffCallBack) {

    /**
     * Set only by submitItemsList, so binding a row before that call throws; it is indexed by row
     * position and must be at least as long as the "from" list.
     */
    private lateinit var toList : List<String>

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): HistoryViewHolder {
        val binding = ItemPhraseSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    /**
     * Both checks use plain string equality, so two identical phrases count as the same item.
     */
    object DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    fun submitItemsList(from: List<String>, to:List<String>) {
        toList = to
        submitList(from)
    }

    inner class HistoryViewHolder(private val binding: ItemPhraseSentenceBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String, position: Int) {

            binding.run {
                textFrom.text = string
                // Row 2 shows from[2] beside to[2].
                textTo.text = toList[position]

                btnCopyTo.setOnClickListener {
                    // Reads toList when clicked, so it uses the list stored at that moment.
                    onCopyToClicked(toList[position])
                }

                btnSpeakTo.setOnClickListener {
                    onSpeakToClicked(toList[position])
                }

                btnCopyFrom.setOnClickListener {
                    onCopyFromClicked(string)
                }

                btnSpeakFrom.setOnClickListener {
                    onSpeakFromClicked(string)
                }
            }

        }
    }
}
