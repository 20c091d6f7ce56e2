/*
 * Suspending Room queries on the history table. Updates and deletes match rows by time, and
 * lookups match by language codes plus source text.
 */
package com.bradevia.alllanguagestranslator.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradevia.alllanguagestranslator.model.history.History

@Dao
interface HistoryDao {
    @Query("SELECT * FROM HISTORY")
    suspend fun getAllHistoryItems(): MutableList<History>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun saveHistory(history: History)

    @Query("UPDATE HISTORY SET time = :updatedTime WHERE time = :time")
    suspend fun updateHistory(time: Long, updatedTime: Long)

    /**
     * fromCode may be null, but SQL equality with NULL is never true, so passing null always
     * returns null.
     */
    @Query("SELECT * FROM HISTORY WHERE fromCode = :fromCode AND toCode = :toCode AND fromMessage = :text LIMIT 1")
    suspend fun checkIsInHistory(fromCode: String?, toCode: String, text: String): History?

    @Query("DELETE FROM HISTORY where time = :time")
    suspend fun removeHistory(time: Long)


}
