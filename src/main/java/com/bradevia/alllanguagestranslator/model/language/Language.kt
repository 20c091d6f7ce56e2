/*
 * Mutable, Serializable language entry: name, nullable code, Int flag, selection state and
 * offline-support state.
 */
package com.bradevia.alllanguagestranslator.model.language

import java.io.Serializable

data class Language(
    var name: String = "",
    var code: String? = null,
    var flag: Int = 0,
    var selected: Boolean = false,
    var isOfflineSupported: Boolean = false
) : Serializable
