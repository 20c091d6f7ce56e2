package com.bradevia.alllanguagestranslator.ui.activities.phrasebook

import android.content.ClipboardManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.PhraseBookDetails
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main.PhraseBookActivity
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The phrasebook from Settings: categories from the assets, details with a tab per sub-list. */
@RunWith(RobolectricTestRunner::class)
class PhraseBookTest {

    @Before
    fun setUp() = resetDatabase()

    @Test
    fun categoriesOpenTheirPhrasePairsInTabsToCopyAndSpeak() {
        val app = RuntimeEnvironment.getApplication()
        // the app's start leaves the languages (English to Spanish) that the phrasebook reads
        startMain()
        val phraseBook = Robolectric.buildActivity(PhraseBookActivity::class.java,
            Intent(app, PhraseBookActivity::class.java)).setup().get()
        val categories = phraseBook.findViewById<RecyclerView>(R.id.recyclerview)
        idleMainUntil { categories.childCount == 3 }
        assertEquals(listOf("Greetings", "Travel", "Help"),
            (0 until 3).map { categories.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })

        categories.getChildAt(1).findViewById<android.view.View>(R.id.card).performClick()
        val opened = shadowOf(phraseBook).nextStartedActivity
        assertEquals(PhraseBookDetails::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(PhraseBookDetails::class.java, opened).setup().get()
        val tabs = details.findViewById<TabLayout>(R.id.tabLayout)
        idleMainUntil { tabs.tabCount == 2 }
        assertEquals("Travel", details.findViewById<TextView>(R.id.heading).text.toString())
        assertEquals(listOf("Directions", "Transport"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        val phrases = details.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idleMainUntil { phrases.childCount == 2 }
        val row = phrases.getChildAt(0)
        assertEquals("Where is the station?", row.findViewById<TextView>(R.id.textFrom).text.toString())
        assertEquals("Where is the station?", row.findViewById<TextView>(R.id.textTo).text.toString())

        row.findViewById<android.view.View>(R.id.btnCopyTo).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("Where is the station?", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast())

        // the first time, speaking asks for the speed
        phrases.getChildAt(1).findViewById<android.view.View>(R.id.btnSpeakFrom).performClick()
        val speedDialog = ShadowDialog.getLatestDialog()
        speedDialog.findViewById<android.view.View>(R.id.chkBoxSlow).performClick()
        speedDialog.findViewById<android.view.View>(R.id.okBtn).performClick()
        idleMainUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val speech: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // the device's speech engine, with its English voice, reports itself ready
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        shadowOf(speech).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Turn left", shadowOf(speech).lastSpokenText)
    }
}
