package com.bradevia.alllanguagestranslator.testing

import com.karumi.dexter.Dexter

/** Dexter keeps one request at a time in a static instance: drop one an earlier test left open. */
fun resetDexter() {
    Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
