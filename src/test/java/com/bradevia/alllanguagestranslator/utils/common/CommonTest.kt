/*
 * Robolectric tests for the Common helpers: language name and code mapping, date text, the network
 * check, and building chat-completion requests. The plain Application in @Config keeps the app's
 * own Application class out of these tests. The llm.api.url and llm.api.key system properties are
 * captured when each test instance is built and put back after every test, since the request test
 * changes them. messages decodes a request body into role and content pairs for comparison.
 */
package com.bradevia.alllanguagestranslator.utils.common

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.google.gson.JsonParser
import java.util.Calendar
import java.util.Locale
import okhttp3.Request
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonTest {
    private val common = Common()
    /**
     * JUnit builds a new instance for each test, so this holds each property's value from before
     * that test, or null if it was unset.
     */
    private val settings = listOf("llm.api.url", "llm.api.key").associateWith { System.getProperty(it) }

    /**
     * A null value is cleared instead of set, because System.setProperty throws on a null value.
     */
    @After
    fun restoreSettings() = settings.forEach { (name, value) ->
        if (value == null) System.clearProperty(name) else System.setProperty(name, value)
    }

    @Test
    fun namesShortenAndMapToCodesAndBack() {
        // These cases expect only the first word to be kept.
        assertEquals("English", common.getShortName("English (United Kingdom)"))
        assertEquals("Haitian", common.getShortName("Haitian Creole"))
        assertEquals("German", common.getLanguageNameFromCode("de"))
        assertEquals("English", common.getLanguageNameFromCode("en"))
        // An unknown code comes back unchanged.
        assertEquals("xx", common.getLanguageNameFromCode("xx"))
        assertEquals("de", common.getLanguageCodeFromName("German"))
        // These entries are chosen by position, so reordering LANGUAGES changes what these lines
        // check.
        assertEquals("en-GB", common.getLanguageCodeFromName(LANGUAGES[26].name))
        assertEquals("en-US", common.getLanguageCodeFromName(LANGUAGES[27].name))
        assertEquals("es", common.getLanguageCodeFromName(LANGUAGES[93].name))
        assertEquals("es-MX", common.getLanguageCodeFromName("Spanish (Mexico)"))
        // The first entry maps to the device's default locale tag, not to a fixed code.
        assertEquals(Locale.getDefault().toLanguageTag(), common.getLanguageCodeFromName(LANGUAGES[0].name))
    }

    @Test
    fun dateStringIsTheFilterCalendarsDayMonthYear() {
        // MARCH is month 2 counted from zero, but the expected text "5-3-2024" shows the month
        // counted from one, and neither day nor month is padded.
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 23, 59) }
        assertEquals("5-3-2024", common.getStringDateFromMS(day.timeInMillis))
    }

    @Test
    @Suppress("DEPRECATION")
    fun networkIsAvailableOnlyWhenTheActiveNetworkIsConnected() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The arguments are the detailed state, network type, subtype, availability and state;
        // only the connected state differs between the two calls.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertTrue(common.isNetworkAvailable(context))
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertFalse(common.isNetworkAvailable(context))
        // With no active network at all, the check must give false rather than throw.
        connectivity.setActiveNetworkInfo(null)
        assertFalse(common.isNetworkAvailable(context))
    }

    @Test
    fun requestsGoToTheSettingWithTheKeyAndTheMessages() {
        // The request is only built, never sent, so nothing has to listen at this address.
        System.setProperty("llm.api.url", "http://127.0.0.1:9/v1/chat/completions")
        System.setProperty("llm.api.key", "test-key")
        val translation = common.createRequestForApi("de", "es", "Guten Tag")
        assertEquals("http://127.0.0.1:9/v1/chat/completions", translation.url.toString())
        assertEquals("POST", translation.method)
        assertEquals("Bearer test-key", translation.header("Authorization"))
        // Destructuring takes the first two messages and ignores any others.
        val (system, user) = messages(translation)
        assertEquals("system", system.first)
        assertTrue(system.second, system.second.contains("from German (de) to Spanish (es)"))
        assertEquals("user" to "Guten Tag", user)
        // With a null source language, the system message must ask for detection and name only the
        // target.
        val detect = messages(common.createRequestForApi(null, "en", "hola"))[0].second
        assertTrue(detect, detect.contains("Detect") && detect.contains("to English (en)") && !detect.contains("from"))

        val chat = common.createRequestForApi(listOf(
            ChatbotModel(message = "Hi", isFromUser = true), ChatbotModel(message = "Hello!"),
            ChatbotModel(message = "How are you?", isFromUser = true)))
        assertEquals(listOf("user" to "Hi", "assistant" to "Hello!", "user" to "How are you?"), messages(chat))
    }

    private fun messages(request: Request): List<Pair<String, String>> {
        // The body is serialised into an okio Buffer to read it as text; the !! fails the test if
        // the request has no body.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals("application/json; charset=utf-8", request.body!!.contentType().toString())
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("messages").map {
            it.asJsonObject["role"].asString to it.asJsonObject["content"].asString
        }
    }
}
