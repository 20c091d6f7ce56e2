/*
 * Opens from the notification for a quick translation in the languages stored for the home screen.
 * onCreate loads both languages, attaches the result observer and the click listeners, may offer
 * the offline model, and then acts on the ACTION extra. A translate tap goes to HomeViewModel when
 * a network is available and otherwise to MainViewModel's model check, with a toggle chosen by
 * whether the same text is being sent again. Text arrives by typing or from the cropper, which is
 * passed to ML Kit's recogniser and put into the input.
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityNotificationBinding
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.ui.dialogs.DialogAlert
import com.bradevia.alllanguagestranslator.ui.fragments.main.home.HomeViewModel
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.options
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.IOException

/**
 * Quick translation from the ongoing notification, in the home screen's languages. The extra
 * "ACTION" says how it opens: "SEARCH" with the keyboard on the input, "OCR" with the cropper,
 * whose recognised text goes into the input.
 */
class NotificationActivity : AppCompatActivity() {

    lateinit var binding: ActivityNotificationBinding
    /**
     * Both view models are created lazily on first access and kept in the activity's own store, so
     * they survive rotation with it.
     */
    val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class, ActivityViewModelStore(this), ActivityViewModelFactory(this), ActivityViewModelExtras(null, this)
    )
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, ActivityViewModelStore(this), ActivityViewModelFactory(this), ActivityViewModelExtras(null, this)
    )
    /**
     * Read once in onCreate; either being null makes translate refuse every request.
     */
    var fromLanguage: Language? = null
    var toLanguage: Language? = null
    /**
     * The text of the last request; translating it again asks afresh instead of reading the history.
     */
    private var lastTranslated: String? = null

    /**
     * Registered as a property so the launcher exists before the activity starts, which the
     * Activity Result API requires; a failed crop is only logged.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) detectTextInImage(result.uriContent) else Log.e("CanHub Exception", "${result.error}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromLanguage = LanguagePref(this).getLangFrom()
        toLanguage = LanguagePref(this).getLangTo()
        binding.fromLang.text = fromLanguage?.name
        binding.toLang.text = toLanguage?.name
        initTranslationObserver()
        clickListeners()
        // Runs before the ACTION branch, so the offline prompt and the keyboard or cropper can
        // both appear on opening.
        showOfflineTransDialog()

        // Any other or missing ACTION opens the screen without focusing or launching anything.
        when (intent.getStringExtra("ACTION")) {
            "SEARCH" -> {
                binding.unTranslatedText.requestFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.unTranslatedText, InputMethodManager.SHOW_IMPLICIT)
            }
            "OCR" -> cropImage.launch(options { CropOptionsInitializer().invoke(this) })
        }
    }

    private fun showOfflineTransDialog() {
        // Once HIDE_OFFLINE_DIALOG is set, the model check is skipped as well as the dialog.
        if (UtilPref(this).getBoolean(UtilPref.HIDE_OFFLINE_DIALOG)) return
        // Only the "es" model is checked, and the dialog appears only if it is not downloaded.
        mainViewModel.isModelDownloaded(targetLanguage = "es") { downloaded ->
            if (!downloaded) {
                DialogAlert(this).apply {
                    onDownloadClick = OfflineModelDialogAction(this@NotificationActivity)
                    show()
                }
            }
        }
    }

    fun showDownloadModelDialog() {
        // Restores the translate button first, so the screen does not stay in its loading state
        // behind the alert.
        binding.pgBar.visibility = View.GONE
        binding.translateBtnFrame.visibility = View.VISIBLE
        AlertDialog.Builder(this)
            .setTitle("Download Offline Model")
            .setMessage("To use offline translation please make sure you have downloaded the language data model.")
            .setCancelable(true)
            .setPositiveButton("Ok") { _, _ -> }
            .create().show()
    }

    private fun clickListeners() {
        binding.btnTranslate.setOnClickListener { translate() }
        binding.ocrCamera.setOnClickListener { cropImage.launch(options { CropOptionsInitializer().invoke(this) }) }
        binding.copyTranslated.setOnClickListener { copyText(binding.translatedText.text.toString()) }
        binding.copyUntranslated.setOnClickListener { copyText(binding.unTranslatedText.text.toString()) }
        binding.btnReset.setOnClickListener {
            binding.unTranslatedText.setText(null)
            binding.translatedText.text = null
            // Clearing lastTranslated makes the next request count as new even if the same text is
            // typed again.
            lastTranslated = null
        }
        binding.btnShare.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, binding.translatedText.text.toString())
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)))
        }
    }

    private fun translate() {
        val text = binding.unTranslatedText.text.toString().trim()
        // The missing-language cases reuse the empty-text message.
        if (text.isEmpty() || fromLanguage == null || toLanguage == null) {
            ToastUtil.errorToast(this, getString(R.string.enter_text_for_translate))
            return
        }
        // For example, translating "hello" gives again = false; tapping once more without editing
        // gives again = true, which goes to translateText or picks TranslateTextToggle when
        // offline.
        val again = text == lastTranslated
        // Updated before the network check, so an offline attempt also counts toward the next
        // request being a repeat.
        lastTranslated = text
        binding.pgBar.visibility = View.VISIBLE
        binding.translateBtnFrame.visibility = View.INVISIBLE
        if (!Common().isNetworkAvailable(this)) {
            // Without a network the on-device models translate, once both are downloaded.
            mainViewModel.isModelDownloaded(
                fromLanguage!!.code.toString().take(2), toLanguage!!.code.toString().take(2),
                if (again) TranslateTextToggle(this) else OfflineTranslateToggle(this)
            )
            // The offline path does not touch the badge, and the online call below is not made.
            return
        }
        binding.imgGoogleBadge?.visibility = View.INVISIBLE
        viewModel.translateText(this, fromLanguage!!.code, toLanguage!!.code, text, again)
    }

    private fun initTranslationObserver() {
        viewModel.translatedText.observe(this) { translation ->
            val response = translation?.response ?: return@observe
            if (response.result != null && response.err == null) {
                binding.translatedText.text = response.result
            } else {
                // Here err is not shown; every failure gets the same message.
                ToastUtil.errorToast(this, getString(R.string.translate_not_found))
            }
            // Runs on success and failure alike, so the button comes back either way.
            binding.pgBar.visibility = View.GONE
            binding.translateBtnFrame.visibility = View.VISIBLE
        }
    }

    private fun copyText(text: String) {
        if (text.isEmpty()) {
            ToastUtil.errorToast(this, getString(R.string.text_not_found))
            return
        }
        IS_EXTERNALY_COPIED = false
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("translated", text))
        ToastUtil.successToast(this, getString(R.string.copied))
    }

    private fun detectTextInImage(imageUri: Uri?) {
        try {
            // fromFilePath can throw IOException, which the catch below prints.
            val image = InputImage.fromFilePath(this, imageUri!!)
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                .addOnSuccessListener { result ->
                    val lines = result.textBlocks.flatMap { block -> block.lines.map { it.text } }
                    if (lines.isEmpty()) ToastUtil.errorToast(this, getString(R.string.text_lang_not_found))
                    // joinToString uses ", ", so lines "Hello" and "world" become "Hello, world";
                    // with no lines the input is set to an empty string after the toast.
                    binding.unTranslatedText.setText(lines.joinToString())
                    // Places the cursor after the recognised text.
                    binding.unTranslatedText.setSelection(binding.unTranslatedText.text.length)
                }
                .addOnFailureListener { er -> Log.e("TextRecognition", "${er.localizedMessage}") }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
