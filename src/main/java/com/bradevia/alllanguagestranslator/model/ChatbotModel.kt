/*
 * Holds one chat message as a Room row, with its time and whether the user sent it.
 */
package com.bradevia.alllanguagestranslator.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id of 0 makes Room assign the key on insert, and error is never stored.
 */
@Entity(tableName = "chatbot")
data class ChatbotModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(defaultValue = "0") var time:Long = 0L,
    @ColumnInfo(defaultValue = "''") var message: String = "",
    @Ignore var error: String = "",
    @ColumnInfo(defaultValue = "0") var isFromUser: Boolean = false
) : Serializable
