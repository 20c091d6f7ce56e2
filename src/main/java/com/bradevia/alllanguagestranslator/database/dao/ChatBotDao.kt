/*
 * Suspending Room queries on the chatbot table: read all rows, insert or replace a message, and
 * update or delete rows matched by their time value.
 */
package com.bradevia.alllanguagestranslator.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradevia.alllanguagestranslator.model.ChatbotModel

@Dao
interface ChatBotDao {

    @Query("SELECT * FROM CHATBOT")
    suspend fun getAllChatbotItems(): MutableList<ChatbotModel>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun saveConversation(chatbotModel: ChatbotModel)

    /**
     * Rows are matched on time rather than id, so every row sharing that time is changed.
     */
    @Query("UPDATE CHATBOT SET time = :updatedTime WHERE time = :time")
    suspend fun updateChatbot(time: Long, updatedTime: Long)

    @Query("DELETE FROM CHATBOT")
    suspend fun deleteAllChatbotItems()

    @Query("DELETE FROM CHATBOT  where time = :time")
    suspend fun removeChatbot(time: Long)

}
