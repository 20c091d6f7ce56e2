package com.bradevia.alllanguagestranslator

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.LanguageChoose
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang.ToLanguage
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The start command (tools/start.sh): starts the app as Android would, with App and the launcher
 * activity from the manifest, lets the splash move on, picks the languages on a fresh start as a
 * new user does, and prints what each screen shows.
 * Not part of the test run (pom.xml excludes it); tools/start.sh runs it on its own.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        printScreen(launcher.get())
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        val first = shadowOf(launcher.get()).nextStartedActivity ?: error("the launcher did not move on")
        // A fresh start opens the chooser: the user goes on to the target tab, picks the default
        // target (Spanish, as setDefaultLanguage would) and presses Done
        val chooser = Robolectric.buildActivity(LanguageChoose::class.java, first).setup().get()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        printScreen(chooser)
        val proceed = chooser.findViewById<TextView>(R.id.btnProceed)
        proceed.performClick()
        idleMainUntil { proceed.text == "Done" }
        val toTab = chooser.supportFragmentManager.fragments.first { it is ToLanguage }.requireView()
        toTab.findViewById<EditText>(R.id.etSearch).setText(LANGUAGES[93].name)
        val list = toTab.findViewById<RecyclerView>(R.id.recycler_view)
        idleMainUntil { list.childCount == 2 } // Spanish and Spanish (Mexico)
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        printScreen(chooser)
        proceed.performClick()
        val next = shadowOf(chooser).nextStartedActivity ?: error("Done did not move on")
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
