/*
 * Room entity for the FAVORITE table: one saved translation with its source and target text, both
 * language names and codes, and a time.
 */
package com.bradevia.alllanguagestranslator.model.favorite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Three properties are stored under other column names: fromText as fromMessage, fromLangCode as
 * fromCode and toLangCode as toCode.
 */
@Entity(tableName = "FAVORITE")
data class Favorite(
    @PrimaryKey val id: String = "",
    val time: Long = 0,
    val fromLangName: String = "",
    val toLangName: String = "",
    @ColumnInfo(name = "fromMessage") val fromText: String = "",
    val toText: String = "",
    @ColumnInfo(name = "fromCode") val fromLangCode: String = "",
    @ColumnInfo(name = "toCode") val toLangCode: String = ""
) : Serializable
