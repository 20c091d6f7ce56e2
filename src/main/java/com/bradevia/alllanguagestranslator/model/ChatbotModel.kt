package com.bradevia.alllanguagestranslator.model

import java.io.Serializable

/**
 * Every property has a default, so ChatbotModel() can be constructed with no arguments.
 */
data class ChatbotModel(
    var id: Int = 0,
    var time:Long = 0L,
    var message: String = "",
    var error: String = "",
    var isFromUser: Boolean = false
) : Serializable
