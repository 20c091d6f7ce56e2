package com.bradevia.alllanguagestranslator

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The start command (tools/start.sh): starts the app as Android would, with App and the launcher
 * activity from the manifest, lets the splash move on, and prints what the screen shows.
 * Not part of the test run (pom.xml excludes it); tools/start.sh runs it on its own.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        printScreen(launcher.get())
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(launcher.get()).nextStartedActivity ?: error("the launcher did not move on")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        printScreen(main.get())
    }

    private fun printScreen(activity: Activity) {
        println("=== ${activity.javaClass.simpleName} ===")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // views outside the window (the pager's other tabs) are not on the screen
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView) {
            val text = view.text.ifBlank { view.hint ?: "" }.toString().replace('\n', ' ')
            if (text.isNotBlank()) println("  " + text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
