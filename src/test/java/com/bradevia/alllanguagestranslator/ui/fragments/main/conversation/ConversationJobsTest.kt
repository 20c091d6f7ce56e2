/*
 * Tests MainActivity's Conversation tab. Each side's speak button starts the system speech
 * recognizer. The result is translated, shown as a bubble on that side, spoken by a new
 * TextToSpeech engine, and saved to both the conversation and history tables. Helpers find views
 * inside the single ConversationFragment, feed recognizer results back through the activity's
 * shadow, and call the engine's init listener by hand. Other tests cover language detection, a
 * pair with no translation, offline ML Kit models, the filter dialog and deleting everything, each
 * starting from a reset database.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.model.conversation.Conversation
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.dialogs.delete.DialogDelete
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_filter.DialogFilter
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The Conversation tab: spoken phrases become translated bubbles; filter, clear filter, delete all. */
@RunWith(RobolectricTestRunner::class)
class ConversationJobsTest {

    /**
     * This getter runs on each use, so it never holds a DAO from before setUp reset the database.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).conversationDao()

    @Before
    fun setUp() {
        resetDatabase()
        useLlmStandIn()
    }

    /** The app from its launcher (then [chosen], as a user's earlier choices), on the Conversation tab. */
    private fun openConversationTab(chosen: () -> Unit = {}): MainActivity {
        val main = startMain(chosen).get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_chat
        // Waits for the fragment to attach its adapter; otherwise the helpers below would fail on
        // adapter!!.
        idleMainUntil { list(main).adapter != null }
        return main
    }

    private fun view(main: MainActivity, id: Int): View =
        main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().requireView().findViewById(id)

    private fun list(main: MainActivity) = view(main, R.id.conversationRecyclerView) as RecyclerView

