/*
 * Suspending Room queries on the favorite table: list, insert or replace, delete by time, and look
 * up one row by language codes and source text.
 */
package com.bradevia.alllanguagestranslator.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradevia.alllanguagestranslator.model.favorite.Favorite

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM FAVORITE")
    suspend fun getAllFavorite(): MutableList<Favorite>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun setFavorite(favorite: Favorite)

    @Query("DELETE FROM FAVORITE where time = :time")
    suspend fun removeFavorite(time: Long)

    /**
     * A non-null result means that translation is already stored as a favorite, and null means it
     * is not.
     */
    @Query("SELECT * FROM FAVORITE WHERE fromCode = :fromCode AND toCode = :toCode AND fromMessage = :text LIMIT 1")
    suspend fun checkIsFavorite(fromCode: String, toCode: String, text: String): Favorite?
}
