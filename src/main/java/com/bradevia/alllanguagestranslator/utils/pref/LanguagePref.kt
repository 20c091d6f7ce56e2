/*
 * Stores the source and target Language choices as Gson JSON strings in a private
 * shared-preferences file, one key each. Each save serialises the model and commits at once. Each
 * read parses the stored string again, so callers get a new Language object on every call.
 */
package com.bradevia.alllanguagestranslator.utils.pref

import android.content.Context

import com.google.gson.Gson
import com.bradevia.alllanguagestranslator.model.language.Language

class LanguagePref(val context: Context) {

    private var preference =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private var editor = preference.edit()

    fun getLangFrom(): Language? {
        // With nothing saved, getString yields null, and Gson returns null for null input, so a
        // first run reads null here.
        return Gson().fromJson(this.preference.getString(KEY_FROM_LANG, null), Language::class.java)
    }

    fun saveLangFrom(model: Language?) {
        this.editor.putString(KEY_FROM_LANG, Gson().toJson(model))
        editor.commit()
    }

    fun getLangTo(): Language? {
        return Gson().fromJson(this.preference.getString(KEY_TO_LANG, null), Language::class.java)
    }

    fun saveLangTO(model: Language?) {
        this.editor.putString(KEY_TO_LANG, Gson().toJson(model))
        editor.commit()
    }
    // The screens also read both with property syntax (the JVM names keep clear of the functions').
    @get:JvmName("langFrom") val langFrom: Language? get() = getLangFrom()
    @get:JvmName("langTo") val langTo: Language? get() = getLangTo()

    companion object{
        private const val PREF_NAME = "PREF_NAME"

        private const val KEY_FROM_LANG = "KEY_FROM_LANG"
        private const val KEY_TO_LANG = "KEY_TO_LANG"

    }
}
