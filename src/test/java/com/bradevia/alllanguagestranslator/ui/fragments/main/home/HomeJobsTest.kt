/*
 * Drives the Home screen's features from a freshly started MainActivity under Robolectric:
 * translation through the endpoint named by the llm.api.url system property, reuse of history,
 * picking, swapping and detecting languages, copy, clear, share and send, speech output and input,
 * and translation of clipboard text on return. setUp empties the database and records the endpoint
 * URL, so that tests which point the JVM-wide property at dead or misbehaving servers can have it
 * restored in tearDown. Most translations go through the translate helper. It fills the input,
 * clears the output and the toasts, clicks a button, then idles the main looper until either a
 * result or a toast appears. Assertions then read the views, the toasts, LanguagePref, UtilPref
 * and the history table.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import com.bradevia.alllanguagestranslator.testing.startMain
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.dialogs.clear_text.DialogClearText
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** Issue 7: Home's jobs from the app's start, through the LLM stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * URL that llm.api.url holds right after useLlmStandIn(). tearDown writes it back, because
     * system properties outlive a single test in the JVM.
     */
    private lateinit var apiUrl: String

    @Before
    fun setUp() {
        resetDatabase()
        useLlmStandIn()
        // The !! makes setUp fail at once if the property is unset. Otherwise tearDown would pass
        // null to System.setProperty, which rejects a null value.
        apiUrl = System.getProperty("llm.api.url")!!
        // IS_EXTERNALY_COPIED is a top-level variable that keeps its value between tests, so each
        // test starts with it set to true.
        IS_EXTERNALY_COPIED = true
    }

    @After
    fun tearDown() {
        System.setProperty("llm.api.url", apiUrl)
    }

    /**
     * The application of the current Robolectric run, used for strings and for the database; a
     * getter, so it is looked up on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clearing translatedText and the toasts first lets the wait below tell a fresh outcome from a
     * leftover one. The returned text is empty when the run ended in a toast instead of a
     * translation. The button defaults to btnTranslate; callers pass translateAgain to force a
     * call to the endpoint.
     */
    private fun translate(home: HomeFragment, text: String, button: View = home.binding.btnTranslate): String {
        home.binding.unTranslatedText.setText(text)
        home.binding.translatedText.setText("")
        ShadowToast.reset()
        button.performClick()
        idleMainUntil { home.binding.translatedText.text.isNotEmpty() || ShadowToast.getTextOfLatestToast() != null }
        return home.binding.translatedText.text.toString()
    }

    /**
     * Reads every history row synchronously inside runBlocking, so assertions and idleMainUntil
     * conditions can poll the table directly.
     */
    private fun history() = runBlocking { AppDatabase.getDatabase(app).historyDao().getAllHistoryItems() }

    @Test
    fun translateSavesOnceThenHistoryAnswersAndTranslateAgainAsksTheApi() {
        val home = startMain().get().home
        assertEquals("Hola", translate(home, "Hello"))
        idleMainUntil { history().size == 1 }
        val row = history().single()
        // The row keeps the source lower-cased ("Hello" becomes "hello") with the codes en and es,
        // the pair a fresh start uses here.
        assertEquals(listOf("hello", "Hola", "en", "es"), listOf(row.fromText, row.toText, row.fromLangCode, row.toLangCode))

        // with the API gone, the same text (other case, spaces) comes from history, and its time moves
        System.setProperty("llm.api.url", "http://127.0.0.1:9/v1/chat/completions")
        // Lets the clock move on, so the reused row's new time can be strictly greater than
        // row.time.
        Thread.sleep(5)
        // " HELLO " matches the saved "hello" once trimmed and lower-cased. With nothing answering
        // at the endpoint, "Hola" can only come from history.
        assertEquals("Hola", translate(home, " HELLO "))
        idleMainUntil { history().single().time > row.time }

        // "translate again" asks the API: no reply gives its message and the button comes back
        assertEquals("", translate(home, "hello", home.binding.translateAgain))
        // An unreachable endpoint gives this toast. The visible button frame and the hidden
        // progress bar show that the loading state was undone.
        assertEquals("Network error. Please check your connection.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, home.binding.translateBtnFrame.visibility)
        assertEquals(View.GONE, home.binding.pgBar.visibility)
        // The failed call adds no row and removes none, so the one row from the first translation
        // remains.
        assertEquals(1, history().size)
    }

    @Test
    fun emptyInputAnUntranslatablePairABadReplyAndATimeOutShowTheirMessages() {
        val home = startMain().get().home
        // Empty input never reaches the endpoint: the helper's wait ends on the prompt toast, and
        // the output stays empty.
        assertEquals("", translate(home, ""))
        assertEquals(app.getString(R.string.enter_text_for_translate), ShadowToast.getTextOfLatestToast())

        // the stand-in has no English to French: its error reply is a failure, not the text back
        pickLanguage(home.binding.btnTo, "French")
        assertEquals("", translate(home, "The car is red"))
        assertEquals(app.getString(R.string.translate_not_found), ShadowToast.getTextOfLatestToast())
        // Goes back to Spanish, so the requests below ask for the default pair again.
        pickLanguage(home.binding.btnTo, "Spanish")

        // Port 0 lets the system pick a free port, which is read back from server.address.port. A
        // backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "<html>Bad gateway</html>".toByteArray()
            // Every request gets a 502 with an HTML body instead of a normal reply. The app
            // reports translate_not_found for it, as for the unsupported pair, and restores the
            // translate button.
            exchange.sendResponseHeaders(502, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            System.setProperty("llm.api.url", "http://127.0.0.1:${server.address.port}/v1/chat/completions")
            assertEquals("", translate(home, "hello"))
            assertEquals(app.getString(R.string.translate_not_found), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, home.binding.translateBtnFrame.visibility)
        } finally {
            // Sits in finally, so the server is stopped even when an assertion fails; the 0 means
            // it does not wait for open exchanges.
            server.stop(0)
        }
        // a server that takes the request and never answers: OkHttp's read time-out
        java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { silent ->
            System.setProperty("llm.api.url", "http://127.0.0.1:${silent.localPort}/v1/chat/completions")
            // The socket accepts the connection (backlog 1), but nothing ever reads or replies, so
            // the request hangs until the client gives up. The helper's wait then ends on the
            // time-out toast.
            assertEquals("", translate(home, "hello"))
            assertEquals("Connection timed out. Please try again.", ShadowToast.getTextOfLatestToast())
        }
    }

    /** Opens the button's language dialog, searches it and taps the first language found. */
    private fun pickLanguage(button: View, query: String) {
        button.performClick()
        // The dialog the click just opened is the latest one shown.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // the from dialog lists every language, the to dialog all but Detect Language
        val all = if (button.id == R.id.btnFrom) LANGUAGES.size else LANGUAGES.size - 1
        // Waiting for the full list first means the rows are loaded before the search is typed, so
        // "fewer than all" below can only come from the filter.
        idleMainUntil { list.adapter!!.itemCount == all }
        dialog.findViewById<EditText>(R.id.etSearch).setText(query)
        // Checks both the shrunk count and the bound first row, so the click below lands on a view
        // holder that already shows a matching name.
        idleMainUntil {
            list.adapter!!.itemCount < all &&
                list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.name)?.text?.startsWith(query) == true
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a language closes its dialog.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun languagesArePickedSwappedSuggestedAndDetected() {
        val main = startMain().get()
        val home = main.home
        pickLanguage(home.binding.btnFrom, "German")
        // The choice is stored in LanguagePref and also shown on the screen.
        assertEquals("German", LanguagePref(main).getLangFrom()!!.name)
        assertEquals("German", home.binding.fromLang.text.toString())

        home.binding.unTranslatedText.setText("Hallo")
        home.binding.translatedText.setText("Hola")
        // Swapping exchanges both the languages and the texts: German to Spanish becomes Spanish
        // to German, and "Hallo"/"Hola" trade places.
        home.binding.swipe.performClick()
        assertEquals(listOf("Spanish", "German"), listOf(LanguagePref(main).getLangFrom()!!.name, LanguagePref(main).getLangTo()!!.name))
        assertEquals(listOf("Hola", "Hallo"), listOf(home.binding.unTranslatedText.text.toString(), home.binding.translatedText.text.toString()))
        // swapped texts are no translation the heart could save
        home.binding.favBtn.performClick()
        assertEquals(app.getString(R.string.not_yet_translated), ShadowToast.getTextOfLatestToast())

        // typing English while the source is Spanish suggests English; tapping it adopts it
        home.binding.unTranslatedText.setText("The weather is very nice today and we are going to the beach")
        // The suggestion appears asynchronously, so the test waits until langPredictLayout is
        // visible and offers English.
        idleMainUntil { home.binding.langPredictLayout.visibility == View.VISIBLE && home.binding.fromLangName.text.startsWith("English") }
        home.binding.langPredictLayout.performClick()
        assertEquals("en", LanguagePref(main).getLangFrom()!!.code)

        // Detect Language is no target
        home.binding.btnTo.performClick()
        val toDialog = ShadowDialog.getLatestDialog()
        toDialog.findViewById<EditText>(R.id.etSearch).setText("Detect")
        // Searching "Detect" in the target dialog finds no rows, which matches the LANGUAGES.size
        // - 1 count pickLanguage expects for that dialog.
        idleMainUntil { toDialog.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 0 }
        // No row can be tapped, so the dialog is dismissed by hand.
        toDialog.dismiss()

        // auto-detect: swap is refused; the language identified for the reply becomes the source
        pickLanguage(home.binding.btnTo, "Spanish")
        pickLanguage(home.binding.btnFrom, "Detect")
        ShadowToast.reset()
        home.binding.swipe.performClick()
        // While the source is Detect Language, a swap is refused with not_exchange.
        assertEquals(app.getString(R.string.not_exchange), ShadowToast.getTextOfLatestToast())
        val text = "The weather is very nice today and we are going to the beach"
        assertTrue(translate(home, text).isNotEmpty())
        // After the reply, English is both stored as the source and set on the fragment.
        assertEquals("en", LanguagePref(main).getLangFrom()!!.code)
        assertEquals("en", home.fromLanguage!!.code)
        // The saved row carries the detected code and the lower-cased text.
        idleMainUntil { history().any { it.fromLangCode == "en" && it.fromText == text.lowercase() } }

        // a text the identifier can't name is translated and saved with no source code
        pickLanguage(home.binding.btnFrom, "Detect")
        // "12345" comes back unchanged, and its row is saved with an empty fromLangCode.
        assertEquals("12345", translate(home, "12345"))
        idleMainUntil { history().any { it.fromText == "12345" } }
        assertEquals("", history().single { it.fromText == "12345" }.fromLangCode)
    }

    @Test
    fun copyClearShareAndSend() {
        val main = startMain().get()
        val home = main.home
        // Each copy replaces the clipboard's primary clip, so item 0 always holds the latest
        // copied side.
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        home.binding.unTranslatedText.setText("hello")
        home.binding.translatedText.setText("hola")
        home.binding.copyTranslated.performClick()
        assertEquals("hola", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
        home.binding.copyUntranslated.performClick()
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())

        home.binding.btnShare.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a send intent whose EXTRA_TEXT is the translated text.
        assertEquals("hola", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
        home.binding.whatsAppBtn.performClick()
        // In this environment the WhatsApp and Messenger buttons end in the toasts asserted here,
        // not in a started activity.
        assertEquals(app.getString(R.string.whatsapp_found), ShadowToast.getTextOfLatestToast())
        home.binding.messengerBtn.performClick()
        assertEquals(app.getString(R.string.messenger_found), ShadowToast.getTextOfLatestToast())
        home.binding.chatAppBtn.performClick()
        val sms = shadowOf(main).nextStartedActivity
        // The chat button starts an sms: intent that carries the translated text as sms_body.
        assertEquals("sms:", sms.dataString)
        assertEquals("hola", sms.getStringExtra("sms_body"))

        // clear, answered "no": only the source goes
        home.binding.btnReset.performClick()
        // With clearAll left unticked, okBtn clears only the source text.
        ShadowDialog.getLatestDialog().let { assertTrue(it is DialogClearText); it.findViewById<View>(R.id.okBtn).performClick() }
        assertEquals(listOf("", "hola"), listOf(home.binding.unTranslatedText.text.toString(), home.binding.translatedText.text.toString()))
        home.binding.copyUntranslated.performClick()
        // Copying the now empty source gives text_not_found instead of copying.
        assertEquals(app.getString(R.string.text_not_found), ShadowToast.getTextOfLatestToast())
        // clear, answered "yes": both sides go
        home.binding.unTranslatedText.setText("hello")
        home.binding.btnReset.performClick()
        ShadowDialog.getLatestDialog().let {
            // Ticking clearAll before okBtn makes the same dialog clear both sides.
            it.findViewById<CheckBox>(R.id.clearAll).isChecked = true
            it.findViewById<View>(R.id.okBtn).performClick()
        }
        assertEquals(listOf("", ""), listOf(home.binding.unTranslatedText.text.toString(), home.binding.translatedText.text.toString()))
    }

    @Test
    fun speakAsksTheSpeedUntilItsBoxIsTickedThenSpeaksInTheLanguage() {
        val controller = startMain()
        val main = controller.get()
        val home = main.home
        home.binding.unTranslatedText.setText("hello")
        home.binding.translatedText.setText("hola")
        // Only Spanish gets voice data here, so speaking the Spanish output succeeds and the
        // English source later does not.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        home.binding.textToSpeechToBtn.performClick()
        val speed = ShadowDialog.getLatestDialog()
        assertTrue(speed is DialogSpeed)
        // Slow stores a speed of 0.5f in UtilPref; showAgain is the box that stops the dialog from
        // coming back.
        speed.findViewById<CompoundButton>(R.id.chkBoxSlow).isChecked = true
        speed.findViewById<CompoundButton>(R.id.showAgain).isChecked = true
        speed.findViewById<View>(R.id.okBtn).performClick()
        assertEquals(0.5f, UtilPref(main).getTTSSpeed())
        // the engine reports that it is ready, as the device's would
        val firstEngine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val engine = shadowOf(firstEngine)
        // Robolectric's engine does not call onInit by itself. Text is spoken only after the init
        // callback reports SUCCESS.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("hola", engine.lastSpokenText)

        // the box is ticked: no dialog; a language without voice data says so
        home.binding.textToSpeechFromBtn.performClick()
        // The latest dialog is still the speed dialog, so no new one opened.
        assertTrue(ShadowDialog.getLatestDialog() === speed)
        val secondEngine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Each speak creates a fresh engine and shuts the previous one down.
        assertTrue(secondEngine !== firstEngine && shadowOf(firstEngine).isShutdown)
        shadowOf(secondEngine).onInitListener.onInit(TextToSpeech.SUCCESS)
        idleMainUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.lang_not_support) }
        // closing the app shuts the last engine down
        controller.pause().stop().destroy()
        assertTrue(shadowOf(secondEngine).isShutdown)
    }

    @Test
    fun speechInputIsAppended() {
        val main = startMain().get()
        val home = main.home
        home.binding.unTranslatedText.setText("hello")
        home.binding.speechBtn.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // The recognizer's answer is delivered as if the speech activity returned RESULT_OK with
        // one result.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning")))
        // The recognized text is appended after the existing input with a single space.
        assertEquals("hello good morning", home.binding.unTranslatedText.text.toString())
    }

    /**
     * Pausing and resuming alone does not deliver window focus. dispatchOnWindowFocusChange is
     * hidden, so it is called by reflection to fire the view tree's focus listeners, as returning
     * to the app would.
     */
    private fun regainFocus(controller: org.robolectric.android.controller.ActivityController<MainActivity>) {
        controller.pause().resume()
        val observer = controller.get().home.requireView().viewTreeObserver
        observer.javaClass.getDeclaredMethod("dispatchOnWindowFocusChange", Boolean::class.java)
            .apply { isAccessible = true }.invoke(observer, true)
    }

    @Test
    fun textCopiedElsewhereIsTranslatedOnReturnButNotTheAppsOwnCopy() {
        val controller = startMain()
        val main = controller.get()
        val home = main.home
        // Clipboard translation must be switched on before focus returns, or the copy is left
        // alone.
        UtilPref(main).setClipboardTranslation(true)
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("other app", "hello"))
        regainFocus(controller)
        assertEquals("hello", home.binding.unTranslatedText.text.toString())
        // The pasted text is then translated asynchronously, so the test waits for "hola".
        idleMainUntil { home.binding.translatedText.text.toString() == "hola" }

        home.binding.unTranslatedText.setText("")
        home.binding.copyTranslated.performClick()
        regainFocus(controller)
        // The app's own copy of "hola" is not pasted back into the empty input.
        assertEquals("", home.binding.unTranslatedText.text.toString())

        // with the switch turned off in the same run, the listeners added before leave a copy alone
        UtilPref(main).setClipboardTranslation(false)
        clipboard.setPrimaryClip(ClipData.newPlainText("other app", "good night"))
        // The copy is marked as external, so only the switched-off preference can be what keeps it
        // out of the input.
        IS_EXTERNALY_COPIED = true
        regainFocus(controller)
        assertEquals("", home.binding.unTranslatedText.text.toString())
        // The clipboard itself keeps the other app's text.
        assertEquals("good night", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
