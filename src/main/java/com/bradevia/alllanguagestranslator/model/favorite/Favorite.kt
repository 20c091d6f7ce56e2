package com.bradevia.alllanguagestranslator.model.favorite

import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class Favorite(
    val id: String = "",
    val time: Long = 0,
    val fromLangName: String = "",
    val toLangName: String = "",
    val fromText: String = "",
    val toText: String = "",
    val fromLangCode: String = "",
    val toLangCode: String = ""
) : Serializable
