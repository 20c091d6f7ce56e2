/*
 * Holds nullable err, result and from strings, each defaulting to null, and is serializable.
 */
package com.bradevia.alllanguagestranslator.model.response

import java.io.Serializable

data class Response(
    val err: String? =null,
    val result: String?=null,
    val from: String?=null
): Serializable
