/*
 * Translates text through an HTTP GET to a translation endpoint. getTranslation builds the URL,
 * then hands the work to a background thread, where sendGetRequest fetches the raw JSON and
 * parseTranslation joins its segments into one string. The result or an error message is delivered
 * through TranslationCallback. Nothing is shared between calls except the log tag.
 */
package com.bradevia.alllanguagestranslator.utils.new_api

import android.util.Log
import java.io.IOException
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray

class TranslateApiClient {

    companion object {

        private val TAG = "TranslateApiClient"

        fun getTranslation(
            fromLangCode: String,
            toLangCode: String,
            query: String,
            callback: TranslationCallback
        ) {
            // Only the query is URL-encoded; the language codes are appended exactly as given.
            // The endpoint is a setting (Java system property translate.api.url): runs and tests
            // point it at the stand-in on 127.0.0.1 (README).
            val urlLanguageService =
                System.getProperty("translate.api.url", "https://translate.googleapis.com/translate_a/single") +
                        "?client=gtx" +
                        "&sl=" + fromLangCode +
                        "&tl=" + toLangCode +
                        "&dt=t&ie=UTF-8&oe=UTF-8&q=" + encodeQuery(query)

            // The caller returns at once and both callbacks run on this worker thread, so UI code
            // must switch threads itself.
            Thread {
                val jsonResponse = sendGetRequest(urlLanguageService)
                if (jsonResponse != null) {
                    val translatedText = parseTranslation(jsonResponse)
                    if (translatedText != null) {
                        callback.onTranslationComplete(translatedText)
                    } else {
                        // A parse failure and a failed request send the same message, so the
                        // callback cannot tell them apart.
                        callback.onError("Error fetching translation")
                    }
                } else {
                    callback.onError("Error fetching translation")
                }
            }.start()
        }

        /**
         * If encoding throws, the query becomes empty and the request is still sent.
         */
        private fun encodeQuery(query: String): String {
            return try {
                URLEncoder.encode(query, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Returns body text only for successful (2xx) responses; other status codes and
         * IOExceptions both yield null. A new OkHttpClient is built on every call.
         */
        private fun sendGetRequest(url: String): String? {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()

            var responseBody: String? = null
            try {
                val response: Response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val body: ResponseBody? = response.body
                    responseBody = body?.string()
                } else {
                    Log.e(TAG, "Request failed with code: " + response.code)
                    response.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(TAG, "IOException occurred: " + e.message)
            }
            return responseBody
        }

        /**
         * Expects segments in the first top-level element: [[["Hola","Hello"],[" mundo","
         * world"]],...] yields "Hola mundo". Any shape mismatch returns null, while an empty
         * segment list yields "" and counts as success.
         */
        private fun parseTranslation(jsonResponse: String): String? {
            return try {
                val jsonArray = JSONArray(jsonResponse)
                val translations = jsonArray.getJSONArray(0)
                // Each segment is ["translated", "source", ...]: the translation is their first items.
                (0 until translations.length()).joinToString("") { translations.getJSONArray(it).getString(0) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        interface TranslationCallback {
            fun onTranslationComplete(translatedText: String)
            fun onError(errorMessage: String)
        }
    }




}
