/*
 * Stores one translation as a Room row, pairing source and target text with each side's language
 * code, name and flag.
 */
package com.bradevia.alllanguagestranslator.model.conversation

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "CONVERSATION")
data class Conversation(
    @PrimaryKey var id: String = "",
    var time: Long = 0L,
    @ColumnInfo(name = "message") var textFrom: String = "",
    var textTo: String = "",
    @ColumnInfo(name = "fromFlag") var flagFrom: Int = 0,
    @ColumnInfo(name = "toFlag") var flagTo: Int = 0,
    var langFromCode: String = "",
    var langToCode: String = "",
    var langFromName: String = "",
    var langToName: String = "",
    var from: Boolean = false,
    var isOfflineResponse: Boolean = false
) : Serializable
