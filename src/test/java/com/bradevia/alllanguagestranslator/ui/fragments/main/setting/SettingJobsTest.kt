/*
 * Robolectric tests for the Settings tab: the notification switch, its POST_NOTIFICATIONS handling
 * through Dexter, and the rating dialog. openSettings launches the main activity and selects the
 * tab. answerDexter pulls Dexter's started activity from the application's queue and answers its
 * permission request. switchNotificationOn grants the permission before clicking, so it reads the
 * posted notification directly. setUp clears the database and Dexter state before every test. Each
 * helper idles the main looper, so posted work has run before any assertion.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.setting

import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.startMain
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.resetDexter
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.dialogs.rating.DialogRating
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.karumi.dexter.DexterActivity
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
import org.robolectric.shadows.ShadowToast

/** Starts the app from its launcher and opens the Settings tab through the bottom bar. */
fun openSettings(): SettingFragment {
    val main = startMain().get()
    // Setting selectedItemId runs the bar's selection handling as a tap would, but the fragment
    // transaction only runs once the looper idles below.
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
    shadowOf(Looper.getMainLooper()).idle()
    // single() throws unless exactly one SettingFragment was added.
    return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
}


/** Dexter asks through its own activity (only while not granted): the user answers its request. */
fun answerDexter(granted: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    // nextStartedActivity removes each intent from the queue and gives null once it is empty,
    // which ends the sequence; intents queued ahead of Dexter's are consumed and dropped.
    val intent = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == DexterActivity::class.java.name }
    if (intent != null) {
        // setup() moves the activity through create, start and resume, where it makes its request;
        // if nothing was requested, lastRequestedPermission is null and no answer is sent.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, intent).setup().get()
        shadowOf(dexter).lastRequestedPermission?.let { request ->
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // Every requested permission gets the same answer, e.g. two permissions with granted
            // false give [DENIED, DENIED].
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { result })
        }
    }
    // The looper is idled even when no Dexter intent was found, so the fragment's follow-up work
    // still runs.
    shadowOf(Looper.getMainLooper()).idle()
}

/** With POST_NOTIFICATIONS granted, turns the Settings switch on and returns the posted notification. */
fun switchNotificationOn(settings: SettingFragment = openSettings()): Notification {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    settings.requireView().findViewById<View>(R.id.switchNotification).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // 101 is the id the notification is expected under; if nothing is posted there, the null fails
    // the non-null return right here.
    return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101)
}

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @Before
    fun setUp() {
        resetDatabase()
        resetDexter()
    }

    @Test
    fun theSwitchPostsTheOngoingNotificationWithItsThreeActionsAndOffCancelsIt() {
        val app = RuntimeEnvironment.getApplication()
        val settings = openSettings()
        val notification = switchNotificationOn(settings)
        // The infix and binds tighter than !=, so this checks that the ongoing bit is set.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(listOf("Search", "OCR", "Voice"), notification.actions.map { it.title.toString() })
        assertTrue(UtilPref(app).getNotification())

        // No looper idle follows this second click, so turning the switch off must cancel the
        // notification and store the setting during the click itself.
        settings.requireView().findViewById<View>(R.id.switchNotification).performClick()
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
        assertFalse(UtilPref(app).getNotification())
    }

    @Test
    fun withoutPermissionTheSwitchStaysOffAndADenialIsExplainedOrLeadsToTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The same switch is clicked twice below, once for each kind of denial.
        val switch = openSettings().requireView().findViewById<View>(R.id.switchNotification)
        // Denied once: the system would show its prompt again, so a toast says why it is needed.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        switch.performClick()
        answerDexter(granted = false)
        assertEquals(app.getString(R.string.notification_permission_required), ShadowToast.getTextOfLatestToast())

        // Denied for good: only the app's settings page can grant it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        switch.performClick()
        answerDexter(granted = false)
        // The cast fails if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the start of the message is fixed, so its remaining wording may change.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Notification permission is required"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button must open this app's details page, whose data is "package:" plus the
        // package name.
        val settingsPage = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settingsPage.action)
        assertEquals("package:" + app.packageName, settingsPage.dataString)

        // After both denials, nothing may have turned on: the switch, the stored setting and the
        // posted notifications all stay off.
        assertFalse((switch as CompoundButton).isChecked)
        assertFalse(UtilPref(app).getNotification())
        assertEquals(0, manager.size())
    }

    @Test
    fun aRatingIsSavedEvenWhereNoAppStoreOpensItsLink() {
        val settings = openSettings()
        val app = RuntimeEnvironment.getApplication()
        // a device with no app store: nothing handles the market link
        shadowOf(app).checkActivities(true)
        settings.requireView().findViewById<View>(R.id.btnScore).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogRating
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        dialog.findViewById<View>(R.id.btnRate).performClick()
        // The 5f set on the bar is stored as 5 whole stars, and the dialog must close.
        assertEquals(5, UtilPref(app).ratingStars)
        assertFalse(dialog.isShowing)
    }
}
