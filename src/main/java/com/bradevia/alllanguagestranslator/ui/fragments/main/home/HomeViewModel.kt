/*
 * Translates text and publishes each outcome, success or error, as a Translation on one LiveData
 * that the UI observes. A history lookup comes first: a hit is published at once and its stored
 * time is updated. Otherwise the text goes either to an on-device ML Kit translator or to an HTTP
 * API. The HTTP call runs on a single-thread executor, and its parsing is posted back to the main
 * thread. Failures become a Translation whose Response carries a user-facing message and a false
 * flag. addToFavorite stores a favorite only when no matching one exists and reports the result
 * with a toast.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslatorOptions
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.response.ApiResponse
import com.bradevia.alllanguagestranslator.model.response.Response
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class HomeViewModel : ViewModel() {

    private val TAG = "HomeViewModel"

    /**
     * Starts as null. Main-thread code writes it with value, and the executor thread writes it
     * with postValue.
     */
    val _translatedText = MutableLiveData<Translation?>(null)
    val translatedText: LiveData<Translation?> get() = _translatedText

    /**
     * toLangCode must not be null, because it is unwrapped with !! before any branch runs. A null
     * fromLangCode means auto-detect on the HTTP path. justApiRequest skips the history hit, while
     * offlineModelRequest selects ML Kit instead of the API.
     */
    fun translateText(
        context: Context,
        fromLangCode: String?,
        toLangCode: String?,
        unTranslatedText: String,
        justApiRequest: Boolean = false,
        offlineModelRequest: Boolean = false
    ) {
        viewModelScope.launch {
            // A new executor is made on each call, so each blocking request gets its own thread.
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            // Lets the executor hand the parsed reply back to the main thread, where
            // _translatedText.value may be set directly.
            val handler = Handler(Looper.getMainLooper())
            val historyDao = AppDatabase.getDatabase(context).historyDao()

            // Only the history lookup uses the lowercase form; both translators receive the text
            // as typed.
            val lowercaseText = unTranslatedText.lowercase()
            val checkIsInHistory = historyDao.checkIsInHistory(fromLangCode, toLangCode!!, lowercaseText)
            // A history hit is ignored when justApiRequest is true, so the text is translated
            // again.
            if (checkIsInHistory == null || justApiRequest) {
                if (offlineModelRequest) {
                    // ML Kit is given only the first two characters of each code, for example
                    // "zh-TW" becomes "zh".
                    val fromLangCodeIso2 = fromLangCode.toString().take(2)
                    val toLangCodeIso2 = toLangCode.toString().take(2)

                    Log.d("LANG_TEST", "source $fromLangCodeIso2 target $toLangCodeIso2 ")

                    val options = TranslatorOptions.Builder()
                        .setSourceLanguage(fromLangCodeIso2)
                        .setTargetLanguage(toLangCodeIso2)
                        .build()
                    // A new client is made per call and closed in the complete listener, which
                    // runs after either the success or the failure listener.
                    val translator = com.google.mlkit.nl.translate.Translation.getClient(options)

                    translator.translate(unTranslatedText)
                        .addOnSuccessListener { translatedText ->
                            Log.d("OfflineTranslation", "translation $translatedText")
                            val responseData = Response(null, translatedText, "")
                            val translation = Translation(responseData, true)
                            // Play services Task listeners added without an executor run on the
                            // main thread, so value can be set here.
                            _translatedText.value = translation
                        }
                        .addOnFailureListener { exception ->
                            val responseData = Response("Unable to find from offline model", null, "")
                            val translation = Translation(responseData, false)
                            _translatedText.postValue(translation)
                            Log.e("TranslationError", "UnknownHostException: ${exception.message}")
                        }
                        .addOnCompleteListener { translator.close() }
                } else {
                    executorService.execute {
                        // Stays null when any catch below runs; the check after the try uses this
                        // to skip parsing.
                        var response: okhttp3.Response? =null
                        var responseBody: String? = null
                        // With a source code given, this stays that code. With auto-detect, a top
                        // tag such as "pt-BR" becomes "pt", and "und" becomes null.
                        var replyFrom = fromLangCode

                        try {
                            // With auto-detect (no source code), the identified language is the
                            // one the reply reports.
                            replyFrom = fromLangCode ?: Tasks.await(
                                LanguageIdentification.getClient().identifyPossibleLanguages(unTranslatedText)
                            )[0].languageTag.split("-")[0].takeIf { it != "und" }
                            // The request gets the caller's fromLangCode, not the detected one;
                            // detection only feeds replyFrom.
                            val client = OkHttpClient()
                            val request = Common().createRequestForApi(
                                fromLangCode, toLangCode, unTranslatedText
                            )
                            // The body is read here too, off the main thread; one that fails to
                            // arrive leaves response null, like a failed call.
                            response = client.newCall(request).execute().also { responseBody = it.body?.string() }
                        }catch (ex: TimeoutException) {
                            val res = Response("Request timed out. Please check your connection and try again." , null,"")
                            val t = Translation(res, false)
                            // This block runs on the executor thread, so postValue is used;
                            // setting value here would throw.
                            _translatedText.postValue(t)
                            Log.e("TranslationError", "TimeoutException: ${ex.message}")
                        } catch (ex: SocketTimeoutException) {
                            // SocketTimeoutException is a subclass of IOException, so this catch
                            // must stay above the IOException one or it would never be reached.
                            val res = Response("Connection timed out. Please try again." , null,"")
                            val t = Translation(res, false)
                            _translatedText.postValue(t)
                            Log.e("TranslationError", "SocketTimeoutException: ${ex.message}")
                        } catch (ex: IOException) {
                            val res = Response("Network error. Please check your connection." , null,"")
                            val t = Translation(res, false)
                            _translatedText.postValue(t)
                            Log.e("TranslationError", "IOException: ${ex.message}")
                        } catch (ex: JsonSyntaxException) {
                            val res = Response("Error parsing response. Please try again." , null,"")
                            val t = Translation(res, false)
                            _translatedText.postValue(t)
                            Log.e("TranslationError", "JsonSyntaxException: ${ex.message}")
                        } catch (ex: IllegalStateException) {
                            val res = Response("Unexpected error occurred." , null,"")
                            val t = Translation(res, false)
                            _translatedText.postValue(t)
                            Log.e("TranslationError", "IllegalStateException: ${ex.message}")
                        } catch (ex: Exception) {
                            // Also receives the ExecutionException that Tasks.await throws when
                            // language identification fails.
                            val res = Response("An unexpected error occurred. Please try again." , null,"")
                            val t = Translation(res, false)
                            _translatedText.postValue(t)
                            Log.e("TranslationError", "Exception: ${ex.message}")
                        }

                        // After one of the catches above, its message is the outcome.
                        if (response == null) return@execute
                        // Parsing and publishing run on the main thread, after the executor task
                        // has finished reading the body.
                        handler.post {
                            try {
                                val body = responseBody
                                // The HTTP status code is not checked, so any body that arrives is
                                // parsed below whatever the status.
                                if (body == null) {
                                    val responseData = Response("No response received.", null ,"")
                                    val translation = Translation(responseData, false)
                                    _translatedText.value = translation
                                } else {
                                    val apiResponse = Gson().fromJson(
                                        body,
                                        ApiResponse::class.java
                                    )

                                    // If the body or choices is empty, messageContent is null
                                    // and a Response with a null result is published.
                                    val firstChoice = apiResponse?.choices?.firstOrNull()
                                    // Trimming comes first, so "  '''Hola'''  " becomes
                                    // "'''Hola'''" and then "Hola". With "''' Hola '''", the inner
                                    // spaces are kept.
                                    val messageContent = firstChoice?.message?.content
                                        ?.trim()
                                        ?.removePrefix("'''")
                                        ?.removeSuffix("'''")

                                    // A null first argument goes with a result that may itself be
                                    // null. replyFrom is reported as the source language, which
                                    // may be null after an undetermined detection.
                                    val responseData =
                                        Response(null,
                                           messageContent ,
                                          replyFrom)
                                    val translation = Translation(responseData, false)

                                    Log.d("TRANSLATION" , "result -> ${responseData.result}")
                                    _translatedText.value = translation
                                }
                            } catch (ex: JsonSyntaxException) {
                                // Malformed JSON or a type mismatch in the body gives the
                                // translate_not_found message instead of the generic network texts
                                // used on the executor.
                                val res = Response(context.getString(R.string.translate_not_found), null ,"")
                                val t = Translation(res, false)
                                _translatedText.postValue(t)
                                Log.e("TranslationError", "Exception1: ${ex.message}")
                            } catch (ex: IllegalStateException) {
                                val res = Response(context.getString(R.string.translate_not_found), null ,"")
                                val t = Translation(res, false)
                                _translatedText.postValue(t)
                                Log.e("TranslationError", "Exception2: ${ex.message}")
                            }
                        }
                    }
                    // The queued task still runs; the thread ends after it.
                    executorService.shutdown()
                }
            } else{ //data found in history
                // Cache path: no network or ML Kit call is made.
                Log.e("save", "${checkIsInHistory.toString()}")
                // Called with the entry's stored time and the current time in milliseconds before
                // the cached result is published.
                historyDao.updateHistory(checkIsInHistory.time, System.currentTimeMillis())

                // The stored toText is returned as the result, together with the stored source
                // language.
                val responseData = Response(null, checkIsInHistory.toText, checkIsInHistory.fromLangCode)
                val data = Translation(responseData, true) //from cache
                _translatedText.value = data
            }
        }
    }

    /**
     * A favorite counts as a duplicate when its fromLangCode, toLangCode and fromText match;
     * unlike the history lookup, the text is not lowercased.
     */
    fun addToFavorite(context: Context, favorite: Favorite) {
        viewModelScope.launch {
            val dao = AppDatabase.getDatabase(context).favoriteDao()
            val favoriteAlreadyExists = dao.checkIsFavorite(
                favorite.fromLangCode, favorite.toLangCode, favorite.fromText
            )

            // A duplicate is not inserted again; only the error toast is shown.
            if (favoriteAlreadyExists != null) {
                ToastUtil.errorToast(context, context.getString(R.string.already_fav))
            } else {
                // The toasts run on the main thread because viewModelScope launches on the main
                // dispatcher.
                dao.setFavorite(favorite)
                ToastUtil.successToast(context, context.getString(R.string.added_fav))
            }

        }
    }
}
