/*
 * Picks French on LanguageActivity, confirms the restart dialog, and checks what is saved and how
 * the next start looks. Confirming calls System.exit. The click therefore runs under a
 * SecurityManager that turns the exit into an exception and records that exit was asked. After
 * confirming, the stored language and LANGUAGE are fr, the screen finishes, and the launcher is
 * started. The test then starts Main with startMain and expects French titles on the bottom
 * navigation and the Translate button.
 */
package com.bradevia.alllanguagestranslator.ui.activities.languages

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeFragment
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGE
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.security.Permission
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app language from Settings: the restart dialog, the choice saved, the next start in that language. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /**
     * Main, started at the end of the test, opens the database, so each test gets a fresh one.
     */
    @Before
    fun setUp() = resetDatabase()

    /** restartApplication ends the process: here System.exit throws instead of ending the test JVM. */
    private class ExitRefused : SecurityException("System.exit")

    @Suppress("DEPRECATION", "removal")
    private fun refusingExit(block: () -> Unit): Boolean {
        // Set in checkExit, so the result shows exit was asked even when the throw is swallowed
        // before reaching the catch below.
        var exitAsked = false
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission passes, so only exit is refused.
            override fun checkPermission(permission: Permission) {}
            override fun checkExit(status: Int) { exitAsked = true; throw ExitRefused() }
        })
        try {
            block()
        } catch (thrown: Throwable) {
            // the looper may hand the throw on wrapped
            if (generateSequence(thrown) { it.cause }.none { it is ExitRefused }) throw thrown
        } finally {
            // Cleared in finally, so a failing block does not leave exit refused for later tests.
            System.setSecurityManager(null)
        }
        return exitAsked
    }

    @Test
    fun chosenLanguageIsSavedOnRestartAndMainThenShowsItsStrings() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java)).setup().get()
        screen.findViewById<android.view.View>(R.id.frenchLayout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You need to restart your application due to change in language.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Tapping French only opens the dialog. The radio button and the saved language must
        // change only after confirming.
        assertFalse(screen.findViewById<RadioButton>(R.id.radioFrench).isChecked)
        assertEquals("", UtilPref(app).getLanguage())

        assertTrue(refusingExit {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The exit may come from posted work, so the main looper is run inside the guarded
            // block.
            shadowOf(Looper.getMainLooper()).idle()
        })
        assertEquals("fr", UtilPref(app).getLanguage())
        // LANGUAGE is a shared value the app reads elsewhere, and it must change along with the
        // preference.
        assertEquals("fr", LANGUAGE)
        assertTrue(screen.findViewById<RadioButton>(R.id.radioFrench).isChecked)
        assertTrue(screen.isFinishing)
        // The restart goes through LauncherActivity, as a cold start would.
        assertEquals(LauncherActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // the next start, through the launcher as the app restarts, shows Main in French
        val main = startMain().get()
        // After the launcher and Main have started, the default locale is French, so resources
        // resolve to the French strings.
        assertEquals("fr", Locale.getDefault().language)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(listOf("Accueil", "Conversation", "Chat IA", "Historique", "Paramètres"),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The Translate button's label is its first child.
        assertEquals("Traduire", (home.binding.btnTranslate.getChildAt(0) as TextView).text.toString())
    }
}
