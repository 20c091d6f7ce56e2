package com.bradevia.alllanguagestranslator.model.conversation

import java.io.Serializable

/**
 * equals and hashCode use every var, so changing one while stored in a hash-based collection
 * breaks lookups.
 */
data class Conversation(
    var id: String = "",
    var time: Long = 0L,
    var textFrom: String = "",
    var textTo: String = "",
    var flagFrom: Int = 0,
    var flagTo: Int = 0,
    var langFromCode: String = "",
    var langToCode: String = "",
    var langFromName: String = "",
    var langToName: String = "",
    var from: Boolean = false,
    var isOfflineResponse: Boolean = false
) : Serializable
