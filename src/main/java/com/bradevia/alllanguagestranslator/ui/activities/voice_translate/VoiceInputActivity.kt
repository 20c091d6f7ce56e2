/*
 * Runs push-to-talk voice translation: while the speak button is held, a SpeechRecognizer listens,
 * live partial text fills the source view, and the top final result is sent to HomeViewModel for
 * translation. The translation goes online when a network is available; otherwise it runs offline,
 * but only if MainViewModel reports both language models as downloaded. A LiveData observer shows
 * the result, writes a History row through Room when no matching row exists, and then clears the
 * LiveData. The microphone permission is checked on every resume, and each grant rebuilds the
 * recognizer; touches on the speak button do nothing until that has happened. Text-to-speech
 * builds a fresh engine for each playback request.
 */
package com.bradevia.alllanguagestranslator.ui.activities.voice_translate

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.databinding.ActivityVoiceInputBinding
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.ToLangDialog
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeViewModel
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

class VoiceInputActivity : AppCompatActivity() {

    /**
     * Handles the online and offline translation requests and exposes translatedText, which this
     * activity observes.
     */
    internal val viewModel: HomeViewModel by viewModels()

    /**
     * Tracks offline language-model downloads and answers whether a model pair exists.
     */
    private val mainViewModel: MainViewModel by viewModels()


    lateinit var binding: ActivityVoiceInputBinding

    /**
     * Created in startListeningWithoutDialog; the touch path only uses it once permissionGranteed
     * is true, and that flag is set in the same grant callback just before the recognizer is
     * created.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var speechRecognizerIntent: Intent
    /**
     * Loaded from LanguagePref in init; a from language whose code is null means auto-detect,
     * which getLangCodeFrom and the translation observer both handle.
     */
    var languageFrom: Language? = null
    var languageTo: Language? = null
    /**
     * Gates the speak button's touch listener so no recognizer call is made before permission has
     * been granted.
     */
    private var permissionGranteed = false
    private lateinit var textToSpeech: TextToSpeech

    /**
     * The speak button, captured on each touch so the scale animations can target it.
     */
    private lateinit var view: View
    /**
     * Kept so offlineModelObserver can push download progress into a dialog while it is open; null
     * until a dialog is first shown.
     */
    private var fromDialog: FromLangDialog? = null
    private var toDialog: ToLangDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceInputBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // init must run first because the observers, the click listeners and the recognizer setup
        // all dereference languageFrom and languageTo.
        init()
        initTranslationObserver()
        initClickListeners()

