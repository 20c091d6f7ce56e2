package com.bradevia.alllanguagestranslator.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for work that comes back from other threads. */
fun idleMainUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "the condition was not met in time" }
        Thread.sleep(20)
    }
}
