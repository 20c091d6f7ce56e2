/*
 * Presses back on Main's Home tab across app starts and checks when the rating dialog appears and
 * what its buttons do. Each startMain builds a new Main, while UtilPref keeps ratingCount and
 * ratingStars, so the count grows across starts within a test. The first test rates four stars and
 * expects the store to open and Main to finish. The second test checks that back on Settings is
 * not counted and that cancel finishes without opening anything. It also checks that a later press
 * does not show the dialog again.
 */
package com.bradevia.alllanguagestranslator.ui.activities.main

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.ui.dialogs.rating.DialogRating
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Back on Home: the first two presses leave the app, the third asks for a rating. */
@RunWith(RobolectricTestRunner::class)
class RatingOnBackTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetDatabase()

    /**
     * Counts every rating dialog shown so far in this test, not just the latest.
     */
    private fun ratingDialogsShown() = ShadowDialog.getShownDialogs().count { it is DialogRating }

    private fun MainActivity.pressBack() {
        // Both key down and key up are sent, since the activity acts on back at the up event. The
        // looper is then idled so posted work runs.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theThirdBackOnHomeAsksForARatingThatIsStoredAndOpensTheStore() {
        // Presses one and two: each Main just leaves, with no dialog.
        repeat(2) {
            val main = startMain().get()
            main.pressBack()
            assertEquals(0, ratingDialogsShown())
        }
        val main = startMain().get()
        main.pressBack()
        // On the third press Main stays open and shows the dialog instead.
        assertFalse(main.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as DialogRating
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        dialog.findViewById<View>(R.id.btnRate).performClick()

        assertEquals(4, UtilPref(app).ratingStars)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent uses the market scheme with this app's package name.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun onlyBackOnHomeCountsAndTheDialogComesOnce() {
        val settings = startMain().get()
        settings.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
        settings.pressBack()
        // Back on Settings leaves the count at 0.
        assertEquals(0, UtilPref(app).ratingCount)
        settings.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_home
        settings.pressBack()
        assertEquals(1, UtilPref(app).ratingCount)

        // Sets the stored count to 2, so the next back press on Home is the third.
        UtilPref(app).ratingCount = 2
        val cancelled = startMain().get()
        cancelled.pressBack()
        (ShadowDialog.getLatestDialog() as DialogRating).findViewById<View>(R.id.cancelBtn).performClick()
        assertTrue(cancelled.isFinishing)
        assertEquals(0, UtilPref(app).ratingStars)
        // Cancelling stores no stars and opens no store.
        assertNull(shadowOf(cancelled).nextStartedActivity)

        val later = startMain().get()
        later.pressBack()
        // Still one dialog shown: the one cancelled above. Once it has appeared, a later press
        // does not show it again.
        assertEquals(1, ratingDialogsShown())
    }
}