        offlineModelObserver()

    }

    private fun offlineModelObserver() {

        // For each language in the latest state map, the state is forwarded to whichever language
        // dialogs exist, so their download buttons stay current.
        mainViewModel.languageDownloadStates.observe(this) { downloadStates ->

            downloadStates.forEach { (lang, state) ->

                fromDialog?.updateDownloadState(lang, state)
                toDialog?.updateDownloadState(lang, state)


            }
        }


    }

    private fun init() {
        languageFrom = LanguagePref(this).langFrom
        languageTo = LanguagePref(this).langTo
        setData()
        binding.root.isLongClickable = false
    }

    /**
     * Names containing a space are shortened with Common.getShortName; single-word names are shown
     * unchanged.
     */
    private fun setData() {
        if (languageFrom!!.name.contains(" ")) {
            binding.textFrom.text = Common().getShortName(languageFrom!!.name)
        } else {
            binding.textFrom.text = languageFrom!!.name
        }

        if (languageTo!!.name.contains(" ")) {
            binding.textTo.text = Common().getShortName(languageTo!!.name)
        } else {
            binding.textTo.text = languageTo!!.name
        }

    }

    private fun initTranslationObserver() {
        viewModel.translatedText.observe(this) {
            // Null values are skipped, which matters because the observer itself resets the
            // LiveData to null after handling each value.
            it?.let { translation ->
                Log.e("response Dialog", translation.response.toString())
                // A missing result or any err value counts as a failure, and nothing is written to
                // history in that case.
                if (translation.response!!.result == null || translation.response!!.err != null) {
                    ToastUtil.errorToast(
                        this,
                        getString(R.string.translate_not_found)
                    )
                } else {
                    // With auto-detect, the language reported in response.from is adopted first;
                    // updateAutoLanguage then records the history itself.
                    if (languageFrom!!.code == null) {
                        updateAutoLanguage(translation.response!!.from, translation)
                    } else {
                        setUpData(translation)
                    }

                    binding.untranslatedText.visibility = View.GONE
                    binding.textLayout.visibility = View.VISIBLE
                    binding.translatedText.text = translation.response!!.result.toString()
                }
                // The progress bar is hidden on both the success and the error branch.
                binding.pgBar.visibility = View.GONE
                // Resetting the value stops LiveData from redelivering the same translation to a
                // new observer, for example after the activity is recreated, which would show it
                // again and try to save it again.
                viewModel._translatedText.value = null

            }

        }
    }

    private fun setUpData(translation: Translation) {


        val id = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        val fromName = languageFrom!!.name
        val toName = languageTo!!.name


        // The text is normalised so history lookups match regardless of case or surrounding
        // spaces, e.g. " Hello " becomes "hello".
        val fromText  = binding.untranslatedText.text.toString().trim().lowercase(Locale.ROOT)
        val toText  = translation.response!!.result!!
        val fromCode  = languageFrom!!.code!!
        val toCode  = languageTo!!.code!!

        // Create a new History entity
        val modelHistory = History(
            id = id,
            time = timestamp,
            fromLangName = fromName,
            toLangName = toName,
            fromText = fromText,
            toText = toText,
            fromLangCode = fromCode,
            toLangCode = toCode
        )


        // Translations flagged as already saved are not stored again.
        if (!translation.isSaved){
            // Save the translation to history
            saveToSaved(modelHistory)
        }

    }

    private fun saveToSaved(modelHistory: History) {
        this.lifecycleScope.launch {
            // The check and the insert run in lifecycleScope, so they are cancelled if the
            // activity is destroyed first.
            val checkIsInHistory =
                AppDatabase.getDatabase(this@VoiceInputActivity).historyDao().checkIsInHistory(
                    modelHistory.fromLangCode,
                    modelHistory.toLangCode,
                    modelHistory.fromText
                )

            // An insert only happens when no row exists for the same language codes and normalised
            // source text, which keeps repeated phrases from creating duplicate rows.
            if (checkIsInHistory == null){
                AppDatabase.getDatabase(this@VoiceInputActivity).historyDao().saveHistory(
                    modelHistory
                )
            }
        }

    }

    /**
     * Maps the detected code to a name and searches LANGUAGES for the entry with that exact name;
     * a match becomes the persisted from language and the labels are refreshed.
     */
    private fun updateAutoLanguage(langCode: String?, translation: Translation) {
        val lang = Common().getLanguageNameFromCode(langCode!!)
        LANGUAGES.forEach {
            if (it.name == lang) {
                var langName = lang
                if (langName.contains(" ")) {
                    langName = Common().getShortName(lang)
                }

                binding.textFrom.text = langName
                it.selected = true
                languageFrom = it
                LanguagePref(this).saveLangFrom(it)
                setData()
            }
        }

        // Called after the loop, so the history row uses the language found for the detected code.
        setUpData(translation)

    }

    private fun initClickListeners() {
        // While permission is granted, the event is passed to initMotionEvent, the view's own
        // onTouchEvent is still called so pressed-state feedback works, and returning true
        // consumes the gesture; otherwise false lets the event fall through.
        binding.btnSpeak.setOnTouchListener { v, event ->
            view = v
            if (permissionGranteed) {
                initMotionEvent(event)
                v.onTouchEvent(event)

                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }


        binding.btnClose.setOnClickListener { finish() }

        binding.permissionButton.setOnClickListener {
            gotoPermissionScreen()
        }

        // A long press on the root hides the result panel and brings back the speak button for
        // another phrase.
        binding.root.setOnLongClickListener {
            binding.textLayout.visibility = View.GONE
            binding.speakBtn.visibility = View.VISIBLE
            true
        }

        binding.textFrom.setOnClickListener { showFromLanguageDialog() }

        binding.textTo.setOnClickListener { showToLanguageDialog() }

        binding.textToSpeechBtn.setOnClickListener {


            if ((binding.translatedText.text.toString().isNotEmpty())) {

                // On first use, the speed dialog is shown before speaking; once ttsAdded is true,
                // the saved speed is used directly.
                if (!UtilPref(this).ttsAdded) {

                    showSpeedDialog(
                        languageTo!!.code!!,
                        binding.translatedText.text.toString()
                    )
                } else {
                    initTextToSpeech(
                        languageTo!!.code,
                        binding.translatedText.text.toString()
                    )
                }


            } else {
                ToastUtil.errorToast(
                    this,
                    getString(R.string.text_not_found)
                )
            }
        }

        binding.btnCopy.setOnClickListener {
            if (binding.translatedText.text.toString().isNotEmpty()) {
                copyToClipboard()
            } else {
                ToastUtil.errorToast(
                    this,
                    getString(R.string.text_not_found)
                )
            }
        }

    }

    /**
     * Opens this app's system settings page, where a permanently denied microphone permission can
     * be granted; onResume rechecks it on return.
     */
    private fun gotoPermissionScreen() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showSpeedDialog(code: String, text: String) {
        // FAST, NORMAL and SLOW set the rate to 1.0, 0.7 and 0.5; any other type leaves the stored
        // rate unchanged.
        DialogSpeed(this, onDoneClicked = { type, isChange ->
            when (type) {
                "FAST" -> {
                    UtilPref(this).ttsSpeed = 1.0F
                }

                "NORMAL" -> {
                    UtilPref(this).ttsSpeed = 0.7F
                }

                "SLOW" -> {
                    UtilPref(this).ttsSpeed = 0.5F
                }
            }

            UtilPref(this).ttsAdded = isChange
            initTextToSpeech(code, text)

        }, onCancelClicked = { change ->
            UtilPref(this).ttsAdded = change
        }).show()
    }

    private fun initMotionEvent(motionEvent: MotionEvent) {
        val action = motionEvent.action
        // Holding the button down starts capture; lifting or cancelling stops it, and the final
        // text then arrives through onResults.
        if (action == MotionEvent.ACTION_DOWN) {
            increaseButtonSize()
            Log.e("Pressed", "True")
            binding.lottieMusic.visibility = View.VISIBLE
            binding.lottieMusic.playAnimation()
            speechRecognizer.startListening(speechRecognizerIntent)
        } else if (
            motionEvent.action == MotionEvent.ACTION_UP ||
            motionEvent.action == MotionEvent.ACTION_BUTTON_RELEASE ||
            motionEvent.action == MotionEvent.ACTION_CANCEL
        ) {
            resetButtonSize()
            Log.e("Pressed", "false")
            speechRecognizer.stopListening()

            if (binding.lottieMusic.isAnimating) {
                binding.lottieMusic.pauseAnimation()
                binding.lottieMusic.visibility = View.GONE
            }
        }
    }

    private fun increaseButtonSize() {
        // scaleXBy is relative, so from a resting scale of 1.0 the button grows to 1.25 over 500
        // ms.
        view.animate().scaleXBy(0.25f).setDuration(500).start()
        view.animate().scaleYBy(0.25f).setDuration(500).start()
    }

    private fun resetButtonSize() {
        // Cancelling first stops a grow that is still running; the absolute target of 1.0 returns
        // the button to rest even after a short tap.
        view.animate().cancel()
        view.animate().scaleX(1.0f).setDuration(250).start()
        view.animate().scaleY(1.0f).setDuration(250).start()
    }


    private fun copyToClipboard() {
        IS_EXTERNALY_COPIED = false
        val clipboard: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "translated", binding.translatedText.text.toString()
        )

        clipboard.setPrimaryClip(clip)
        ToastUtil.successToast(
            this,
            getString(R.string.copied)
        )
    }

    private fun initTextToSpeech(languageCode: String?, text: String) {
        val locale = Locale(languageCode!!)
        // setLanguage is only valid once the engine reports SUCCESS in this init callback. A new
        // engine is created on every call, and the earlier one shut down.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        // If initialisation does not report SUCCESS, nothing is spoken and no message is shown.
        textToSpeech = TextToSpeech(this) {
            if (it == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(locale)
                // Only the missing-data and not-supported results are treated as failures; every
                // other setLanguage result goes on to speak.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastUtil.errorToast(
                        this,
                        getString(R.string.lang_not_support)
                    )
                } else {
                    convertTextToSpeech(text)
                }
            }
        }
    }

    private fun convertTextToSpeech(text: String?) {
        Common().showVolumeUiMuted(this)
        textToSpeech.setSpeechRate(UtilPref(this).ttsSpeed)

        if (null == text) {
            // QUEUE_FLUSH drops anything the engine was still speaking, so each request replaces
            // the previous utterance.
            textToSpeech.speak("Content not available", TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    private fun showFromLanguageDialog() {
        // Choosing a language dismisses the dialog, marks the language selected, persists it and
        // relabels the view. The recognizer's language is only read in
        // startListeningWithoutDialog, so recognition follows the new choice when that next runs
        // on resume. A download request sends the first two characters of the code, e.g. "zh-CN"
        // becomes "zh".
        fromDialog = FromLangDialog(
            this, fromLanguage = languageFrom,
            onLanguageSelect = { it ->
                fromDialog!!.dismiss()
                it.selected = true
                languageFrom = it
                LanguagePref(this).saveLangFrom(it)

                setData()
            },
            downloadStates = mainViewModel.languageDownloadStates.value ?: emptyMap(),
            onDownloadClick = { lang ->
                // Handle download here
                mainViewModel.downloadModel(lang.code.toString().take(2))
            },
            showDownloadBtn = true
        )

        fromDialog!!.show()
    }

    private fun showToLanguageDialog() {
        // Works like the from-language dialog, but persists the choice through saveLangTO; the
        // target code is read fresh for each translation.
        toDialog = ToLangDialog(
            this, toLanguage = languageTo,
            onLanguageSelect = { it ->
                toDialog!!.dismiss()

                it.selected = true
                languageTo = it
                LanguagePref(this).saveLangTO(it)
                setData()

            },
            downloadStates = mainViewModel.languageDownloadStates.value ?: emptyMap(),
            onDownloadClick = { lang ->
                // Handle download here
                mainViewModel.downloadModel(lang.code.toString().take(2))
            },
            showDownloadBtn = true
        )

        toDialog!!.show()
    }

    private fun pickWithPermission() {
        // A grant enables the button, shows the hold hint and rebuilds the recognizer; a denial
        // disables the button and shows the settings shortcut. When a rationale is due, the
        // request simply continues without any extra explanation.
        Dexter.withContext(this)
            .withPermission(Manifest.permission.RECORD_AUDIO)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {


                    permissionGranteed = true
                    binding.btnSpeak.isEnabled = true
                    binding.permissionButton.visibility = View.GONE
                    binding.holdText.visibility = View.VISIBLE
                    startListeningWithoutDialog()

                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {

                    binding.permissionButton.visibility = View.VISIBLE
                    binding.holdText.visibility = View.GONE
                    binding.btnSpeak.isEnabled = false
                    ToastUtil.errorToast(
                        this@VoiceInputActivity,
                        getString(R.string.audio_permission)
                    )

                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }

            }).check()
    }

    private fun startListeningWithoutDialog() {
        // The recognizer of an earlier resume is destroyed before a new one is created.
        if (::speechRecognizer.isInitialized) speechRecognizer.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )


        // Partial results drive onPartialResults, which shows a live transcript while the user is
        // still speaking.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Uses the device language for auto-detect, otherwise the code looked up from the selected
        // from-language name.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE, getLangCodeFrom()
        )

        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {

            }

            override fun onBeginningOfSpeech() {

            }

            override fun onRmsChanged(rmsdB: Float) {

            }

            override fun onBufferReceived(buffer: ByteArray?) {

            }

            // The animation stops and the button shrinks once speech ends, even if the user is
            // still holding it.
            override fun onEndOfSpeech() {
                if (binding.lottieMusic.isAnimating) {
                    binding.lottieMusic.cancelAnimation()
                    binding.lottieMusic.visibility = View.GONE
                }
                resetButtonSize()
            }

            override fun onError(error: Int) {
                // Only the no-match error resets the animation and the button; other errors leave
                // the UI untouched.
                if (error == SpeechRecognizer.ERROR_NO_MATCH) {
                    if (binding.lottieMusic.isAnimating) {
                        binding.lottieMusic.pauseAnimation()
                        binding.lottieMusic.visibility = View.GONE
                    }
                    resetButtonSize()
                }
            }

            override fun onResults(results: Bundle?) {
                // Only the first candidate in the list is translated.
                val matchResult = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matchResult != null) {
                    binding.speakBtn.visibility = View.GONE
                    val fromCode = languageFrom!!.code
                    val toCode = languageTo!!.code!!
                    Log.d("LANGTEST", "from $fromCode to $toCode")
                    if (Common().isNetworkAvailable(this@VoiceInputActivity)) {
                        viewModel.translateText(
                            this@VoiceInputActivity,
                            languageFrom!!.code,
                            languageTo!!.code!!,
                            matchResult[0]
                        )

                        // The badge is hidden for online results and shown for offline ones, so it
                        // only appears when the offline model did the translation.
                        binding.imgGoogleBadge.visibility = View.GONE
                        binding.pgBar.visibility = View.VISIBLE
                    } else {

                        val fromLangCode = languageFrom!!.code.toString()
                        val toLangCode = languageTo!!.code.toString()

                        // Offline, both codes are cut to two letters before the model check, e.g.
                        // "en-US" becomes "en"; if either model is missing, a dialog asks the user
                        // to download it.
                        mainViewModel.isModelDownloaded(
                            fromLangCode.take(2), toLangCode.take(2)
                        ) { modelIsExists ->
                            if (modelIsExists) {

                                viewModel.translateText(
                                    this@VoiceInputActivity,
                                    languageFrom!!.code,
                                    languageTo!!.code,
                                    matchResult[0],
                                    false,
                                    true
                                )

                                binding.pgBar.visibility = View.VISIBLE
                                binding.imgGoogleBadge.visibility = View.VISIBLE

                            } else {
                                binding.imgGoogleBadge.visibility = View.GONE
                                showDownloadModelDialog()
                            }
                        }


                    }

                }
            }

            override fun onPartialResults(partialResults: Bundle?) {
                // Converting the list to a string gives text like "[hello world]", and removing
                // the brackets leaves "hello world"; several candidates would appear joined by
                // commas.
                val matchResult: String =
                    partialResults!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).toString()
                Log.e("result", matchResult)

                binding.untranslatedText.visibility = View.VISIBLE
                binding.untranslatedText.text = matchResult.removePrefix("[").removeSuffix("]")
            }

            override fun onEvent(eventType: Int, params: Bundle?) {

            }
        })
    }

    internal fun showDownloadModelDialog() {
        // Tell the user the offline language model is missing
        AlertDialog.Builder(this)
            .setTitle("Download Offline Model")
            .setMessage("To use offline translation please make sure you have downloaded the language data model.")
            .setCancelable(true)
            .setPositiveButton("Ok") { _, _ ->
            }
            .create()
            .show()

    }


    /**
     * Auto-detect falls back to the device locale's language, e.g. "en"; otherwise the code comes
     * from Common.getLanguageCodeFromName.
     */
    private fun getLangCodeFrom(): String {
        return if (languageFrom!!.code == null) {
            Locale.getDefault().language
        } else {
            Common().getLanguageCodeFromName(languageFrom!!.name)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecking on every resume picks up a permission granted in settings and rebuilds the
        // recognizer each time.
        pickWithPermission()
    }

    override fun onDestroy() {
        // Both engines are released here because each is created on demand and holds system
        // resources.
        if (::speechRecognizer.isInitialized) speechRecognizer.destroy()
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        super.onDestroy()
    }

}
