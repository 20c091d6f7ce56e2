/*
 * Keeps app-wide settings in a preferences file of their own, apart from the language pair:
 * clipboard translation, notifications, speech speed, rating state, a language string and
 * arbitrary flags. Every setter writes through one editor created at construction and commits at
 * once, so the value is stored before the call returns. Every getter reads straight from
 * preferences with a fixed default.
 */
package com.bradevia.alllanguagestranslator.utils.pref

import android.content.Context

class UtilPref(val context: Context) {

    private var preference =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * This editor lives as long as the object and all setters reuse it. Each commit() applies
     * whatever the editor holds pending at that moment.
     */
    private var editor = preference.edit()

    fun getClipboardTranslation(): Boolean {
        return this.preference.getBoolean(TRANSLATE_CLIPBOARD, false)
    }

    fun getLanguage(): String {
        // A missing key returns the "" default, so callers see an empty string until setLanguage
        // has run.
        return this.preference.getString(LANGUAGE, "")!!
    }

    fun setLanguage(model: String) {
        this.editor.putString(LANGUAGE, model)
        editor.commit()
    }

    /**
     * Generic flag access for keys such as KEY_DOWNLOAD_DIALOG or HIDE_OFFLINE_DIALOG. Any key
     * never set reads as false.
     */
    fun getBoolean(key: String): Boolean {
        return this.preference.getBoolean(key, false)
    }

    fun setBoolean(key: String, value: Boolean) {
        this.editor.putBoolean(key, value)
        editor.commit()
    }

    fun setClipboardTranslation(model: Boolean) {
        this.editor.putBoolean(TRANSLATE_CLIPBOARD, model)
        editor.commit()
    }

    fun getNotification(): Boolean {
        return this.preference.getBoolean(NOTIFICATION, false)
    }

    fun setNotification(model: Boolean) {
        this.editor.putBoolean(NOTIFICATION, model)
        editor.commit()
    }

    fun getTTSSpeed(): Float {
        // Speech speed defaults to 0.7 when nothing was saved. Whatever float setTTSSpeed stored
        // is returned as it is.
        return this.preference.getFloat(DIALOG_SPEED, 0.7f)
    }

    fun setTTSSpeed(model: Float) {
        this.editor.putFloat(DIALOG_SPEED, model)
        editor.commit()
    }

    fun getTTSAdded(): Boolean {
        return this.preference.getBoolean(SPEED_ADDED, false)
    }

    fun setTTSAdded(model: Boolean) {
        this.editor.putBoolean(SPEED_ADDED, model)
        editor.commit()
    }

    fun getRatingCount(): Int {
        // Reads 0 until setRatingCount has stored a value. The star count is kept separately under
        // RATING_STARS.
        return this.preference.getInt(RATING_DIALOG, 0)
    }

    fun setRatingCount(model: Int) {
        this.editor.putInt(RATING_DIALOG, model)
        editor.commit()
    }

    fun getRatingStars(): Int {
        return this.preference.getInt(RATING_STARS, 0)
    }

    fun setRatingStars(model: Int) {
        this.editor.putInt(RATING_STARS, model)
        editor.commit()
    }

    // The screens also read these settings with property syntax: each property is the get/set
    // pair above (the JVM names keep clear of the functions').
    var ttsAdded: Boolean get() = getTTSAdded(); set(value) = setTTSAdded(value)
    /**
     * These two properties need no JvmName: the generated getTtsAdded/getTtsSpeed differ in case
     * from getTTSAdded/getTTSSpeed, so their signatures don't clash.
     */
    var ttsSpeed: Float get() = getTTSSpeed(); set(value) = setTTSSpeed(value)
    @get:JvmName("ratingCount") @set:JvmName("ratingCount")
    var ratingCount: Int get() = getRatingCount(); set(value) = setRatingCount(value)
    @get:JvmName("ratingStars") @set:JvmName("ratingStars")
    var ratingStars: Int get() = getRatingStars(); set(value) = setRatingStars(value)
    @get:JvmName("language") val language: String get() = getLanguage()

    companion object{
        private const val PREF_NAME = "UTIL_PREF"

        private const val TRANSLATE_CLIPBOARD = "TRANSLATE_CLIPBOARD"
        private const val NOTIFICATION = "NOTIFICATION"
        private const val DIALOG_SPEED = "DIALOG_SPEED"
        private const val SPEED_ADDED = "SPEED_ADDED"
        private const val RATING_DIALOG = "RATING_DIALOG"
        private const val RATING_STARS = "RATING_STARS"
        private const val LANGUAGE = "LANGUAGE"
        val KEY_DOWNLOAD_DIALOG = "download_dialog"
        val HIDE_OFFLINE_DIALOG = "hide_OFFLINE_DIALOG"
        private const val SHOW_RATING_DIALOG = "SHOW_RATING_DIALOG"

    }
}
