/*
 * Writes rows to the app's database through each of its DAOs, finds them by their key fields, then
 * removes them. The DAOs cover history, favorites, conversations and chatbot messages. Each test
 * reads back through the same DAO it wrote with, so a query that filters on the wrong column shows
 * up as a missing or extra row. open() clears the cached database first, so every test starts from
 * an empty store in its own data folder.
 */
package com.bradevia.alllanguagestranslator.database

import android.app.Application

import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.model.conversation.Conversation
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.testing.resetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * Assigned in open() before every test, so each test uses the instance built after the reset.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // getDatabase returns the instance kept in INSTANCE, so without clearing it this call
        // would hand back the previous test's database.
        resetDatabase()
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    }

    @Test
    fun historyIsFoundByBothCodesAndTextMovedAndRemoved() = runBlocking {
        val dao = db.historyDao()
        // Time is 10, and the lookups below match on the two codes and the source text.
        dao.saveHistory(History("1", 10, "English", "Spanish", "hello", "hola", "en", "es"))
        assertNotNull(dao.checkIsInHistory("en", "es", "hello"))
        // A different target code must find nothing.
        assertNull(dao.checkIsInHistory("en", "fr", "hello"))
        // A null source code matches no row, so the query does not treat null as "any code".
        assertNull(dao.checkIsInHistory(null, "es", "hello"))
        // Moves the row from time 10 to 20. removeHistory then deletes by 20, so the list only
        // comes back empty if the move really happened.
        dao.updateHistory(10, 20)
        assertEquals(20L, dao.getAllHistoryItems().single().time)
        dao.removeHistory(20)
        assertEquals(0, dao.getAllHistoryItems().size)
    }

    @Test
    fun favoriteIsFoundAsDuplicateAndRemoved() = runBlocking {
        val dao = db.favoriteDao()
        dao.setFavorite(Favorite("1", 10, "English", "Spanish", "hello", "hola", "en", "es"))
        assertEquals("hola", dao.checkIsFavorite("en", "es", "hello")?.toText)
        // Favorites are removed by their time value, 10 here.
        dao.removeFavorite(10)
        assertNull(dao.checkIsFavorite("en", "es", "hello"))
    }

    @Test
    fun conversationAndChatbotRowsAreSavedListedAndDeleted() = runBlocking {
        val conversations = db.conversationDao()
        // This lookup goes by the two numeric fields 1 and 2 and the source text, not by language
        // codes.
        conversations.saveConversation(Conversation("1", 10, "hello", "hola", 1, 2, "en", "es", "English", "Spanish", true))
        assertEquals("hola", conversations.checkIsInConversation(1, 2, "hello")?.textTo)
        conversations.deleteAllConversationItems()
        assertEquals(0, conversations.getAllConversationItems().size)

        val chat = db.chatBotDao()
        chat.saveConversation(ChatbotModel(time = 10, message = "hi", isFromUser = true))
        chat.saveConversation(ChatbotModel(time = 11, message = "hello"))
        // Messages must come back in the order written, which is also time order here (10 then
        // 11).
        assertEquals(listOf("hi", "hello"), chat.getAllChatbotItems().map { it.message })
        chat.deleteAllChatbotItems()
        assertEquals(0, chat.getAllChatbotItems().size)
    }
}
