/*
 * Suspending Room queries on the conversation table. Updates and deletes find rows by time, and
 * the duplicate check finds them by flag pair plus message text.
 */
package com.bradevia.alllanguagestranslator.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradevia.alllanguagestranslator.model.conversation.Conversation

@Dao
interface ConversationDao {
    @Query("SELECT * FROM CONVERSATION")
    suspend fun getAllConversationItems(): MutableList<Conversation>

    /**
     * REPLACE overwrites an existing row only when the primary key collides.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun saveConversation(conversation: Conversation)

    @Query("UPDATE CONVERSATION SET time = :updatedTime WHERE time = :time")
    suspend fun updateConversation(time: Long, updatedTime: Long)

    /**
     * Returns null when no row matches. LIMIT 1 returns a single row when several share the same
     * flags and text.
     */
    @Query("SELECT * FROM CONVERSATION WHERE fromFlag = :fromFlag AND toFlag = :toFlag AND message = :text LIMIT 1")
    suspend fun checkIsInConversation(fromFlag: Int, toFlag: Int, text: String): Conversation?

    @Query("DELETE FROM CONVERSATION")
    suspend fun deleteAllConversationItems()

    @Query("DELETE FROM CONVERSATION  where time = :time")
    suspend fun removeConversation(time: Long)

}
