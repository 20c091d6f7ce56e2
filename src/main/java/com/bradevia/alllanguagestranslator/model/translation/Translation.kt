/*
 * Wraps an optional Response with saved and offline flags, both false by default.
 */
package com.bradevia.alllanguagestranslator.model.translation

import com.bradevia.alllanguagestranslator.model.response.Response
import java.io.Serializable

data class Translation(
    var response: Response?=null,
    val isSaved:Boolean = false,
    val isOfflineResponse: Boolean = false
): Serializable
