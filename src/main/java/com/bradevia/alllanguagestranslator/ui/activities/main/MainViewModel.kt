/*
 * Tracks on-device translation model downloads per language, checks whether a language pair's
 * models are present, sends chat messages over HTTP and keeps a database-backed chat history.
 * Download state lives in one LiveData map keyed by language code, and each change replaces the
 * whole map. sendMessage runs the blocking HTTP call on its own executor, then parses the reply on
 * the main looper and publishes it, or an error text, through getChatbot. saveChat and deleteChat
 * change the table and then call loadChatbotCache, so getChatbotList follows each change.
 */
package com.bradevia.alllanguagestranslator.ui.activities.main

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.ads.AdManager
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.enums.DownloadState
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.model.response.ApiResponse
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Response

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val adManager = AdManager(application)

    /**
     * Starts with no value; a language has no entry until downloadModel first marks it
     * IN_PROGRESS.
     */
    private val _languageDownloadStates = MutableLiveData<Map<String, DownloadState>>()
    val languageDownloadStates: LiveData<Map<String, DownloadState>> = _languageDownloadStates

    /**
     * Copies the current map, or an empty one when unset, so observers get a new map and not one
     * mutated under them; setting value needs the main thread. Example: {"fr": SUCCESS} plus
     * ("de", IN_PROGRESS) gives {"fr": SUCCESS, "de": IN_PROGRESS}.
     */
    fun updateLanguageDownloadState(languageCode: String, state: DownloadState) {
        val currentStates = _languageDownloadStates.value.orEmpty().toMutableMap()
        currentStates[languageCode] = state
        _languageDownloadStates.value = currentStates
    }

    fun downloadModel(targetLanguage: String, sourceLanguage: String = "en") {
        val context = getApplication<Application>()

        // Offline, the method returns before touching the state map, so the language keeps
        // whatever state it had.
        if (!Common().isNetworkAvailable(context)) {
            ToastUtil.errorToast(
                context = context,
                context.getString(R.string.enable_internet)
            )

            return
        }
        // Set before the task starts; one of the listeners later replaces it with SUCCESS or
        // FAILURE.
        updateLanguageDownloadState(targetLanguage, DownloadState.IN_PROGRESS)
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLanguage)
            .setTargetLanguage(targetLanguage)
            .build()
        val translator = Translation.getClient(options)
        // No conditions are set, so the download is not limited to Wi-Fi.
        val conditions = DownloadConditions.Builder().build()
        translator.downloadModelIfNeeded(conditions)
            .addOnSuccessListener {
                // The client is only used for the download, so it is closed on both outcomes.
                translator.close()
                // Update the download state for the language to SUCCESS
                updateLanguageDownloadState(targetLanguage, DownloadState.SUCCESS)
                Log.d("DOWNLOADTEST", "Model downloaded successfully for $targetLanguage")
            }
            .addOnFailureListener { exception ->
                translator.close()
                // Update the download state for the language to FAILURE
                updateLanguageDownloadState(targetLanguage, DownloadState.FAILURE)
                Log.d("DOWNLOADTEST", "Model download failed for $targetLanguage: ${exception.localizedMessage}")
            }
    }

    /**
     * sourceLanguage comes first with a default, so callers must name targetLanguage. The result
     * is true only when both models are on the device; en present and fr absent gives false, and
     * any failed check gives false.
     */
    fun isModelDownloaded(
        sourceLanguage: String = "en",
        targetLanguage: String,
        onResult: (Boolean) -> Unit
    ) {
        val modelManager = RemoteModelManager.getInstance()

        val sourceModel = TranslateRemoteModel.Builder(sourceLanguage).build()
        val targetModel = TranslateRemoteModel.Builder(targetLanguage).build()

        val sourceTask = modelManager.isModelDownloaded(sourceModel)
        val targetTask = modelManager.isModelDownloaded(targetModel)

        // Both checks start at once, but the target result is read only after the source succeeds;
        // a failed source check never attaches the target listeners, so onResult runs once.
        sourceTask.addOnSuccessListener { sourceDownloaded ->
            targetTask
                .addOnSuccessListener { targetDownloaded ->
                    val isDownloaded = sourceDownloaded && targetDownloaded
                    Log.d("ModelCheck", "Source: $sourceDownloaded, Target: $targetDownloaded")
                    onResult(isDownloaded)
                }
                .addOnFailureListener {
                    Log.e("ModelCheck", "Error checking target model: ${it.localizedMessage}")
                    onResult(false)
                }
        }.addOnFailureListener {
            Log.e("ModelCheck", "Error checking source model: ${it.localizedMessage}")
            onResult(false)
        }
    }
    /**
     * Holds only the latest reply or error text, not the conversation.
     */
    private val _chatbot = MutableLiveData<ChatbotModel?>(null)
    /**
     * Stays null until loadChatbotCache has run.
     */
    private val _chatbotList = MutableLiveData<List<ChatbotModel?>>(null)

    /**
     * The whole message list is sent in one request; every outcome ends as a ChatbotModel stamped
     * with the current time in _chatbot.
     */
    fun sendMessage(
        context: Context,
        message: List<ChatbotModel>,
    ) {
        viewModelScope.launch {
            // A new executor is made for each call and shut down once its single task finishes.
            val backgroundThreadExecutor = java.util.concurrent.Executors.newSingleThreadExecutor()
            val mainThreadHandler =
                android.os.Handler(android.os.Looper.getMainLooper())
            backgroundThreadExecutor.execute {
                var response: Response? = null
                var responseBody: String? = null
                try {
                    // execute() and reading the body block until the reply arrives, which is why
                    // both run on the single-thread executor and not on the main thread. A body
                    // that fails to arrive leaves response null, like a failed call.
                    response = OkHttpClient().newCall(Common().createRequestForApi(message)).execute()
                        .also { responseBody = it.body?.string() }

                }
                catch (e :TimeoutException){
                    // This runs on the executor thread, so every error here uses postValue.
                    _chatbot.postValue(ChatbotModel(time = System.currentTimeMillis(), message ="Request timed out. Please check your connection and try again." ))
                    Log.e("TranslationError", "TimeoutException: ${e.message}")

                }
                catch (e :SocketTimeoutException){
                    // SocketTimeoutException is an IOException, so this catch must stay above the
                    // IOException one or timeouts would show the generic network text.
                    _chatbot.postValue(ChatbotModel(time = System.currentTimeMillis(), message ="Connection timed out. Please try again." ))
                    Log.e("TranslationError", "SocketTimeoutException: ${e.message}")

                }
                catch (e : IOException){
                    _chatbot.postValue(ChatbotModel(time = System.currentTimeMillis(), message ="Network error. Please check your connection." ))
                    Log.e("TranslationError", "IOException: ${e.message}")
                }
                catch (e :JsonSyntaxException){
                    _chatbot.postValue(ChatbotModel(time = System.currentTimeMillis(), message ="Error parsing response. Please try again." ))
                    Log.e("TranslationError", "JsonSyntaxException: ${e.message}")

                }
                catch (e:IllegalStateException){
                    // Unlike the other catches, this one posts its message without logging.
                    _chatbot.postValue(ChatbotModel(time = System.currentTimeMillis(), message ="Unexpected error occurred." ))
                }
                catch (e : Exception){
                    _chatbot.postValue(ChatbotModel(time = System.currentTimeMillis(), message ="An unexpected error occurred. Please try again." ))
                    Log.e("TranslationError", "Exception: ${e.message}")

                }

                // A null response means one of the catches above has posted its message.
                if (response != null) mainThreadHandler.post {
                    // Runs on the main looper, so setting value directly is allowed here.
                    try {
                        // A null body or a reply without content takes the "No message Received"
                        // branch.
                        responseBody?.let { responseBody ->
                            val result =
                                Gson().fromJson(responseBody, ApiResponse::class.java)
                            // Strip surrounding whitespace and ''' fences from the reply
                            val contentMessage = result?.choices?.firstOrNull()?.message?.content?.trim()?.removePrefix("'''")?.removeSuffix("'''") ?: return@let null
                            // Trimming comes before the fences are removed: "  '''Hola'''  "
                            // becomes "'''Hola'''" and then "Hola", but spaces inside the fences
                            // stay.
                            _chatbot.value = ChatbotModel(time = System.currentTimeMillis(), message = contentMessage)
                        } ?: run {
                            _chatbot.value = ChatbotModel(time = System.currentTimeMillis(), message ="No message Received" )
                        }
                    } catch (e :JsonSyntaxException) {
                        // A reply that cannot be parsed into ApiResponse shows the
                        // translate_not_found text.
                        val errorMessage = context.getString(R.string.translate_not_found)
                        _chatbot.postValue(
                            ChatbotModel(time = System.currentTimeMillis(), message = errorMessage),
                        )
                    }
                    catch (e:IllegalStateException){
                        val errorMessage = context.getString(R.string.translate_not_found)

                        _chatbot.postValue(
                            ChatbotModel(time = System.currentTimeMillis(), message = errorMessage),
                        )
                    }

                }
            }
            // The queued task still runs; the thread ends after it.
            backgroundThreadExecutor.shutdown()
        }
    }

    /**
     * Exposed as read-only LiveData so only this class can change it.
     */
    fun getChatbot(): LiveData<ChatbotModel?> {
        return _chatbot
    }
    fun getChatbotList(): LiveData<List<ChatbotModel?>> {
        return _chatbotList
    }
    /**
     * Replaces the whole list with what getAllChatbotItems returns; the coroutine runs on the main
     * dispatcher, so value can be set directly.
     */
    fun loadChatbotCache(context: Context) {
        viewModelScope.launch {

            val dbDao = AppDatabase.getDatabase(context).chatBotDao()
            _chatbotList.value = dbDao.getAllChatbotItems()
        }
    }

    /**
     * The reload starts only after saveConversation returns, so the new row is in the list it
     * reads.
     */
    fun saveChat(context: Context, chatbotModel: ChatbotModel) {
        viewModelScope.launch {
            val dbDao = AppDatabase.getDatabase(context).chatBotDao()
            dbDao.saveConversation(chatbotModel)
            loadChatbotCache(context)
        }
    }

    /**
     * The reload runs after deleteAllChatbotItems returns, so observers see the table as it is
     * after the delete.
     */
    fun deleteChat(context: Context) {
        viewModelScope.launch {
            val dbDao = AppDatabase.getDatabase(context).chatBotDao()
            dbDao.deleteAllChatbotItems()
            loadChatbotCache(context)
        }
    }
}
