/*
 * Exercises MainActivity's chatbot tab end to end. A typed message goes to the chat API named by
 * the llm.api.url system property, the question and reply land in the chat table, and
 * ChatbotAdapter shows them under day dividers. botAnswerWithApiAt points that property at a
 * refused port or a local HttpServer to check each failure text, then restores it. Saved rows are
 * read straight from the DAO with runBlocking and sorted by time, so assertions never depend on
 * the table's own order. ChatbotAdapter is also bound by hand to check how markdown in a reply is
 * styled.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.chatbot

import com.bradevia.alllanguagestranslator.testing.idleMainUntil
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.sealed.ChatItem
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import com.bradevia.alllanguagestranslator.testing.startMain
import com.bradevia.alllanguagestranslator.testing.useLlmStandIn
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.fragments.main.chatbot.adapter.ChatbotAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: the chatbot tab, from the app's start, against the LLM stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatbotJobsTest {

    @Before
    fun setUp() {
        resetDatabase()
        useLlmStandIn()
    }

    private fun openChatbotTab(): View {
        val main: MainActivity = startMain().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_chatbot
        // single() requires exactly one attached ChatbotFragment after the tab switch, and
        // requireView throws if its view is not created yet.
        return main.supportFragmentManager.fragments.filterIsInstance<ChatbotFragment>().single().requireView()
    }

    /**
     * currentList includes TimeDividerItem entries, so one question and one answer make three
     * items.
     */
    private fun items(tab: View) = (tab.findViewById<RecyclerView>(R.id.chatRecyclerView).adapter as ChatbotAdapter).currentList

    private fun saved() = runBlocking {
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).chatBotDao().getAllChatbotItems().sortedBy { it.time }
    }

    /**
     * The click reads edit_txt, so the text must be set before btn_send is clicked.
     */
    private fun send(tab: View, text: String) {
        tab.findViewById<EditText>(R.id.edit_txt).setText(text)
        tab.findViewById<View>(R.id.btn_send).performClick()
    }

    @Test
    fun aSentMessageShowsTheStandInsReplyAndBothAreSaved() {
        val tab = openChatbotTab()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.txt_no_content).visibility)

        send(tab, "How are you?")
        // The loading animation shows right after the click, before any reply comes back.
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.load_anim).visibility)
        idleMainUntil { saved().size == 2 && items(tab).size == 3 }

        // The reply quotes the message and counts its words: "How are you?" splits into 3.
        val reply = "You asked: \"How are you?\" (3 words)."
        assertEquals(listOf("How are you?" to true, reply to false), saved().map { it.message to it.isFromUser })
        val shown = items(tab)
        // Position 0 is the day divider, 1 is the user's message and 2 is the bot's reply.
        assertTrue(shown[0] is ChatItem.TimeDividerItem)
        assertEquals(reply, (shown[2] as ChatItem.MessageItem).message.message)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.load_anim).visibility)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.txt_no_content).visibility)
        // The input field is cleared once the message is sent.
        assertEquals("", tab.findViewById<EditText>(R.id.edit_txt).text.toString())
    }

    /** Sends "Hello" with the API at url and returns what the bot's side saved. */
    private fun botAnswerWithApiAt(url: String): List<String> {
        val standIn = System.getProperty("llm.api.url")
        System.setProperty("llm.api.url", url)
        try {
            val tab = openChatbotTab()
            send(tab, "Hello")
            idleMainUntil { saved().size == 2 && items(tab).size == 3 }
            // Give a late second answer the time to arrive: the bot answers once.
            Thread.sleep(500)
            // A condition that is always true just drains the main looper once more, running
            // whatever a late answer posted.
            idleMainUntil { true }
            assertTrue(tab.findViewById<View>(R.id.btn_send).isEnabled)
            assertEquals(View.GONE, tab.findViewById<View>(R.id.load_anim).visibility)
            // Only the bot's rows are returned. The whole table is then cleared so that the next
            // call's wait for two saved rows is not met by rows left from this one.
            return saved().filter { !it.isFromUser }.map { it.message }.also {
                runBlocking { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).chatBotDao().deleteAllChatbotItems() }
            }
        } finally {
            // The property is restored even when an assertion fails, so later tests still reach
            // the configured API.
            System.setProperty("llm.api.url", standIn)
        }
    }

    /** An HTTP server on a free port of 127.0.0.1 that answers every request with status and body. */
    private fun apiAnswering(status: Int, body: String): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Port 0 lets the system choose a free port, read back through address.port. Every
            // path under / gets the same status and body.
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                // The length header is the byte count, not the character count.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    @Test
    fun failuresAreShownAndSavedAsTheBotsMessage() {
        // Binding port 0 and closing the socket at once gives a port nothing listens on. The
        // request is refused, so the network error text is expected.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(listOf("Network error. Please check your connection."),
            botAnswerWithApiAt("http://127.0.0.1:$closedPort/v1/chat/completions"))

        // A 200 answer whose body is not JSON ends in the app's translate_not_found string.
        val unreadable = apiAnswering(200, "<html>busy</html>")
        try {
            assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.translate_not_found)),
                botAnswerWithApiAt("http://127.0.0.1:${unreadable.address.port}/v1/chat/completions"))
        } finally {
            unreadable.stop(0)
        }

        // A 401 with an error body gives "No message Received", not the server's own message.
        val refused = apiAnswering(401, "{\"error\":{\"message\":\"Incorrect API key\"}}")
        try {
            assertEquals(listOf("No message Received"),
                botAnswerWithApiAt("http://127.0.0.1:${refused.address.port}/v1/chat/completions"))
        } finally {
            refused.stop(0)
        }
    }

    /**
     * Builds a time in March 2025 on the given day and hour. set leaves the milliseconds
     * untouched, which the hour-apart values here never depend on.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2025, Calendar.MARCH, day, hour, 0, 0) }.timeInMillis

    @Test
    fun theSavedChatReloadsWithADividerPerDayAndTheDeleteButtonClearsIt() {
        runBlocking {
            val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).chatBotDao()
            // Rows are saved out of time order, Second before First, so the expected list shows
            // the screen sorting them by time.
            dao.saveConversation(ChatbotModel(time = at(3, 11), message = "Second", isFromUser = false))
            dao.saveConversation(ChatbotModel(time = at(3, 10), message = "First", isFromUser = true))
            dao.saveConversation(ChatbotModel(time = at(4, 9), message = "Next day", isFromUser = true))
        }
        val tab = openChatbotTab()
        idleMainUntil { items(tab).isNotEmpty() }
        // Dividers read day-month-year with a 1-based month: Calendar.MARCH, index 2, appears as
        // 3.
        assertEquals(listOf("3-3-2025", "First", "Second", "4-3-2025", "Next day"), items(tab).map {
            when (it) {
                is ChatItem.TimeDividerItem -> it.timeLabel
                is ChatItem.MessageItem -> it.message.message
            }
        })

        tab.findViewById<View>(R.id.btn_delete).performClick()
        // The delete button opens a dialog, and the chat is cleared only after its okBtn is
        // clicked.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.okBtn).performClick()
        idleMainUntil { items(tab).isEmpty() }
        assertEquals(emptyList<ChatbotModel>(), saved())
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.txt_no_content).visibility)
    }

    /** The bot's side as ChatbotAdapter shows it: the markers dropped, their text styled. */
    private fun shownReply(message: String): Spanned {
        // The app theme is wrapped around the context so that the row layout's theme attributes
        // resolve when it is inflated outside an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_OldLanguageTranslator)
        val adapter = ChatbotAdapter()
        adapter.submitList(listOf(ChatItem.MessageItem(ChatbotModel(time = 1, message = message))))
        // The FrameLayout is only a parent for inflation. The view type comes from the item, so
        // the matching row layout is used.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // leftTextView holds the bot side's text, and the cast to Spanned relies on styled text
        // being set on it.
        return holder.itemView.findViewById<TextView>(R.id.leftTextView).text as Spanned
    }

    /**
     * Lists the text that each span of the given class covers, in the order getSpans returns them.
     */
    private fun Spanned.styled(span: Class<*>) = getSpans(0, length, span).map { subSequence(getSpanStart(it), getSpanEnd(it)).toString() }

    @Test
    fun markdownInRepliesIsStyledAndTheMarkersDropped() {
        // One reply covers every marker: backticks, double and single asterisks, double tildes,
        // and a link whose URL is dropped so only its label remains.
        val text = shownReply("Use `ls` for **all** *files*, ~~dir~~ or [the manual](https://example.org).")
        assertEquals("Use ls for all files, dir or the manual.", text.toString())
        val styles = text.getSpans(0, text.length, StyleSpan::class.java)
        assertEquals(listOf("all" to Typeface.BOLD, "files" to Typeface.ITALIC),
            styles.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it.style })
        assertEquals(listOf("ls"), text.styled(TypefaceSpan::class.java))
        assertEquals(listOf("dir"), text.styled(StrikethroughSpan::class.java))
        assertEquals(listOf("the manual"), text.styled(ClickableSpan::class.java))

        // Markers split across lines stay as they are.
        assertEquals("a *b\nc* d", shownReply("a *b\nc* d").toString())
    }
}
