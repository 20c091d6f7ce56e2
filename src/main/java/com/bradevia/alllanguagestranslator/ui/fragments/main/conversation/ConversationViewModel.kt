/*
 * Gives the conversation screen its translations and its stored conversation records. A
 * translation comes from the stored history, from the on-device model or from the HTTP API, and
 * each finished call is published as one Translation in translatedText. The conversation lists are
 * plain fields that coroutines replace, and loaded and filterApplied are the signals that a list
 * is ready. Read conversations only after loaded fires, and read filteredConversations only after
 * filterApplied fires.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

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
import com.bradevia.alllanguagestranslator.model.conversation.Conversation
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.model.response.ApiResponse
import com.bradevia.alllanguagestranslator.model.response.Response
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.utils.common.Common
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class ConversationViewModel : ViewModel() {
    /**
     * Starts null. Each translateText call that completes ends in at most one Translation here,
     * success or failure. The value is set directly on the main thread, or posted from the worker
     * thread.
     */
    val _translatedText = MutableLiveData<Translation?>(null)
    val translatedText: LiveData<Translation?> = _translatedText

    /**
     * Only ever set to true, so a later post reaches observers again even though the value does
     * not change from false.
     */
    val _loaded = MutableLiveData(false)
    val loaded: LiveData<Boolean> = _loaded

    /**
     * Replaced as a whole by loadConversations and deleteAllConversations rather than mutated, so
     * a reference taken before those calls keeps the old list.
     */
    var conversations: MutableList<Conversation> = ArrayList()

    val _filterApplied = MutableLiveData(false)
    val filterApplied: LiveData<Boolean> = _filterApplied

    /**
     * Rebuilt on each showFilteredConversations call. Read it once filterApplied reports true.
     */
    var filteredConversations: MutableList<Conversation> = ArrayList()

    /**
     * Uses the stored history unless justApiRequest forces a fresh request, then the on-device
     * model when offlineModelRequest is set, otherwise the HTTP API on a single worker thread.
     * toLangCode must be non-null because of the !! below. A null fromLangCode means auto-detect
     * on the API path.
     */
    fun translateText(
        context: Context, fromLangCode: String?, toLangCode: String?,
        unTranslatedText: String, justApiRequest: Boolean = false, offlineModelRequest: Boolean = false
    ) {

        viewModelScope.launch {
            val executor = Executors.newSingleThreadExecutor()
            val mainHandler = Handler(Looper.getMainLooper()) // For UI updates on Main Thread
            val appDatabase = AppDatabase.getDatabase(context)
            val historyDao = appDatabase.historyDao()
            // The lookup uses both codes and the lowercased text, so "Hello" and "hello" find the
            // same entry.
            val isInHistory = historyDao.checkIsInHistory(
                fromLangCode,
                toLangCode!!,
                unTranslatedText.lowercase()
            )

            // justApiRequest skips a cached answer even when one exists, and the history row is
            // then not touched.
            if (isInHistory == null || justApiRequest) {

                if(offlineModelRequest){
                    // The on-device model takes the two-letter codes of the spoken side's pair.
                    val options = TranslatorOptions.Builder()
                        .setSourceLanguage(fromLangCode.toString().take(2))
                        .setTargetLanguage(toLangCode.take(2))
                        .build()
                    // The ML Kit client is closed in the complete listener, which runs after
                    // either the success or the failure listener.
                    val translator = com.google.mlkit.nl.translate.Translation.getClient(options)


                    // Translate the text
                    translator.translate(unTranslatedText)
                        .addOnSuccessListener { translatedTextResult ->
                            // Translation was successful
                            Log.d("OfflineTranslation", "translation $translatedTextResult")
                            val response = Response(
                                null,
                                translatedTextResult,
                                ""
                            )
                            // Only this branch passes a third flag of true. The second flag is
                            // true here and on history hits, and false on every API result and
                            // every error.
                            val translation = Translation(response, true, true)
                            // Task listeners added without an executor run on the main thread, so
                            // value can be set directly here.
                            _translatedText.value = translation
                        }
                        .addOnFailureListener { exception ->
                            // Translation failed

                            val response = Response(
                                "Unable to find from offline model",
                                null,
                                ""
                            )
                            val translation = Translation(response, false)
                            _translatedText.postValue(translation)

                            Log.e(
                                "TranslationError",
                                "UnknownHostException: ${exception.message}"
                            )
                        }
                        .addOnCompleteListener { translator.close() }

                    // Returns at once. The result arrives later through the listeners above, after
                    // this coroutine has ended.
                    return@launch
                }

                // Blocking language identification and the network call run on this worker thread,
                // not on the main thread where the viewModelScope coroutine runs.
                executor.execute {
                    var result: okhttp3.Response? = null
                    var resultBody: String? = null
                    // Changes only when fromLangCode is null. For example, text identified as
                    // "es-419" gives "es", while an undetermined "und" result leaves null.
                    var replyFrom = fromLangCode

                    try {
                        // With auto-detect (no source code), the identified language is the one
                        // the reply reports.
                        replyFrom = fromLangCode ?: Tasks.await(
                            LanguageIdentification.getClient().identifyPossibleLanguages(unTranslatedText)
                        )[0].languageTag.split("-")[0].takeIf { it != "und" }
                        // Each call builds its own client with 5-second connect, read and write
                        // limits, so a slow server shows up as a SocketTimeoutException.
                        val client: OkHttpClient = OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
                            .build()
                        // The request still gets the original fromLangCode, which may be null.
                        // replyFrom is only reported back in the response.
                        val request =
                            Common().createRequestForApi(fromLangCode, toLangCode, unTranslatedText)

                        // The body is read here too, off the main thread; one that fails to
                        // arrive leaves result null, like a failed call.
                        result = client.newCall(request).execute().also { resultBody = it.body?.string() }
                    } catch (e: TimeoutException) {
                        // Each catch posts, because this code runs on the worker thread. Each also
                        // leaves result null, so the main-thread step below is skipped.
                        val response = Response(
                            "Request timed out. Please check your connection and try again.",
                            null,
                            ""
                        )
                        val translation = Translation(response, false)
                        _translatedText.postValue(translation)
                        Log.e("TranslationError", "TimeoutException: ${e.message}")
                    } catch (e: SocketTimeoutException) {
                        // SocketTimeoutException is a kind of IOException, so this catch has to
                        // stay above the IOException one for this message to be shown.
                        val response = Response(
                            "Connection timed out. Please try again.",
                            null,
                            ""
                        )
                        val translation = Translation(response, false)
                        _translatedText.postValue(translation)
                        Log.e("TranslationError", "SocketTimeoutException: ${e.message}")
                    } catch (e: IOException) {
                        val response = Response(
                            "Network error. Please check your connection.",
                            null,
                            ""
                        )
                        val translation = Translation(response, false)
                        _translatedText.postValue(translation)
                        Log.e("TranslationError", "IOException: ${e.message}")
                    } catch (e: JsonSyntaxException) {
                        val response = Response(
                            "Error parsing response. Please try again.",
                            null,
                            ""
                        )
                        val translation = Translation(response, false)
                        _translatedText.postValue(translation)
                        Log.e("TranslationError", "JsonSyntaxException: ${e.message}")
                    } catch (e: IllegalStateException) {
                        val response = Response(
                            "Unexpected error occurred.",
                            null,
                            ""
                        )
                        val translation = Translation(response, false)
                        _translatedText.postValue(translation)
                        Log.e("TranslationError", "IllegalStateException: ${e.message}")
                    } catch (e: Exception) {
                        // Catches anything not matched above, such as a failed
                        // language-identification task rethrown by Tasks.await.
                        val response = Response(
                            "An unexpected error occurred. Please try again.",
                            null,
                            ""
                        )
                        val translation = Translation(response, false)
                        _translatedText.postValue(translation)
                        Log.e("TranslationError", "Exception: ${e.message}")
                    }

                    // After one of the catches above, its message is the outcome.
                    if (result == null) return@execute
                    // Parsing and publishing move to the main thread, so value can be set directly
                    // inside.
                    mainHandler.post {
                        try {
                            // result is already known to be non-null here, so a null body alone
                            // leads to the "No response received." outcome.
                            if (result != null && resultBody != null) {
                                val message =
                                    Gson().fromJson(
                                        resultBody,
                                        ApiResponse::class.java
                                    )
                                // Only the first choice is used. Surrounding whitespace and a
                                // wrapping ''' pair are removed, e.g. "'''Hola'''" becomes "Hola".
                                // An empty body, or an error reply without choices, gives a null
                                // text, which the fragment reports as not found.
                                val translatedText =
                                    message?.choices?.firstOrNull()?.message?.content?.trim()
                                        ?.removePrefix("'''")?.removeSuffix("'''")

                                // Unlike the error responses, a successful response carries
                                // the source code instead of an empty string.
                                val response = Response(
                                    null,
                                    translatedText,
                                    replyFrom
                                )
                                val translation = Translation(response, false)
                                _translatedText.value = translation
                            } else {
                                val response = Response(
                                    "No response received.",
                                    null,
                                    ""
                                )

                                val translation = Translation(response, false)
                                _translatedText.value = translation
                            }
                        } catch (e: JsonSyntaxException) {
                            // A malformed body gives the localized not-found text instead of the
                            // generic messages used on the worker thread.
                            val response = Response(
                                context.getString(R.string.translate_not_found),
                                null,
                                ""
                            )
                            val translation = Translation(response, false)
                            _translatedText.postValue(translation)
                        } catch (e: IllegalStateException) {
                            val response = Response(
                                context.getString(R.string.translate_not_found),
                                null,
                                ""
                            )
                            val translation = Translation(response, false)
                            _translatedText.postValue(translation)
                        }
                    }
                }
                // The queued task still runs; the thread ends after it.
                executor.shutdown()
            } else {
                Log.e("save", isInHistory.toString())
                historyDao.updateHistory(isInHistory.time, System.currentTimeMillis())
                // A hit answers from the stored row, and the source code comes from that row
                // rather than from fromLangCode.
                val response = Response(
                    null,
                    isInHistory.toText,
                    isInHistory.fromLangCode
                )
                val translation = Translation(response, true)
                _translatedText.value = translation
            }
        }

    }

    /**
     * The list is assigned before loaded is posted, so an observer reacting to loaded sees the new
     * list.
     */
    fun loadConversations(context: Context) {
        viewModelScope.launch {
            val appDatabase = AppDatabase.getDatabase(context)

            val conversationDao = appDatabase.conversationDao()
            conversations = conversationDao.getAllConversationItems()
            _loaded.postValue(true)

        }

    }

    /**
     * Clears the table first and then the in-memory list, and posts loaded so an observer redraws
     * an empty list.
     */
    fun deleteAllConversations(context: Context) {
        viewModelScope.launch {
            val appDatabase = AppDatabase.getDatabase(context)

            val conversationDao = appDatabase.conversationDao()
            conversationDao.deleteAllConversationItems()
            conversations = ArrayList<Conversation>()
            _loaded.postValue(true)
        }

    }

    /**
     * Only writes to the database. conversations and every LiveData stay as they were until
     * loadConversations runs again.
     */
    fun saveConversation(context: Context, conversation: Conversation) {
        viewModelScope.launch {
            val appDatabase = AppDatabase.getDatabase(context)

            val conversationDao = appDatabase.conversationDao()
            conversationDao.saveConversation(conversation)

        }
    }

    /**
     * Fills filteredConversations from all stored items and sets filterApplied to true on every
     * path that completes. A date match compares the item's time, formatted by
     * getStringDateFromMS, with date as strings. A language match needs both codes equal.
     */
    fun showFilteredConversations(
        context: Context,
        date: String?,
        fromLanguage: Language?,
        toLanguage: Language?,
        dateFilter: Boolean,
        langFilter: Boolean,
    ) {
        viewModelScope.launch {
            // A fresh list on each call, so matches from an earlier filter never carry over.
            filteredConversations = ArrayList()

            // Here the date and the pair must match together, whereas the two single filters below
            // would each add their own matches. Returning early keeps those filters from running.
            if (dateFilter && langFilter) {
                Log.e("filter run", "Both")
                val appDatabase = AppDatabase.getDatabase(context)

                val conversationDao = appDatabase.conversationDao()
                val items = conversationDao.getAllConversationItems()
                for (item in items) {
                    if (Common().getStringDateFromMS(item.time) == date) {
                        // fromLanguage and toLanguage are dereferenced only for items whose date
                        // matched, so null languages throw only when such an item exists.
                        if (item.langFromCode == fromLanguage!!.code && item.langToCode == toLanguage!!.code) {

                            filteredConversations.add(item)
                        }
                    }
                }
                _filterApplied.value = true
                return@launch
            }


            if (dateFilter) {
                Log.e("filter run", "date")
                // date must be non-null when dateFilter is set, or this throws before any item is
                // read.
                Log.e("Date Selected", date!!)
                val appDatabase = AppDatabase.getDatabase(context)

                val conversationDao = appDatabase.conversationDao()
                val items = conversationDao.getAllConversationItems()
                for (item in items) {
                    val historyItemDate = Common().getStringDateFromMS(item.time)
                    // A null formatted date throws here and stops the filter before filterApplied
                    // is set.
                    Log.e("Item Date", historyItemDate!!)
                    if (historyItemDate == date) {
                        Log.e("added", item.toString())

                        filteredConversations.add(item)
                    }
                }
            }

            // Also reached after a date-only filter with langFilter false, and with both flags
            // false, which leaves the list empty. In each of those cases the else branch still
            // reports filterApplied.
            if (langFilter) {
                Log.e("filter run", "language")
                val appDatabase = AppDatabase.getDatabase(context)

                val conversationDao = appDatabase.conversationDao()
                val items = conversationDao.getAllConversationItems()
                for (item in items) {
                    // Direction matters. For example, a filter from "en" to "fr" keeps only items
                    // stored in that order and leaves out "fr" to "en" items.
                    if (item.langFromCode == fromLanguage!!.code && item.langToCode == toLanguage!!.code) {

                        filteredConversations.add(item)
                    }

                }
                _filterApplied.value = true
            } else {
                _filterApplied.value = true
            }
        }
    }
}