    /** The texts of the bubbles the list shows, each as "from|to". */
    private fun bubbles(main: MainActivity): List<String> {
        val recycler = list(main)
        // Width is exactly 1080 and height may grow to 20000, so every bubble is laid out and
        // findViewHolderForAdapterPosition returns a holder for each position instead of null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        return (0 until recycler.adapter!!.itemCount).map { position ->
            val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
            // Bubbles on the from side show fromLayout with textFrom and textTo. The other side
            // uses the ids ending in R.
            val fromSide = item.findViewById<View>(R.id.fromLayout).visibility == View.VISIBLE
            val from = item.findViewById<TextView>(if (fromSide) R.id.textFrom else R.id.textFromR).text
            val to = item.findViewById<TextView>(if (fromSide) R.id.textTo else R.id.textToR).text
            "$from|$to"
        }
    }

    /** The tab's own [button]: they sit below the list, whose bubbles hold buttons with the same ids. */
    private fun barButton(main: MainActivity, button: Int): View {
        val frame = list(main).parent as View
        // The bar is the view right after the list's frame in the same parent: with the frame at
        // index i, the bar is child i + 1.
        val bar = (frame.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(frame) + 1) }
        return bar.findViewById(button)
    }

    /** Speaks on one side: the button starts the recognizer, which returns the phrase. */
    private fun speak(main: MainActivity, button: Int, phrase: String, language: String?) {
        barButton(main, button).performClick()
        // Offline, the recognizer starts once the pair's model is found present.
        idleMainUntil { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH }
        val started = shadowOf(main).nextStartedActivityForResult
        // language is null when the test does not pin the recognizer's language, as with Detect.
        language?.let { assertEquals(it, started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)) }
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(phrase))
        // The result is delivered for the same Intent the activity started, so it reaches the
        // callback for that request.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    /** The text-to-speech engine made after [previous] starts, as the device's engine calls back; what it spoke. */
    private fun spokenByNewEngine(previous: TextToSpeech?): String {
        // An engine counts only if it differs from previous, so a call made right after an earlier
        // speech waits for the new instance.
        idleMainUntil { ShadowTextToSpeech.getLastTextToSpeechInstance().let { it != null && it !== previous } }
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // onInit is called by hand with SUCCESS, doing what a device's engine does once it is
        // ready. Speech follows only after this call.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleMainUntil { engine.lastSpokenText != null }
        return engine.lastSpokenText
    }

    /**
     * Builds a saved row whose text fields all hold text. The from and to codes each fill two
     * fields.
     */
    private fun conversation(text: String, time: Long, from: String, to: String) =
        Conversation(text, time, text, text, R.raw.autodetect, R.raw.autodetect, from, to, from, to, true, false)

    @Test
    fun spokenPhrasesBecomeSavedTranslatedBubblesOnTheirSide() {
        // Spanish and English are both marked as available to the shadow engine, so speaking
        // either language succeeds.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        val main = openConversationTab()
        assertEquals(View.VISIBLE, view(main, R.id.noItemLayout).visibility)

        var engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The from side asks the recognizer for en-GB.
        speak(main, R.id.speakFromBtn, "good morning", "en-GB")
        // First speech: the speed dialog comes first; NORMAL, and don't show it again.
        idleMainUntil { ShadowDialog.getLatestDialog() is DialogSpeed }
        val speed = ShadowDialog.getLatestDialog()
        speed.findViewById<CompoundButton>(R.id.chkBoxNormal).performClick()
        // With showAgain checked, the dialog does not return before the second speech, which goes
        // straight to the engine below.
        speed.findViewById<CompoundButton>(R.id.showAgain).isChecked = true
        speed.findViewById<View>(R.id.okBtn).performClick()
        assertEquals("buenos días", spokenByNewEngine(engine))
        // This engine becomes the baseline, so the next spokenByNewEngine call waits for one made
        // after it.
        engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals(listOf("good morning|buenos días"), bubbles(main))
        assertEquals(View.GONE, view(main, R.id.noItemLayout).visibility)

        // The other side: Spanish spoken, English shown and spoken, the bubble on the to-side.
        speak(main, R.id.speakToBtn, "gracias", "es")
        assertEquals("thank you", spokenByNewEngine(engine))
        // the engine that spoke before is shut down
        assertTrue(shadowOf(engine).isShutdown)
        // On the to side the first view holds the translation, so that bubble reads "thank
        // you|gracias".
        val shown = listOf("good morning|buenos días", "thank you|gracias")
        assertEquals(shown, bubbles(main))
        // Each spoken phrase goes into History with its own side's pair.
        val history = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao()
        // History rows are written asynchronously. The count is awaited first, and the contents
        // are then compared as a set, so order is ignored.
        idleMainUntil { runBlocking { history.getAllHistoryItems() }.size == 2 }
        assertEquals(setOf("good morning|buenos días|en|es", "gracias|thank you|es|en"), runBlocking { history.getAllHistoryItems() }
            .map { "${it.fromText}|${it.toText}|${it.fromLangCode}|${it.toLangCode}" }.toSet())

        // Saved: the bubbles come back when the tab opens again.
        idleMainUntil { runBlocking { dao.getAllConversationItems() }.size == 2 }
        // A second MainActivity opens the tab afresh, so the two bubbles must come from the table,
        // not from the first screen's list.
        val again = openConversationTab()
        idleMainUntil { list(again).adapter!!.itemCount == 2 }
        assertEquals(shown, bubbles(again))
    }

    @Test
    fun withDetectLanguageTheSpokenLanguageIsIdentifiedAndBecomesTheSource() {
        val app = RuntimeEnvironment.getApplication()
        // The source is set to LANGUAGES[0], which this test treats as Detect, and ttsAdded is set
        // to true before the tab opens.
        val main = openConversationTab {
            LanguagePref(app).saveLangFrom(LANGUAGES[0])
            UtilPref(app).ttsAdded = true
        }
        // nothing is identified yet, so the to-side has no language to translate into
        barButton(main, R.id.speakToBtn).performClick()
        assertEquals(app.getString(R.string.not_exchange), ShadowToast.getTextOfLatestToast())
        // a phrase the identifier can't name is still translated, and its source stays Detect
        speak(main, R.id.speakFromBtn, "12345", null)
        idleMainUntil { list(main).adapter!!.itemCount == 1 }
        // The unidentified phrase is saved with an empty langFromCode, and the saved source keeps
        // a null code.
        assertEquals("", runBlocking { dao.getAllConversationItems() }.single().langFromCode)
        assertEquals(null, LanguagePref(app).getLangFrom()!!.code)

        // A full English sentence, unlike the digits above, is identified as English. English then
        // replaces Detect both on screen and in LanguagePref.
        speak(main, R.id.speakFromBtn, "Good morning, I would like to buy two tickets for the train to the city, please.", null)
        idleMainUntil { list(main).adapter!!.itemCount == 2 }
        assertEquals("English", (view(main, R.id.fromLang) as TextView).text.toString())
        assertEquals("en", LanguagePref(app).getLangFrom()!!.code)
        // maxBy on time picks the newer of the two saved rows, which is the sentence just spoken.
        assertEquals("en", runBlocking { dao.getAllConversationItems() }.maxBy { it.time }.langFromCode)
    }

    @Test
    fun anUntranslatablePairIsReportedWithoutABubble() {
        val app = RuntimeEnvironment.getApplication()
        // the stand-in has no English to French: it answers with an error reply
        val main = openConversationTab { LanguagePref(app).saveLangTO(LANGUAGES.first { it.name == "French" }) }
        speak(main, R.id.speakFromBtn, "good morning", null)
        idleMainUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.translate_not_found), ShadowToast.getTextOfLatestToast())
        // The count stays 0 because the failed translation adds no row.
        assertEquals(0, list(main).adapter!!.itemCount)
    }

    @Test
    @Suppress("DEPRECATION")
    fun offlineTheSpokenSideIsTranslatedByTheModelOfItsOwnPair() {
        val app = RuntimeEnvironment.getApplication()
        val main = openConversationTab { UtilPref(app).ttsAdded = true }
        // The en and es models are downloaded through ML Kit's RemoteModelManager before going
        // offline.
        val downloads = listOf("en", "es").map {
            RemoteModelManager.getInstance().download(TranslateRemoteModel.Builder(it).build(), DownloadConditions.Builder().build())
        }
        idleMainUntil { downloads.all { it.isComplete } }
        // Clearing the active network makes the next translation run with no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        speak(main, R.id.speakToBtn, "gracias", "es")
        idleMainUntil { list(main).adapter!!.itemCount == 1 }
        assertEquals(listOf("thank you|gracias"), bubbles(main))
        val bubble = list(main).findViewHolderForAdapterPosition(0)!!.itemView
        // The badge is visible on this bubble, the one translated with no network.
        assertEquals(View.VISIBLE, bubble.findViewById<View>(R.id.img_google_badge).visibility)
    }

    @Test
    fun filterByDateAndByLanguagesThenClearFilterRestoresTheList() {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        runBlocking {
            // Two rows share en to es and one is fr to de. One row is three days old and two are
            // from now.
            dao.saveConversation(conversation("three days ago", now - 3 * day, "en", "es"))
            dao.saveConversation(conversation("today in French", now, "fr", "de"))
            dao.saveConversation(conversation("today", now, "en", "es"))
        }
        val main = openConversationTab()
        idleMainUntil { list(main).adapter!!.itemCount == 3 }

        // Opens the filter dialog, sets both switches, picks the day three days back and applies
        // the filter. It returns the shown from-texts sorted, since the list's order is not under
        // test.
        fun filter(byDate: Boolean, byLanguages: Boolean, count: Int): List<String> {
            view(main, R.id.filterBtn).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DialogFilter
            dialog.findViewById<CompoundButton>(R.id.dateFilterSwitch).isChecked = byDate
            dialog.findViewById<CompoundButton>(R.id.languageFilterSwitch).isChecked = byLanguages
            // The day tapped in the calendar: three days ago.
            val picked = Calendar.getInstance().apply { timeInMillis = now - 3 * day }
            // onSelectedDayChange is called directly, as CalendarView's listener would be, with
            // Calendar's 0-based month.
            dialog.onSelectedDayChange(dialog.findViewById<CalendarView>(R.id.calendarView),
                picked[Calendar.YEAR], picked[Calendar.MONTH], picked[Calendar.DAY_OF_MONTH])
            dialog.findViewById<View>(R.id.filterBtn).performClick()
            // Waits for clearFilter to show, which marks a filter as active, and for the expected
            // row count.
            idleMainUntil { view(main, R.id.clearFilter).visibility == View.VISIBLE && list(main).adapter!!.itemCount == count }
            return bubbles(main).map { it.substringBefore("|") }.sorted()
        }

        // Clearing must bring back all three rows and show filterBtn again.
        fun clearFilter() {
            view(main, R.id.clearFilter).performClick()
            idleMainUntil { list(main).adapter!!.itemCount == 3 }
            assertEquals(View.VISIBLE, view(main, R.id.filterBtn).visibility)
        }

        // By date alone only the three-day-old row remains. By languages alone the two en to es
        // rows remain and the fr to de one is dropped. With both, only their intersection is left:
        // one row.
        assertEquals(listOf("three days ago"), filter(byDate = true, byLanguages = false, count = 1))
        // The delete button is hidden while a filter is on.
        assertEquals(View.GONE, view(main, R.id.deleteBtn).visibility)
        clearFilter()
        assertEquals(listOf("three days ago", "today"), filter(byDate = false, byLanguages = true, count = 2))
        clearFilter()
        assertEquals(listOf("three days ago"), filter(byDate = true, byLanguages = true, count = 1))
        clearFilter()
    }

    @Test
    fun deleteAllEmptiesTheListAndTheTable() {
        runBlocking { dao.saveConversation(conversation("hello", System.currentTimeMillis(), "en", "es")) }
        val main = openConversationTab()
        idleMainUntil { list(main).adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, view(main, R.id.deleteBtn).visibility)

        view(main, R.id.deleteBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogDelete
        // okBtn confirms the delete dialog.
        dialog.findViewById<View>(R.id.okBtn).performClick()
        idleMainUntil { list(main).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, view(main, R.id.noItemLayout).visibility)
        assertEquals(View.GONE, view(main, R.id.deleteBtn).visibility)
        // The table is checked as well as the list, so the deletion must reach the database.
        assertTrue(runBlocking { dao.getAllConversationItems() }.isEmpty())
    }
}
