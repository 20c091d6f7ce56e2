package com.bradevia.alllanguagestranslator.utils.common

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Helpers the screens share: language names and codes (from LANGUAGES), the network check, the
 * volume hint before speaking, the date string of the conversation filter, and the requests to
 * the chat-completions API, whose reply the callers read as ApiResponse.
 */
class Common {

    /** The first word of a language name, for the narrow language buttons ("Haitian Creole" -> "Haitian"). */
    fun getShortName(name: String): String = name.substringBefore(" ")

    /**
     * The name of the language with this code. Variants share a code: theirs gives the name they
     * share ("en" -> "English"). An unknown code comes back as it is.
     */
    fun getLanguageNameFromCode(code: String): String {
        val languages = LANGUAGES.filter { it.code == code }
        return when (languages.size) {
            0 -> code
            1 -> languages[0].name
            else -> languages[0].name.substringBefore(" (")
        }
    }

    /**
     * The speech locale tag of a language: its code, with the region of a variant named
     * "Language (Country)" ("English (United Kingdom)" -> "en-GB"). Auto-detect (no code) and
     * unknown names give the device's locale, as the callers do for auto-detect.
     */
    fun getLanguageCodeFromName(name: String): String {
        val code = LANGUAGES.firstOrNull { it.name == name }?.code
            ?: return Locale.getDefault().toLanguageTag()
        val country = name.substringAfter(" (", "").removeSuffix(")")
        val region = Locale.getISOCountries()
            .firstOrNull { Locale("", it).getDisplayCountry(Locale.ENGLISH) == country }
        return if (region == null) code else "$code-$region"
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /** Called before speaking: with the media volume at zero, shows the volume panel. */
    fun showVolumeUiMuted(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI
            )
        }
    }

    /** The day in the form DialogFilter builds from its calendar ("day-month-year", unpadded). */
    fun getStringDateFromMS(timeInMillis: Long): String =
        SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(Date(timeInMillis))

    /**
     * Asks for the translation of text into toCode, from fromCode or, when it is null, from the
     * language the model detects. The reply is the translation only (the callers keep fromCode).
     */
    fun createRequestForApi(fromCode: String?, toCode: String?, text: String): Request {
        val target = "${getLanguageNameFromCode(toCode.toString())} ($toCode)"
        val instruction = if (fromCode == null) {
            "Detect the language of the user's text and translate it to $target."
        } else {
            "Translate the user's text from ${getLanguageNameFromCode(fromCode)} ($fromCode) to $target."
        }
        return createRequest(
            listOf(message("system", "$instruction Reply with the translation only."), message("user", text))
        )
    }

    /** Continues the chat: each message is the user's or, if not, the assistant's. */
    fun createRequestForApi(messages: List<ChatbotModel>): Request =
        createRequest(messages.map { message(if (it.isFromUser) "user" else "assistant", it.message) })

    private fun message(role: String, content: String) = mapOf("role" to role, "content" to content)

    private fun createRequest(messages: List<Map<String, String>>): Request {
        val body = GsonBuilder().disableHtmlEscaping().create()
            .toJson(mapOf("model" to MODEL, "messages" to messages))
        return Request.Builder()
            .url(apiUrl)
            .header("Authorization", "Bearer $apiKey")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
    }

    companion object {
        /**
         * Settings, read as Java system properties: the chat-completions endpoint and its key.
         * Runs and tests point them at the stand-in on 127.0.0.1 (README).
         */
        val apiUrl: String
            get() = System.getProperty("llm.api.url", "https://api.openai.com/v1/chat/completions")
        val apiKey: String get() = System.getProperty("llm.api.key", "YOUR_OPENAI_API_KEY")
        private const val MODEL = "gpt-4o-mini"
    }
}
