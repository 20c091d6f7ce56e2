/*
 * Turns text from a picture or from the user into a translation and loads the saved history and
 * favorite lists from the app database. translateText picks one of three paths: a stored history
 * row, the on-device ML Kit translator, or a blocking OkHttp call on a single-thread executor
 * whose JSON body is parsed with Gson back on the main thread through a Handler. Every path and
 * every failure ends in the shared _translatedText LiveData. On success the first field of
 * Response is null and the second holds the text. On failure the first field holds a user-facing
 * message and the second is null.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.history

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.model.response.ApiResponse
import com.bradevia.alllanguagestranslator.model.response.Response
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.utils.common.Common
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class HistoryViewModel : ViewModel() {
    /**
     * Reads the picture's text with the same recognizer as Home, its lines joined as Home joins
     * them; [onText] gets "" when no text is found.
     */
    fun readTextInPicture(context: Context, imageUri: Uri, onText: (String) -> Unit) {
        // onText is called only from the success listener. If the file cannot be opened, the
        // IOException is printed and onText is never called. No failure listener is attached to
        // the recognition task, so a failed recognition also never calls it.
        try {
            // joinToString uses its default ", " separator across all lines of all blocks. For
            // example, blocks holding the lines "Hi" and "there" give "Hi, there".
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromFilePath(context, imageUri))
                .addOnSuccessListener { result -> onText(result.textBlocks.flatMap { block -> block.lines.map { it.text } }.joinToString()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the latest translation outcome and starts as null. The second Translation argument is
     * true for the history and offline paths, and false for the API path and every error.
     */
    val _translatedText = MutableLiveData<Translation?>(null)
    val translatedText: LiveData<Translation?> get() = _translatedText

    /**
     * toLangCode is asserted non-null with !!, so passing null throws before any lookup.
     * justApiRequest skips the history shortcut. offlineModelRequest sends the text to ML Kit
     * instead of the network.
     */
    fun translateText(context: Context, fromLangCode: String?,toLangCode: String?,
                      unTranslatedText: String, justApiRequest: Boolean = false, offlineModelRequest: Boolean=false) {

        viewModelScope.launch {
            // A new executor is created on every call. Its one queued task is the network request
            // below.
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            // Posting to the main looper lets the parse step use setValue, which must run on the
            // main thread.
            val handler = Handler(Looper.getMainLooper())

            val historyDao = AppDatabase.getDatabase(context).historyDao()
            // The text is lowercased for the lookup, so "Hello" and "hello" find the same history
            // row.
            val historyIfAvailable = historyDao.checkIsInHistory(
                fromLangCode, toLangCode!!,
                unTranslatedText.lowercase()
            )

            // A history hit is used only when the caller did not ask for a fresh API request.
            if (historyIfAvailable != null && !justApiRequest) {
                Log.e("save", historyIfAvailable.toString())
                // The row's stored time and the current time are passed in, so the row is touched
                // again each time it is reused.
                AppDatabase.getDatabase(context).historyDao().updateHistory(historyIfAvailable.time, System.currentTimeMillis())
                // The stored toText becomes the result, with the row's own source language in the
                // third field.
                val response = Response(null, historyIfAvailable.toText, historyIfAvailable.fromLangCode)
                val fromTranslation = Translation(response, true)
                _translatedText.value = fromTranslation

            }else {
                if (offlineModelRequest) {
                    // Codes are cut to their first two characters, so "en-US" becomes "en". A null
                    // fromLangCode becomes the string "null", which is cut to "nu".
                    val sourceLangCode = fromLangCode.toString().take(2)
                    val targetLangCode = toLangCode.toString().take(2)

                    Log.d("LANG_TEST", "source $sourceLangCode target $targetLangCode ")
                    val options =
                        TranslatorOptions.Builder()
                            .setSourceLanguage(sourceLangCode)
                            .setTargetLanguage(targetLangCode)
                            .build()
                    val translator = com.google.mlkit.nl.translate.Translation.getClient(options)
                    // Task listeners run on the main thread by default, which is why setValue can
                    // be used here. The translator is closed in the complete listener whether the
                    // task succeeded or failed.
                    translator.translate(unTranslatedText).addOnSuccessListener {
                        Log.d("OfflineTranslation", "translation $it")
                        val response = Response(null, it, "")
                        val fromTranslation = Translation(response, true)
                        _translatedText.value = fromTranslation
                    }.addOnFailureListener { e ->
                        _translatedText.postValue((Translation(Response("Unable to find from offline model",null,""),
                            false)))
                        Log.e("TranslationError", "UnknownHostException: ${e.message}")
                    }.addOnCompleteListener { translator.close() }
                    // This return keeps the network path below from also running. The offline
                    // result arrives later through the listeners.
                    return@launch

                }

                // execute() blocks until the call finishes, so it runs on the executor thread
                // rather than on the main thread.
                executorService.execute {
                    var response: okhttp3.Response? = null
                    var responseBody: String? = null
                    try {

                        // A fresh OkHttpClient is built for each request.
                        val client = OkHttpClient()
                        val request = Common().createRequestForApi(
                            fromLangCode, toLangCode,
                            unTranslatedText
                        )
                        // The body is read here too, off the main thread; one that fails to
                        // arrive leaves response null, like a failed call.
                        response = client.newCall(request).execute().also { responseBody = it.body?.string() }
                    } catch (e: TimeoutException) {
                        // postValue is used because this code runs on the executor thread.
                        _translatedText.postValue((Translation(Response("Request timed out. Please check your connection and try again.",null,""),
                            false)))
                        Log.e("TranslationError", "TimeoutException: ${e.message}")
                    } catch (e: SocketTimeoutException) {
                        // SocketTimeoutException is a subclass of IOException, so this catch must
                        // stay above the IOException catch. Otherwise timeouts would get the
                        // general network message.
                        _translatedText.postValue((Translation(Response("Connection timed out. Please try again.",null,""),
                            false)))
                        Log.e("TranslationError", "SocketTimeoutException: ${e.message}")
                    } catch (e: IOException) {
                        // Catch general I/O errors (network issues)
                        _translatedText.postValue((Translation(Response("Network error. Please check your connection.",null,""),
                            false)))
                        Log.e("TranslationError", "IOException: ${e.message}")
                    } catch (e: JsonSyntaxException) {
                        // Handle errors related to JSON parsing
                        _translatedText.postValue((Translation(Response("Error parsing response. Please try again.",null,""),
                            false)))
                        Log.e("TranslationError", "JsonSyntaxException: ${e.message}")
                    } catch (e: IllegalStateException) {
                        // Catch specific exceptions for common issues
                        _translatedText.postValue((Translation(Response("Unexpected error occurred.",null,""),
                            false)))
                        Log.e("TranslationError", "IllegalStateException: ${e.message}")
                    } catch (e: Exception) {
                        // Generic error fallback
                        _translatedText.postValue((Translation(Response("An unexpected error occurred. Please try again.",null,""),
                            false)))
                        Log.e("TranslationError", "Exception: ${e.message}")
                    }

                    // A null response means one of the catches above has posted its message.
                    if (response != null) handler.post {
                        // This block runs on the main thread through the handler, after the body
                        // has already been read on the worker thread.
                        try {
                            responseBody?.let { body ->
                                val gson = Gson()
                                // A body that is not valid JSON throws JsonSyntaxException, which
                                // is handled below. The null-safe chain then copes with a null
                                // ApiResponse or missing fields by yielding a null result.
                                val apiResponse: ApiResponse? = gson.fromJson(body, ApiResponse::class.java)
                                val result =
                                    apiResponse?.choices?.firstOrNull()?.message?.content?.trim()?.removePrefix("'''")?.removeSuffix("'''")
                                _translatedText.setValue(
                                    Translation(
                                        Response(null, result,
                                            fromLangCode), false)
                                )

                            } ?: run {
                                // Reached only when the response arrived but its body was null.
                                _translatedText.setValue((Translation(Response("No response received.",null,""),
                                    false )))
                            }

                        } catch (e: JsonSyntaxException) {
                            // Both parse failures show the same string resource, looked up from
                            // the Context passed in by the caller.
                            val errorMsg = context.getString(R.string.translate_not_found)
                            _translatedText.postValue((Translation(Response(errorMsg,null,""),
                                false)))

                        } catch (e: IllegalStateException) {
                            val errorMsg = context.getString(R.string.translate_not_found)
                            _translatedText.postValue((Translation(Response(errorMsg,null,""),
                                false)))
                        }
                    }

                }
                // The queued task still runs; the thread ends after it.
                executorService.shutdown()
            }



        }
    }

    // Live data for the item history
    private val _history = MutableLiveData<List<History>?>(null)
    val historyList: LiveData<List<History>?> get() = _history

    // Live data for the favorite item
    private val _favorites = MutableLiveData<List<Favorite>?>(null)
    val favorites: LiveData<List<Favorite>?> get() = _favorites


    /**
     * Reads every history row on the main-thread coroutine scope. The result is copied into a new
     * list before it is published to historyList.
     */
    fun fetchHistoryFromDB(context: Context) {

        viewModelScope.launch {
            val historyDao = AppDatabase.getDatabase(context).historyDao()
            val historyItems= historyDao.getAllHistoryItems()
            _history.value = historyItems.toMutableList()
        }

    }

    /**
     * Works like fetchHistoryFromDB but reads the favorites table and publishes the copied list to
     * favorites.
     */
    fun fetchFavoriteFromDB(context: Context) {
        viewModelScope.launch {
            val favoriteDao = AppDatabase.getDatabase(context).favoriteDao()

            val favoriteItems = favoriteDao.getAllFavorite()
            _favorites.value = favoriteItems.toMutableList()
        }
        }

}
