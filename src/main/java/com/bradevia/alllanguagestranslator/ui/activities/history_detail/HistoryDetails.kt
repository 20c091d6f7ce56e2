/*
 * Shows one saved translation and lets it be reworked: the source text can be typed, dictated, or
 * read from a cropped picture, then sent through HistoryViewModel. The result comes back through
 * translatedText, whose observer fills the target field or shows an error. Both languages stay
 * fixed to the history row, so speech input, playback and translation all use its codes.
 * Text-to-speech creates a fresh engine for each playback and shuts down the previous one, and
 * onDestroy releases the last one.
 */
package com.bradevia.alllanguagestranslator.ui.activities.history_detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityHistoryDetailsBinding
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.HistoryViewModel
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.pickMediaWithPermission
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.HISTORY
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import com.canhub.cropper.CropImageContract
import java.util.Locale

/**
 * One saved translation, handed over in HISTORY. Its source text can be edited, spoken or read from
 * a picture and translated again; without a network the on-device model translates it.
 */
class HistoryDetails : AppCompatActivity() {

    /**
     * Set before the HISTORY check in onCreate, so setContentView has already run when the
     * activity finishes early.
     */
    private lateinit var binding: ActivityHistoryDetailsBinding
    private lateinit var viewModel: HistoryViewModel
    /**
     * Supplies only the language names and codes after onCreate; the text fields can diverge from
     * it once edited.
     */
    private lateinit var history: History
    /**
     * Holds the latest engine; it is assigned only in playTTSSound, so isInitialized guards every
     * use outside it.
     */
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Tags the speech request so onActivityResult can tell its result from others.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 10

    /** The text read from the cropped picture becomes the source text. */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) viewModel.readTextInPicture(this, result.uriContent!!) { text ->
            if (text.isEmpty()) ToastUtil.errorToast(this, getString(R.string.text_lang_not_found))
            else binding.textFrom.setText(text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null HISTORY finishes the activity before the view model, observer or listeners are
        // set up, so none of the lateinit fields after binding is touched later.
        history = HISTORY ?: return finish()
        viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]

        binding.langFromName.text = history.fromLangName
        binding.langToName.text = history.toLangName
        binding.textFrom.setText(history.fromText)
        binding.textTo.text = history.toText
        // The observer is attached before any click can start a translation, so no result is
        // delivered before someone is listening.
        initTranslationObserver()
        clickListeners()
    }

    private fun clickListeners() {
        // Every other listener reads the views at click time, so edits made after onCreate are
        // what gets copied, spoken or translated.
        binding.ivClose.setOnClickListener { finish() }
        binding.copyFromTextBtn.setOnClickListener { copyText(binding.textFrom.text.toString()) }
        binding.copyToTextBtn.setOnClickListener { copyText(binding.textTo.text.toString()) }
        binding.speakFromTextBtn.setOnClickListener { speak(history.fromLangCode, binding.textFrom.text.toString()) }
        binding.speakToTextBtn.setOnClickListener { speak(history.toLangCode, binding.textTo.text.toString()) }
        binding.translateBtn.setOnClickListener { translate(false) }
        // Search again asks the API even when the text is in the history.
        binding.iconSearchAgain.setOnClickListener { translate(true) }
        binding.voiceBtn.setOnClickListener { startSpeechIntent() }
        binding.cameraBtn.setOnClickListener { pickMediaWithPermission(this, cropImage) }
        binding.iconNewTranslation.setOnClickListener {
            // Clears both fields but keeps the row's languages.
            binding.textFrom.setText(null)
            binding.textTo.text = null
            binding.textFrom.requestFocus()
        }
    }

    /** As on Home's microphone: listens in the row's source language. */
    @Suppress("DEPRECATION")
    private fun startSpeechIntent() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, history.fromLangCode)
        // Asks the recogniser for a single candidate, which onActivityResult takes as the whole
        // text.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
        } catch (e: Exception) {
            // Covers the case where no activity can handle the recognition intent, which
            // startActivityForResult reports by throwing.
            Toast.makeText(this, " " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The spoken words become the source text. */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            // A missing or empty result list returns early and leaves the source field as it was.
            binding.textFrom.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return)
        }
    }

    private fun translate(justApiRequest: Boolean) {
        // Trimmed text is sent, so input made only of spaces counts as empty and is refused.
        val text = binding.textFrom.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.errorToast(this, getString(R.string.enter_text_for_translate))
            return
        }
        // offline is passed on to translateText and also decides whether the badge is shown, so a
        // translation made without a network is visibly marked.
        val offline = !Common().isNetworkAvailable(this)
        binding.pgBar.visibility = View.VISIBLE
        // The field is nullable, so the call is skipped in layouts without the badge.
        binding.imgGoogleBadge?.visibility = if (offline) View.VISIBLE else View.INVISIBLE
        viewModel.translateText(this, history.fromLangCode, history.toLangCode, text, justApiRequest, offline)
    }

    private fun initTranslationObserver() {
        viewModel.translatedText.observe(this) { translation ->
            val response = translation?.response ?: return@observe
            binding.pgBar.visibility = View.GONE
            if (response.result != null && response.err == null) {
                binding.textTo.text = response.result
            } else {
                // The response's own error text is preferred; the generic string is used only when
                // err is null, for example when result alone was missing.
                ToastUtil.errorToast(this, response.err ?: getString(R.string.translate_not_found))
            }
        }
    }

    private fun copyText(text: String) {
        if (text.isEmpty()) {
            ToastUtil.errorToast(this, getString(R.string.text_not_found))
            return
        }
        // The shared flag is cleared on every copy from this screen, before the clip is set.
        IS_EXTERNALY_COPIED = false
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("translated", text))
        ToastUtil.successToast(this, getString(R.string.copied))
    }

    /**
     * Until the speed dialog's box is ticked, each playback asks for a speed first.
     */
    private fun speak(langCode: String, text: String) {
        if (UtilPref(this).getTTSAdded()) {
            playTTSSound(langCode, text)
            return
        }
        // Speeds map as NORMAL 0.7, FAST 1.0 and SLOW 0.5; an unmatched type keeps the stored
        // speed. The second callback stores only the box's state and plays nothing.
        DialogSpeed(this, { type, added ->
            when (type) {
                "NORMAL" -> UtilPref(this).setTTSSpeed(0.7f)
                "FAST" -> UtilPref(this).setTTSSpeed(1.0f)
                "SLOW" -> UtilPref(this).setTTSSpeed(0.5f)
            }
            // Stored before playback, so a ticked box skips the dialog on the next tap.
            UtilPref(this).setTTSAdded(added)
            playTTSSound(langCode, text)
        }, { UtilPref(this).setTTSAdded(it) }).show()
    }

    private fun playTTSSound(langCode: String, text: String) {
        // The earlier engine is shut down before a new one is bound.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // langCode comes from the history row, for example "fr" becoming Locale("fr").
                val result = textToSpeech.setLanguage(Locale(langCode))
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastUtil.errorToast(this, getString(R.string.lang_not_support))
                } else {
                    Common().showVolumeUiMuted(this)
                    // QUEUE_FLUSH drops anything still being spoken, so only the latest text
                    // plays.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }
        }
        // The rate is read from preferences on every call, so a speed just picked in the dialog
        // applies to this playback.
        textToSpeech.setSpeechRate(UtilPref(this).getTTSSpeed())
    }

    override fun onDestroy() {
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        super.onDestroy()
    }
}
