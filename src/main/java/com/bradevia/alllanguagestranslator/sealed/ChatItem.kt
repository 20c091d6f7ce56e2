/*
 * Models a chat entry as exactly one of two cases: a time label or a message.
 */
package com.bradevia.alllanguagestranslator.sealed

import com.bradevia.alllanguagestranslator.model.ChatbotModel

sealed class ChatItem {
    data class TimeDividerItem(val timeLabel: String) : ChatItem()
    data class MessageItem(val message: ChatbotModel) : ChatItem()
}
