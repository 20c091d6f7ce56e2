package com.bradevia.alllanguagestranslator.model.language

import java.io.Serializable

/**
 * Code may be null, and toggling selected changes equals and hashCode.
 */
data class Language(
    var name: String = "",
    var code: String? = null,
    var flag: Int = 0,
    var selected: Boolean = false,
    var isOfflineSupported: Boolean = false
) : Serializable {
    // Some screens write `isSelected` or `setSelected(true)`: both are `selected` (the JVM names
    // keep clear of selected's own getSelected/setSelected).
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) { selected = value }

    @JvmName("select") fun setSelected(value: Boolean) { selected = value }
}
