package com.bradevia.alllanguagestranslator.testing

import com.bradevia.alllanguagestranslator.database.AppDatabase

/** Robolectric gives each test a new app and data folder: drop the database opened by an earlier test. */
fun resetDatabase() {
    AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}
