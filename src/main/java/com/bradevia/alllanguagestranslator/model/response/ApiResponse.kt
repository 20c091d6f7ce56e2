package com.bradevia.alllanguagestranslator.model.response

/**
 * The chat-completions reply, as Gson reads it: callers take choices[0].message.content. A reply
 * without choices (an error reply) reads as an empty list.
 */
data class ApiResponse(val choices: List<Choice> = emptyList()) {
    data class Choice(val message: Message? = null)
    data class Message(val content: String? = null)
}
