/*
 * Shows conversation entries in a RecyclerView, each row inflated from one item layout holding two
 * alternative sub-layouts. An entry's from flag picks which sub-layout is filled and shown while
 * the other is hidden. Presses on the speak and share buttons and long presses on the texts go to
 * the six constructor callbacks, each receiving the bound entry. New lists arrive through
 * submitConversation and are diffed with DiffCallBack before rows rebind.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bradevia.alllanguagestranslator.databinding.ItemConversationBinding
import com.bradevia.alllanguagestranslator.model.conversation.Conversation
import com.bradevia.alllanguagestranslator.utils.common.Common

/**
 * Long-click callbacks also receive the pressed TextView, so the host can act on that exact view.
 */
class ConversationAdapter(
    private val onSpeakFrom: (Conversation) -> Unit,
    private val onSpeakTo: (Conversation) -> Unit,
    private val onShareFrom: (Conversation) -> Unit,
    private val onShareTo: (Conversation) -> Unit,
    private val onLongClickFrom: (Conversation, TextView) -> Unit,
    private val onLongClickTo: (Conversation, TextView) -> Unit
) : ListAdapter<Conversation, ConversationAdapter.ConversationViewHolder>(DiffCallBack) {

    inner class ConversationViewHolder(private val binding: ItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Recycled holders may have shown either layout before, so each bind path sets the
         * visibility of both sub-layouts.
         */
        fun bind(conversation: Conversation) {
            if (conversation.from) bindFromLayout(binding, conversation)
            else bindToLayout(binding, conversation)
        }
    }

    /**
     * Both checks use Conversation equality, so an entry whose content changes is reported as a
     * removal plus an insertion rather than an in-place change.
     */
    object DiffCallBack : DiffUtil.ItemCallback<Conversation>() {
        override fun areItemsTheSame(
            oldItem: Conversation,
            newItem: Conversation
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Conversation,
            newItem: Conversation
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConversationViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; passing parent
        // still lets the root's layout params resolve.
        val binding = ItemConversationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ConversationViewHolder,
        position: Int
    ) {
        val conversation = getItem(position)
        holder.bind(conversation)
    }

    // ---------- Layout binding ----------

    private fun bindFromLayout(
        binding: ItemConversationBinding,
        conversation: Conversation
    ) {
        binding.fromLayout.visibility = View.VISIBLE
        binding.toLayout.visibility = View.GONE

        binding.flagFrom.setImageResource(conversation.flagFrom)
        binding.textFrom.text = conversation.textFrom
        binding.textTo.text = conversation.textTo
        // Names containing a space are shortened with Common().getShortName; single-word names
        // pass through unchanged.
        binding.tvFrom.text = if(conversation.langFromName.contains(" ")){
            Common().getShortName(conversation.langFromName)
        } else conversation.langFromName

        binding.tvTo.text = if(conversation.langToName.contains(" ")){
            Common().getShortName(conversation.langToName)
        } else conversation.langToName

        // The badge shows only for offline responses; setting it both ways also clears it on
        // recycled rows.
        binding.fromImgGoogleBadge.isVisible = conversation.isOfflineResponse

        // Listeners are replaced on every bind, so each lambda captures the entry now at this
        // position, not one a recycled holder showed earlier.
        binding.speakFromBtn.setOnClickListener { onSpeakFrom(conversation) }
        binding.speakToBtn.setOnClickListener { onSpeakTo(conversation) }

        // Returning true consumes the long press, so no ordinary click follows it.
        binding.textFrom.setOnLongClickListener {
            onLongClickFrom(conversation, binding.textFrom)
            true
        }

        binding.textTo.setOnLongClickListener {
            onLongClickTo(conversation, binding.textTo)
            true
        }

        binding.shareFromBtn.setOnClickListener { onShareFrom(conversation) }
        binding.shareToBtn.setOnClickListener { onShareTo(conversation) }
    }

    private fun bindToLayout(
        binding: ItemConversationBinding,
        conversation: Conversation
    ) {
        // Mirror of bindFromLayout for entries whose from flag is false, using the R-suffixed
        // views; the callbacks are shared with the other side.
        binding.toLayout.visibility = View.VISIBLE
        binding.fromLayout.visibility = View.GONE

        binding.flagTo.setImageResource(conversation.flagTo)
        binding.textFromR.text = conversation.textFrom
        binding.textToR.text = conversation.textTo

        binding.tvFromR.text = if(conversation.langFromName.contains(" ")){
            Common().getShortName(conversation.langFromName)
        } else conversation.langFromName

        binding.tvToR.text = if(conversation.langToName.contains(" ")){
            Common().getShortName(conversation.langToName)
        } else conversation.langToName


        binding.imgGoogleBadge.isVisible = conversation.isOfflineResponse

        binding.speakFromBtnR.setOnClickListener { onSpeakFrom(conversation) }
        binding.speakToBtnR.setOnClickListener { onSpeakTo(conversation) }

        binding.textFromR.setOnLongClickListener {
            onLongClickFrom(conversation, binding.textFromR)
            true
        }

        binding.textToR.setOnLongClickListener {
            onLongClickTo(conversation, binding.textToR)
            true
        }

        binding.shareFromBtnR.setOnClickListener { onShareFrom(conversation) }
        binding.shareToBtnR.setOnClickListener { onShareTo(conversation) }
    }

    /**
     * submitList diffs off the main thread before dispatching updates; resubmitting the same list
     * instance is ignored.
     */
    fun submitConversation(conversation: List<Conversation>) {
        submitList(conversation)
    }
}
