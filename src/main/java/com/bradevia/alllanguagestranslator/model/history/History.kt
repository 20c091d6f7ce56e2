/*
 * Room entity for the HISTORY table, with the same columns and column mappings as Favorite.
 */
package com.bradevia.alllanguagestranslator.model.history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Unlike Favorite, fromLangName and fromLangCode are var, so the source language of a row object
 * can be changed in place; every argument has a default.
 */
@Entity(tableName = "HISTORY")
data class History(
    @PrimaryKey val id: String = "",
    val time: Long = 0,
    var fromLangName: String = "",
    val toLangName: String = "",
    @ColumnInfo(name = "fromMessage") val fromText: String = "",
    val toText: String = "",
    @ColumnInfo(name = "fromCode") var fromLangCode: String = "",
    @ColumnInfo(name = "toCode") val toLangCode: String = ""
) : Serializable
