/*
 * Starts VoiceInputActivity the way the notification's Voice action opens it, then plays the
 * speech recognizer's callbacks through Robolectric shadows. The tests check the translated text,
 * the copy button, the text-to-speech engines, and how the microphone permission shapes the
 * screen. setUp empties the database, resets Dexter and calls useLlmStandIn before each test.
 * openVoiceScreen grants the permission before the activity is built, so the grant is already in
 * place when setup runs.
 */
package com.bradevia.alllanguagestranslator.ui.activities.voice_translate

import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import android.Manifest
import android.content.ClipboardManager
import android.os.Bundle
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.resetDexter
import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.bradevia.alllanguagestranslator.ui.fragments.main.setting.answerDexter
import com.bradevia.alllanguagestranslator.ui.fragments.main.setting.switchNotificationOn
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceInputJobsTest {

    @Before
    fun setUp() {
        resetDatabase()
        resetDexter()
        useLlmStandIn()
    }

    /** The notification's Voice action starts the screen; Dexter asks for the microphone. */
    private fun openVoiceScreen(microphoneGranted: Boolean): ActivityController<VoiceInputActivity> {
        // The action is picked by its title. single fails the test if the notification has no
        // Voice action or more than one.
        val voice = switchNotificationOn().actions.single { it.title == "Voice" }
        if (microphoneGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The PendingIntent's saved Intent is the one the notification would fire, so the activity
        // starts with the same extras.
        val controller = Robolectric.buildActivity(VoiceInputActivity::class.java, shadowOf(voice.actionIntent).savedIntent)
            .setup()
        // Dexter is answered only after setup, once the activity has been created and made its
        // request.
        answerDexter(microphoneGranted)
        return controller
    }

    private fun touch(view: View, action: Int) {
        val time = SystemClock.uptimeMillis()
        // Event time and down time are equal, so each call is a separate touch at the view's
        // top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0f, 0f, 0))
    }

    @Test
    fun aSpokenPhraseIsTranslatedShownAndCopied() {
        val controller = openVoiceScreen(microphoneGranted = true)
        val activity = controller.get()
        touch(activity.binding.btnSpeak, MotionEvent.ACTION_DOWN)
        touch(activity.binding.btnSpeak, MotionEvent.ACTION_UP)
        // The recognizer hears the phrase: partial results while speaking, then the final one.
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("I want a coffee")) }
        // This is the shadow of the recognizer the activity created last; the triggers below call
        // its listener.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnPartialResults(heard)
        recognizer.triggerOnResults(heard)

        // The translation arrives asynchronously, so the main looper is idled until the text view
        // is filled.
        idleMainUntil { activity.binding.translatedText.text.isNotEmpty() }
        assertEquals("Quiero un café", activity.binding.translatedText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.textLayout.visibility)

        activity.binding.btnCopy.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Quiero un café", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // speaking it again binds a new engine and shuts the one before down
        UtilPref(activity).ttsAdded = true
        // With ttsAdded true, each click creates a TextToSpeech instance, which the shadow records
        // as the latest.
        activity.binding.textToSpeechBtn.performClick()
        val firstEngine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        activity.binding.textToSpeechBtn.performClick()
        val secondEngine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertTrue(secondEngine !== firstEngine && shadowOf(firstEngine).isShutdown)
        // a return to the screen builds a new recognizer and destroys the one before; leaving ends both
        controller.pause().resume()
        // Resuming asks for the microphone again, so Dexter is answered once more before the new
        // recognizer is checked.
        answerDexter(true)
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()) !== recognizer && recognizer.isDestroyed)
        val latest = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        controller.pause().stop().destroy()
        assertTrue(latest.isDestroyed && shadowOf(secondEngine).isShutdown)
    }

    @Test
    fun withTheMicrophoneDeniedTheButtonIsOffAndThePermissionButtonShows() {
        val activity = openVoiceScreen(microphoneGranted = false).get()
        assertFalse(activity.binding.btnSpeak.isEnabled)
        assertEquals(View.VISIBLE, activity.binding.permissionButton.visibility)
        // The toast is compared with the audio_permission resource string, not a fixed literal.
        assertEquals(activity.getString(R.string.audio_permission), ShadowToast.getTextOfLatestToast())
    }
}
