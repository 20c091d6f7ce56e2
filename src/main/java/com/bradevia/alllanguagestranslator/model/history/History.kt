package com.bradevia.alllanguagestranslator.model.history

import java.io.Serializable

/**
 * The source language fields are mutable, and changing them alters equals and hashCode.
 */
data class History(
    val id: String = "",
    val time: Long = 0,
    var fromLangName: String = "",
    val toLangName: String = "",
    val fromText: String = "",
    val toText: String = "",
    var fromLangCode: String = "",
    val toLangCode: String = ""
) : Serializable
