package com.bradevia.alllanguagestranslator.ui.activities.languages

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.ui.activities.launcher.LauncherActivity
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGE
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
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

/** The app language from Settings: the restart dialog, the choice saved, the launcher's locale. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Before
    fun setUp() = resetDatabase()

    /** restartApplication ends the process: here System.exit throws instead of ending the test JVM. */
    private class ExitRefused : SecurityException("System.exit")

    @Suppress("DEPRECATION", "removal")
    private fun refusingExit(block: () -> Unit): Boolean {
        var exitAsked = false
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(permission: Permission) {}
            override fun checkExit(status: Int) { exitAsked = true; throw ExitRefused() }
        })
        try {
            block()
        } catch (thrown: Throwable) {
            // the looper may hand the throw on wrapped
            if (generateSequence(thrown) { it.cause }.none { it is ExitRefused }) throw thrown
        } finally {
            System.setSecurityManager(null)
        }
        return exitAsked
    }

    @Test
    fun chosenLanguageIsSavedOnRestartAndTheLauncherAppliesIt() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java)).setup().get()
        screen.findViewById<android.view.View>(R.id.spanishLayout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You need to restart your application due to change in language.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(screen.findViewById<RadioButton>(R.id.radioSpanish).isChecked)
        assertEquals("", UtilPref(app).getLanguage())

        assertTrue(refusingExit {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        })
        assertEquals("es", UtilPref(app).getLanguage())
        assertEquals("es", LANGUAGE)
        assertTrue(screen.findViewById<RadioButton>(R.id.radioSpanish).isChecked)
        assertTrue(screen.isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // the next start
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", launcher.resources.configuration.locales[0].language)
    }
}
