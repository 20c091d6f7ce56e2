/*
 * Room database holding four tables, with one DAO per table and one shared instance per process.
 * Callers go through getDatabase, which builds the database lazily under a lock on the companion
 * object, so every DAO obtained afterwards uses the same connection. Opening an on-disk version 1
 * file runs MIGRATION_1_2, which adds the chatbot table that the version 2 schema expects.
 */
package com.bradevia.alllanguagestranslator.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bradevia.alllanguagestranslator.database.dao.ChatBotDao
import com.bradevia.alllanguagestranslator.database.dao.ConversationDao
import com.bradevia.alllanguagestranslator.database.dao.FavoriteDao
import com.bradevia.alllanguagestranslator.database.dao.HistoryDao
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.model.conversation.Conversation
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History

@Database(
    entities = [History::class,Conversation::class,Favorite::class,ChatbotModel::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun conversationDao(): ConversationDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun chatBotDao(): ChatBotDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance that another thread has
         * fully written.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Passing the application context keeps the singleton from holding on to an
                // Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "TRANSLATOR_DB"
                ).addMigrations(MIGRATION_1_2).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
/**
 * Moves the schema from version 1 to 2. Its columns, types and NOT NULL defaults must match the
 * chatbot entity, or Room's schema check fails when the database is opened.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQL to create the new table 'chatbot'
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS chatbot (\n" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "    time INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    message TEXT DEFAULT '' NOT NULL,\n" +
                    "    isFromUser INTEGER DEFAULT 0 NOT NULL\n" +
                    ")"
        )
    }
}
