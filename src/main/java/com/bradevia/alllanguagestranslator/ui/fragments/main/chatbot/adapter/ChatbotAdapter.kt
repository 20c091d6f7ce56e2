/*
 * Shows a chat conversation in a RecyclerView with three row kinds: bot messages on the left, user
 * messages on the right, and time dividers. getItemViewType picks the kind from the sealed
 * ChatItem and the message's isFromUser flag. onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder passes the item's data to that holder. Left rows run the text through a
 * small markdown parser that turns bold, italic, strikethrough, inline code and link markup into
 * spans, while right rows show the raw text. DiffCallback compares items by plain equality.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.chatbot.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.databinding.ItemLeftChatBinding
import com.bradevia.alllanguagestranslator.databinding.ItemRightChatBinding
import com.bradevia.alllanguagestranslator.databinding.ItemTimeDividerBinding
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.sealed.ChatItem
import kotlin.text.MatchResult

class ChatbotAdapter : ListAdapter<ChatItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val VIEW_TYPE_MESSAGE_LEFT = 0
        private const val VIEW_TYPE_MESSAGE_RIGHT = 1
        private const val VIEW_TYPE_TIME_DIVIDER = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when over the sealed ChatItem is exhaustive, so every item maps to one of the three
        // constants below.
        return when (val item = getItem(position)) {
            is ChatItem.MessageItem -> if (item.message.isFromUser) VIEW_TYPE_MESSAGE_RIGHT else VIEW_TYPE_MESSAGE_LEFT
            is ChatItem.TimeDividerItem -> VIEW_TYPE_TIME_DIVIDER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MESSAGE_LEFT -> LeftViewHolder(ItemLeftChatBinding.inflate(inflater, parent, false))
            VIEW_TYPE_MESSAGE_RIGHT -> RightViewHolder(ItemRightChatBinding.inflate(inflater, parent, false))
            // Only these three values can come from getItemViewType, so the else branch throws
            // only if those constants change.
            VIEW_TYPE_TIME_DIVIDER -> TimeDividerViewHolder(ItemTimeDividerBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ChatItem.MessageItem -> {
                // Both checks use the same isFromUser flag that chose the holder type, so for a
                // normally created row exactly one of them passes.
                if (holder is LeftViewHolder && !item.message.isFromUser) {
                    holder.bind(item.message)
                } else if (holder is RightViewHolder && item.message.isFromUser) {
                    holder.bind(item.message)
                }
            }
            is ChatItem.TimeDividerItem -> {
                (holder as? TimeDividerViewHolder)?.bind(item.timeLabel)
            }
        }
    }

    inner class LeftViewHolder(private val binding: ItemLeftChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(chat: ChatbotModel) {
            Log.d("TEST_MESSAGE","before -> ${chat.message}")
            val formattedText = parseMarkdownSyntax(
                context = binding.root.context,
                input = chat.message
            )
            Log.d("TEST_MESSAGE","before -> $formattedText")
            binding.leftTextView.text = formattedText
        }
        /**
         * Reads the input left to right, appending plain text and styled capture groups to one
         * builder while dropping the markup characters. For example, "a **b** c" appends "a ",
         * then "b" with bold over builder range 2..3, leaving " c"; the next pass finds no match
         * and appends " c", giving "a b c". Captured text is appended as is and never parsed
         * again, so nested markup stays literal.
         */
        private fun parseMarkdownSyntax(context: Context, input: String): SpannableString {
            val builder = SpannableStringBuilder()
            var remainingText = input

            // Each entry holds a regex, a lambda that styles builder range start..end (it also
            // gets the match), and a Boolean flag. The lazy .+? takes the shortest content, needs
            // at least one character, and does not cross newlines, so markup spanning lines stays
            // literal.
            val patterns = listOf(
                Triple(Regex("\\*\\*(.+?)\\*\\*"), { span: SpannableStringBuilder, start: Int, end: Int, match: MatchResult ->
                    span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, false),
                Triple(Regex("\\*(.+?)\\*"), { span: SpannableStringBuilder, start: Int, end: Int, match: MatchResult ->
                    span.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, false),

                Triple(Regex("~~(.+?)~~"), { span: SpannableStringBuilder, start: Int, end: Int, match: MatchResult ->
                    span.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, false),
                Triple(Regex("`(.+?)`"), { span: SpannableStringBuilder, start: Int, end: Int, match: MatchResult ->
                    span.setSpan(TypefaceSpan("monospace"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, false),
                Triple(Regex("\\[(.+?)\\]\\((.+?)\\)"), { span: SpannableStringBuilder, start: Int, end: Int, match: MatchResult ->
                    val url = match.groups[2]?.value ?: ""
                    // Only group 1, the link text, is shown, and clicking it shows a toast with
                    // the group 2 URL.
                    span.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Toast.makeText(context, "Clicked: $url", Toast.LENGTH_SHORT).show()
                        }

                        // Draws the link underlined and in the paint's link colour so it looks
                        // like a link.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = ds.linkColor
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, true)
            )

            // Ends when the input is fully consumed or when a pass finds no pattern.
            while (remainingText.isNotEmpty()) {
                var matched = false
                // Each pass takes the earliest match by position; at the same position the first
                // pattern in list order wins. Bold must stay before italic: on "**x**" the italic
                // regex would match "**x*" and capture "*x".
                for ((regex, styleFunc, isLink) in patterns.sortedBy { it.first.find(remainingText)?.range?.first ?: Int.MAX_VALUE }) {
                    // The regex is searched again here after the sort's own search, so each pass
                    // runs find up to twice per pattern.
                    val match = regex.find(remainingText)
                    if (match != null) {
                        // Append text before the match
                        builder.append(remainingText.substring(0, match.range.first))
                        // Only the inner group is kept, so the delimiters such as "**" or
                        // "[...](...)" are removed from the output.
                        val styledText = match.groups[1]?.value ?: ""
                        // start and end are positions in the builder, not in the input, because
                        // earlier markup has already been stripped.
                        val start = builder.length
                        builder.append(styledText)
                        val end = builder.length
                        styleFunc(builder, start, end, match)

                        // Update remaining text after the match
                        remainingText = remainingText.substring(match.range.last + 1)
                        matched = true
                        break
                    }
                }

                // This is reached when every pattern's find returned null, and it keeps the
                // trailing plain text.
                if (!matched) {
                    // If no pattern matched, append the rest of the text as is
                    builder.append(remainingText)
                    break
                }
            }

            // Copies the builder with its spans into a SpannableString for the TextView.
            return SpannableString(builder)
        }



    }

    inner class RightViewHolder(private val binding: ItemRightChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(chat: ChatbotModel) {
            // User messages are set without markdown parsing, so any markup characters show
            // literally.
            binding.rightTextView.text = chat.message
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ChatItem>() {
        /**
         * Identity uses full equality, so a changed item is treated as a removal plus an insertion
         * rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
    }

    inner class TimeDividerViewHolder(private val binding: ItemTimeDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(timeLabel: String) {
            binding.timeTextView.text = timeLabel
        }
    }

}
