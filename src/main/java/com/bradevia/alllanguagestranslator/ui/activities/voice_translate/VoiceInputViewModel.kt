/*
 * Gets a translation for the voice screen and publishes it through translatedTextDialog.
 * translateText first looks the lowercased text up in stored history. A hit is published at once.
 * A miss goes to a one-off background thread that calls the API and posts the outcome back to the
 * main thread. saveTranslation writes an entry to the same history store.
 */
package com.bradevia.alllanguagestranslator.ui.activities.voice_translate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.model.response.ApiResponse
import com.bradevia.alllanguagestranslator.model.response.Response
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.utils.common.Common
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.concurrent.Executors

class VoiceInputViewModel : ViewModel() {

    /**
     * Stays null until the first result. Each call replaces it; the second Translation argument is
     * true for history hits and false for network results or errors.
     */
    val _translatedTextDialog = MutableLiveData<Translation?>(null)
    val translatedTextDialog: LiveData<Translation?> = _translatedTextDialog

    /**
     * toLangCode must be non-null, or the !! below throws. Lowercasing makes "Hello" and "hello"
     * find the same history row.
     */
    fun translateText(context: Context, fromLangCode: String?,toLangCode: String?, unTranslatedText: String) {

        viewModelScope.launch {
            // A new executor per call gives each request its own thread, which ends after
            // shutdown.
            val service = Executors.newSingleThreadExecutor()
            // Lets the worker thread hand results back to the main thread, where the LiveData
            // value is set.
            val handler = Handler(Looper.getMainLooper())

            val history =
                AppDatabase.getDatabase(context)
                    .historyDao()
                    .checkIsInHistory(
                        fromLangCode,
                        toLangCode!!,
                        unTranslatedText.lowercase()
                    )
            if (history==null) {
                service.execute {
                    fetchTranslation(fromLangCode,toLangCode,unTranslatedText,handler)
                }
                // The queued task still runs; the thread ends after it.
                service.shutdown()
            } else {
                Log.e("save", history.toString())

                val response = Response(null, history.toText, history.fromLangCode)

                val translation = Translation(response, true)

                _translatedTextDialog.value = translation
            }
        }
    }
    private fun fetchTranslation(fromLangCode: String?,toLangCode: String,text: String, handler: Handler
    ) {

        val client = OkHttpClient()
        val request = Common().createRequestForApi(fromLangCode, toLangCode, text)

        // The body is read here too, off the main thread. A failed call or body is reported like
        // the other screens' network errors.
        val responseBody = try {
            // execute() blocks, so this runs only on the executor thread.
            client.newCall(request).execute().body!!.string()
        } catch (e: IOException) {
            handler.post {
                _translatedTextDialog.value = Translation(Response("Network error. Please check your connection.", null, ""), false)
            }
            return
        }

        handler.post {

            // An empty choices list leaves reply null and publishes a Translation with null text
            // rather than failing.
            val reply = Gson().fromJson(responseBody, ApiResponse::class.java)?.choices?.firstOrNull()
            // For example, " '''Hola''' " is trimmed to "'''Hola'''" and then stripped to "Hola".
            // The quotes are removed only at the very ends.
            val response = Response(null, reply?.message?.content?.trim()?.removePrefix("'''")?.removeSuffix("'''"), fromLangCode)

            val translation = Translation(response, false)

            _translatedTextDialog.value = translation
        }
    }

    fun saveTranslation(history: History, context: Context) {
        viewModelScope.launch {
            AppDatabase.getDatabase(context).historyDao().saveHistory(history)
        }
    }
}
