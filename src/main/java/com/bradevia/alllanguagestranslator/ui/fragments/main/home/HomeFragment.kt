/*
 * Runs the translator's main screen: it reads the saved source and target languages, takes text
 * that is typed, spoken, read from a cropped camera image or picked up from the clipboard, and
 * asks HomeViewModel to translate it. The result comes back through the view model's
 * translatedText LiveData, whose observer shows it, stores a history row and builds a Favorite for
 * the heart button. MainViewModel, shared with the activity, reports offline model download states
 * and answers whether a pair's models are present when there is no network. Those states drive a
 * progress view and any language dialog held by the fragment. onViewCreated must set up the view
 * model and the language pair before the observers and listeners, since these read fromLanguage,
 * toLanguage and viewModel as non-null.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.canhub.cropper.setGuidelines
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.databinding.FragmentHomeNewBinding
import com.bradevia.alllanguagestranslator.enums.DownloadState
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.ui.activities.tutorial.Tutorial
import com.bradevia.alllanguagestranslator.ui.dialogs.DialogAlert
import com.bradevia.alllanguagestranslator.ui.dialogs.clear_text.DialogClearText
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.ToLangDialog
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import com.bradevia.alllanguagestranslator.R

/**
 * Deprecated platform calls are allowed across the class, among them startActivityForResult,
 * onActivityResult and toggleSoftInputFromWindow with SHOW_FORCED.
 */
@Suppress("DEPRECATION")
class HomeFragment : Fragment() {
    /**
     * Inflated in onCreateView and read by almost every method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentHomeNewBinding
    /**
     * Scoped to this fragment and created by initViewModel, which onViewCreated calls before the
     * translation observer is attached.
     */
    lateinit var viewModel: HomeViewModel
    private lateinit var imm: InputMethodManager
    private lateinit var clipboardManager: ClipboardManager
    /**
     * A null code marks automatic detection. In that case speech input and text-to-speech use the
     * device locale, swapping is refused, and the code reported with a result can replace this
     * value through updateAutoLanguage.
     */
    var fromLanguage: Language? = null
    /**
     * Its code is expected to be present: the history and favorite builders unwrap toLanguage.code
     * with !!.
     */
    var toLanguage: Language? = null
    /**
     * Activity-scoped, so download states and model checks are shared with the host and outlive
     * this fragment's view.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Recreated for each playback by playTTSSound and shut down in onDestroy; both places check
     * isInitialized first, because nothing creates it until the first playback.
     */
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Matched in onActivityResult to tell a speech recognizer result apart from the update flow
     * result.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 10
    /**
     * Mirrors the input field's focus. It decides whether the translate button hides the keyboard
     * and whether the keyboard button hides or shows it.
     */
    private var keyboardFocus: Boolean = false
    /**
     * The last speech result that was appended. A new result equal to it is not appended again. It
     * is reset to empty before each speech request and when all fields are cleared.
     */
    private var lastRecognizedText: String? = null
    /**
     * Passed to the flexible update flow and checked in onActivityResult.
     */
    private val MY_REQUEST_CODE = 101
    /**
     * True once the current translation has been added as a favorite. onResume uses it to show the
     * filled heart again, and the clear-input branches reset it.
     */
    private var favAdded = false
    /**
     * Holds the listener added by checkClipboardPrimaryClip so that the next call can remove it
     * before adding a new one.
     */
    private var clipboardFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    /**
     * Built by setUpFavoriteModel after each successful result. setUpFavItem checks isInitialized
     * because nothing assigns it before the first translation.
     */
    private lateinit var favorite: Favorite
    /**
     * ML Kit's Latin-script recognizer, created once with the fragment and used by
     * detectTextInImage on each cropped image.
     */
    private val recognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * Each dialog is kept after it is shown so offlineModelObserver can push download states into
     * it. Each tap on the language button replaces the dialog.
     */
    private var fromDialog: FromLangDialog? = null
    private var toDialog: ToLangDialog? = null

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater argument, without
     * attaching to the container; the fragment adds the returned root itself.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeNewBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * The call order is load-bearing. initViewModel must run before initTranslationObserver, and
     * init loads fromLanguage and toLanguage before showOfflineTransDialog and the click handlers
     * unwrap them with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        init()
        offlineModelObserver()
        checkAppUpdate()
        initTranslationObserver()
        initTextWatcher()
        focusChangeListener()
        clickListeners()
        showOfflineTransDialog()
    }

    private fun showOfflineTransDialog() {
        // Offers the offline model download unless the user has hidden this prompt.
        if (UtilPref(requireContext()).getBoolean(UtilPref.HIDE_OFFLINE_DIALOG)) return
        // The chosen pair's models are checked, a Detect source standing for the default English,
        // and the download is offered only while one is missing.
        val source = fromLanguage!!.code?.take(2) ?: "en"
        // Model checks use only the first two characters of a code, so a code of the form pt_BR is
        // checked as pt.
        val target = toLanguage!!.code.toString().take(2)
        // The dialog is built only inside the callback, once the check reports that a model is
        // missing, so nothing is shown while the check is pending.
        mainViewModel.isModelDownloaded(source, target) { downloaded ->
            if (!downloaded) {
                DialogAlert(requireContext()).apply {
                    onDownloadClick = DownloadModelAction(this@HomeFragment)
                    show()
                }
            }
        }
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume with
     * the current map when the view is recreated.
     */
    private fun offlineModelObserver() {
        mainViewModel.languageDownloadStates.observe(viewLifecycleOwner) {
            // The indicator shows while any language is still downloading.
            if (it.containsValue(DownloadState.IN_PROGRESS)) {
                binding.downloadingView.visibility = View.VISIBLE
            } else {
                binding.downloadingView.visibility = View.GONE
            }
            // Every entry is forwarded, not only the changed ones, so a dialog that was opened
            // earlier catches up on all states at each update.
            for (entry in it) {
                fromDialog?.updateDownloadState(entry.key, entry.value)
                toDialog?.updateDownloadState(entry.key, entry.value)
            }
        }
    }

    /**
     * Informational only: the positive button has an empty handler, so any tap just dismisses the
     * dialog.
     */
    fun showDownloadModelDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Download Offline Model")
            .setMessage("To use offline translation please make sure you have downloaded the language data model.")
            .setCancelable(true)
            .setPositiveButton("Ok") { _, _ -> }
        dialog.create().show()
    }

    /**
     * Shows the ad container before loading. A failure hides it again. A loaded ad replaces the
     * previous one, whose resources are first released through the loader, and its view becomes
     * the container's only child.
     */
    private fun loadNativeAd() {
        binding.nativeAdLayout.visibility = View.VISIBLE
        nativeAdLoader = MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", requireContext())

        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                nativeAd?.let { nativeAdLoader!!.destroy(it) }
                nativeAd = ad
                binding.nativeAdLayout.removeAllViews()
                binding.nativeAdLayout.addView(nativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("error", error.toString())
                binding.nativeAdLayout.visibility = View.GONE
            }

            @Suppress("UNUSED_PARAMETER")
            override fun onNativeAdClicked(ad: MaxAd) {
            }
        });
        nativeAdLoader!!.loadAd();

    }


    override fun onDestroy() {
        // Releases the held native ad before the loader itself, then stops the speech engine if
        // any playback created it.
        nativeAd?.let { nativeAdLoader?.destroy(it) }  // Pass the ad object here
        nativeAdLoader?.destroy()
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()

        super.onDestroy()

    }

    /**
     * Held so that the next load and onDestroy can destroy it through the loader.
     */
    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null

    /**
     * Asks the Play Core update manager once per view creation. Only UPDATE_AVAILABLE starts a
     * flexible update, whose result returns to onActivityResult under MY_REQUEST_CODE. Other
     * availability states, and a failed info task, do nothing.
     */
    private fun checkAppUpdate() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(requireActivity())

        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    (requireActivity()),
                    MY_REQUEST_CODE
                )
            }
        })
    }

    /**
     * Replaces any earlier focus listener on the input; keyboardFocus follows both focus gain and
     * loss.
     */
    private fun focusChangeListener() {
        binding.unTranslatedText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> keyboardFocus = hasFocus }

    }

    /**
     * For each change with non-null text, the watcher shows the reset, copy and speak buttons and
     * runs ML Kit language identification on the whole text. When the top guess is not the chosen
     * source, or the source is set to detection, it shows a suggestion naming the guessed
     * language. onTextChanged also fires for empty text. afterTextChanged runs after it and hides
     * the controls again, so the hidden state wins.
     */
    private fun initTextWatcher() {

        binding.unTranslatedText.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    binding.btnReset.visibility = View.VISIBLE
                    binding.copyUntranslated.visibility = View.VISIBLE
                    binding.textToSpeechFromBtn.visibility = View.VISIBLE

                    // Identification runs on the full text at every keystroke. Its answer arrives
                    // asynchronously in the success listener, not before onTextChanged returns.
                    val languageIdentifier = LanguageIdentification.getClient();
                    languageIdentifier.identifyPossibleLanguages(s.toString())
                        .addOnSuccessListener { identifiedLanguages ->

                            if (identifiedLanguages[0].languageTag != "und") {
                                // Only the primary subtag is kept, so a tag such as zh-Hant
                                // becomes zh before the name lookup.
                                val identifier = identifiedLanguages[0].languageTag.split("-")[0]
                                Log.e("Identifier", identifier)
                                if (fromLanguage!!.code == null) {
                                    binding.fromLangName.text =
                                        Common().getLanguageNameFromCode(identifier)
                                    binding.langPredictLayout.visibility = View.VISIBLE
                                } else {
                                    // Source codes are compared by their part before the
                                    // underscore. For example, pt_BR is compared as pt, so a
                                    // regional variant of the guessed language counts as a match
                                    // and the suggestion is hidden.
                                    if (identifier != (fromLanguage!!.code!!.split("_")[0])) {

                                        binding.fromLangName.text =
                                            Common().getLanguageNameFromCode(identifier)
                                        binding.langPredictLayout.visibility = View.VISIBLE
                                    } else {
                                        binding.langPredictLayout.visibility = View.GONE

                                    }
                                }
                            }


                        }
                        .addOnFailureListener { er ->
                            Log.e("Identifier", er.localizedMessage!!)

                        }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the empty case is handled here. The non-empty controls are shown by
                // onTextChanged, which runs first for the same change.
                if (binding.unTranslatedText.text.toString().isEmpty()) {

                    binding.btnReset.visibility = View.GONE
                    binding.copyUntranslated.visibility = View.INVISIBLE
                    binding.textToSpeechFromBtn.visibility = View.INVISIBLE

                    binding.langPredictLayout.visibility = View.GONE

                }
            }
        })
    }

    /**
     * Loads the saved pair. Later methods unwrap both languages with !!, so LanguagePref must
     * yield non-null values at this point.
     */
    private fun init() {
        imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fromLanguage = LanguagePref(requireContext()).langFrom
        toLanguage = LanguagePref(requireContext()).langTo

        // Focuses the input when the screen opens, which sets keyboardFocus through the listener
        // added later only if focus changes again.
        binding.unTranslatedText.requestFocus()


      Log.e("home from",fromLanguage!!.name)
        Log.e("home to",toLanguage!!.name)
        setData()


    }

    /**
     * Sets the button labels from the held pair. Names containing a space go through
     * Common().getShortName for a compact label, and single-word names are shown as they are.
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        if (fromLanguage!!.name.contains(" ")) {
            binding.fromLang.text = Common().getShortName(fromLanguage!!.name)
        } else {
            binding.fromLang.text = fromLanguage!!.name
        }
        if (toLanguage!!.name.contains(" ")) {
            binding.toLang.text = Common().getShortName(toLanguage!!.name)
        } else {
            binding.toLang.text = toLanguage!!.name

        }

    }

    /**
     * Handles each value posted to translatedText. A null value, posted by the clear actions, or a
     * value without a response is ignored. A result with no error is shown, hides the ad area, may
     * set the detected source, is saved to history unless flagged isSaved, and becomes the pending
     * Favorite. Otherwise an error toast shows response.err or a generic message.
     */
    private fun initTranslationObserver() {
        viewModel.translatedText.observe(viewLifecycleOwner) { translationResponse ->
            translationResponse?.let {
                it.response?.let { response ->
                    if (response.result != null && response.err == null) {
                        binding.translatedText.setText(response.result)
                        binding.layoutResult.visibility = View.VISIBLE
                        binding.nativeAdLayout.visibility = View.GONE

                        // With detection on, the code reported by the service can replace the
                        // source language, so the next request goes out with a concrete code.
                        if (fromLanguage?.code == null) {
                            response.from?.let { from -> updateAutoLanguage(from) }
                        }
                        if (!translationResponse.isSaved) {

                            // save to database
                            saveToSaved(translationResponse)


                        }

                        // Built after updateAutoLanguage, so the favorite carries the detected
                        // source's name when a matching language was found.
                        setUpFavoriteModel(translationResponse);
                    } else {


                        ToastUtil.errorToast(
                            requireContext(), response.err ?: getString(R.string.translate_not_found)
                        )

                    }
                    // Runs for both success and error responses and undoes the progress state set
                    // by requestTranslation.
                    binding.pgBar.visibility = View.GONE
                    binding.translateBtnFrame.visibility = View.VISIBLE
                    binding.socialLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Snapshots the pair and both texts at result time. The input is lowercased but not trimmed,
     * unlike the history row, which is also trimmed. Nothing is stored until the heart is tapped.
     */
    private fun setUpFavoriteModel(translationResponse: Translation) {
        favorite = Favorite(


            UUID.randomUUID().toString(),
            time = System.currentTimeMillis(),
            fromLangName = fromLanguage!!.name,
            toLangName = toLanguage!!.name,
            fromText = binding.unTranslatedText.text.toString().lowercase(Locale.ROOT),
            toText = translationResponse.response!!.result!!,
            fromLangCode = fromLanguage!!.code ?: translationResponse.response!!.from.orEmpty(),
            toLangCode = toLanguage!!.code!!


        )
    }

    /**
     * Turns a reported code into a LANGUAGES entry by display name.
     * Common().getLanguageNameFromCode gives the name, and each entry is compared on its name up
     * to " (". Every match is marked selected, becomes the source, is saved and relabels the
     * buttons.
     */
    private fun updateAutoLanguage(from: String) {
        val langName = Common().getLanguageNameFromCode(from)
        for (data in LANGUAGES) {
            // A code shared by variants ("en") names them without the country ("English"), so each
            // variant matches and the last one stays. No match leaves the source language unchanged.
            if (data.name.substringBefore(" (") == langName) {
                // setData below recomputes both labels from fromLanguage with the same short-name
                // rule, so this label is set again immediately.
                binding.fromLang.text =
                    if (langName.contains(" ")) Common().getShortName(langName) else langName
                data.selected = true
                fromLanguage = data
                LanguagePref(requireContext()).saveLangFrom(data)

                Log.e("home from",fromLanguage!!.name)
                Log.e("home to",toLanguage!!.name)
                setData()

            }
        }
    }

    /**
     * Builds the history row on the main thread and inserts it in a coroutine, but only if
     * checkIsInHistory finds no row with the same codes and source text, so repeating a
     * translation does not duplicate it. The text is trimmed and lowercased, so "Hello " and
     * "hello" count as the same entry.
     */
    private fun saveToSaved(translationResponse: Translation) {
        val history = History(
            id = UUID.randomUUID().toString(),
            time = System.currentTimeMillis(),
            fromLangName = fromLanguage!!.name,
            toLangName = toLanguage!!.name,
            fromText = binding.unTranslatedText.text.toString().trim().lowercase(Locale.ROOT),
            toText = translationResponse.response!!.result!!,
            // An auto-detected source that matched no language keeps the reported code, if any.
            fromLangCode = fromLanguage!!.code ?: translationResponse.response!!.from.orEmpty(),
            toLangCode = toLanguage!!.code!!
        )

        // Launched in the fragment's lifecycleScope, so a pending lookup or insert is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            val historyDao = AppDatabase.getDatabase(requireContext()).historyDao()
            val exist =
                historyDao.checkIsInHistory(history.fromLangCode, history.toLangCode, history.fromText)
            if (exist == null) {
                historyDao.saveHistory(history)
            }
        }
    }

    /**
     * Wires every control on the screen. Empty-text checks sit either here or in the called
     * method, and each shows an error toast instead of acting.
     */
    private fun clickListeners() {
        binding.btnTranslate.setOnClickListener {
            // The keyboard is hidden only if the input has focus. Without network, the pair's
            // offline models are checked and ClickListenerOfflineTranslation receives the answer.
            // With network, requestTranslation runs directly.
            if (keyboardFocus) {
                hideKeyboard()
            }
            if(!Common().isNetworkAvailable(requireContext())){
                // Codes are cut to two characters to match the model check, and
                // return@setOnClickListener keeps the online request from also running.
                val fromCode = fromLanguage!!.code.toString().take(2)
                val toCode = toLanguage!!.code.toString().take(2)
                mainViewModel.isModelDownloaded(fromCode, toCode, ClickListenerOfflineTranslation(this))
                return@setOnClickListener
            }
            requestTranslation()
        }
        // Follows the same split as the translate button, but the online path passes
        // justApiRequest = true, and offline a separate callback,
        // ClickListenerOfflineRetranslation, handles the answer.
        binding.translateAgain.setOnClickListener {
            if(!Common().isNetworkAvailable(requireContext())){
                val fromCode = fromLanguage!!.code.toString().take(2)
                val toCode = toLanguage!!.code.toString().take(2)
                mainViewModel.isModelDownloaded(fromCode, toCode, ClickListenerOfflineRetranslation(this))
                return@setOnClickListener
            }
            requestTranslation(true)
        }
        binding.tutorialBtn.setOnClickListener {
            gotoTutorialScreen()

        }
        binding.hideKeyboard.setOnClickListener {
            setupForKeyboard()

        }
        binding.textToSpeechFromBtn.setOnClickListener {


            setUpTTSFrom()
        }

        binding.favBtn.setOnClickListener {


            setUpFavItem()
        }


        binding.textToSpeechToBtn.setOnClickListener {
            setUpTTSTo()
        }
        binding.ocrCamera.setOnClickListener {

            pickMediaWithPermission()
        }
        binding.btnReset.setOnClickListener {
            showConfirmationDialog()

        }
        binding.langPredictLayout.setOnClickListener {
            updateLanguage()
        }
        // Swapping needs a concrete source. With detection there is no language to move to the
        // target side, so a toast explains the refusal.
        binding.swipe.setOnClickListener {
            if (fromLanguage!!.code != null) {
                switchBothLanguages()
            } else {
                ToastUtil.errorToast(requireContext(), getString(R.string.not_exchange))
            }
        }
        binding.copyTranslated.setOnClickListener {
            if (binding.translatedText.text.toString().isNotEmpty()) {
                copyToClipboard()
            } else {

                ToastUtil.errorToast(requireContext(), getString(R.string.text_not_found))
            }
        }
        binding.copyUntranslated.setOnClickListener {
            if (binding.unTranslatedText.text.toString().isNotEmpty()) {
                copyToClipboardUnTranslated()
            } else {

                ToastUtil.errorToast(requireContext(), getString(R.string.text_not_found))
            }
        }
        binding.eraseTranslatedBtn.setOnClickListener {
            showConfirmDialog()
        }
        binding.speechBtn.setOnClickListener {
            startSpeechIntent()
        }
        binding.btnFrom.setOnClickListener {
            showFromLanguageDialog()

        }
        binding.btnTo.setOnClickListener {
            showToLanguageDialog()
        }
        binding.whatsAppBtn.setOnClickListener {
            checkWAInstalled()
        }
        binding.messengerBtn.setOnClickListener {
            checkMessengerInstalled()
        }
        binding.chatAppBtn.setOnClickListener {
            sendMessageToChatApp()

        }
        binding.btnShare.setOnClickListener {
            validateBeforeShare()
        }


    }

    /**
     * DialogClearText answers with a Boolean. True clears everything through clearAllFields. False
     * clears only the input side and resets the heart, leaving the shown translation and the view
     * model value in place.
     */
    private fun showConfirmationDialog() {
        DialogClearText(requireContext()) {
            if (it) {
                clearAllFields()
            } else {
                favAdded = false
                binding.favBtn.setImageResource(R.drawable.ic_heart)
                binding.unTranslatedText.clearFocus()
                binding.unTranslatedText.setText(null)
                binding.btnReset.visibility = View.GONE
                binding.copyUntranslated.visibility = View.INVISIBLE
                binding.textToSpeechFromBtn.visibility = View.INVISIBLE
                binding.langPredictLayout.visibility = View.GONE

            }
        }.show()
    }

    /**
     * Resets every field. Nulling the view model value means that, if the observer is attached
     * again, for example after the view is recreated, it has nothing to show. Emptying
     * lastRecognizedText lets the same spoken phrase be appended again.
     */
    private fun clearAllFields() {
        lastRecognizedText = ""
        binding.unTranslatedText.setText(null)
        binding.btnReset.visibility = View.GONE
        binding.copyUntranslated.visibility = View.INVISIBLE
        binding.textToSpeechFromBtn.visibility = View.INVISIBLE
        binding.translatedText.setText(null)
        binding.langPredictLayout.visibility = View.GONE
        binding.socialLayout.visibility = View.GONE
        binding.unTranslatedText.clearFocus()
        binding.layoutResult.visibility = View.INVISIBLE
        viewModel._translatedText.value = null
        favAdded = false;
        binding.favBtn.setImageResource(R.drawable.ic_heart)

    }

    /**
     * Erase on the result side. True clears everything. False drops only the translation, its view
     * model value and the share row, keeps the input, and leaves favAdded unchanged.
     */
    private fun showConfirmDialog() {
        DialogClearText(requireContext()) {
            if (it) {
                clearAllFields()
            } else {
                viewModel._translatedText.value = null
                binding.translatedText.setText(null)
                binding.favBtn.setImageResource(R.drawable.ic_heart)

                binding.layoutResult.visibility = View.INVISIBLE
                binding.socialLayout.visibility = View.GONE

            }

        }.show()


    }

    /**
     * Stores the Favorite built from the last result, but only when one exists and both text
     * fields are non-empty. Repeated taps pass the same object to addToFavorite again.
     */
    private fun setUpFavItem() {
        // favorite is set by a finished translation; swapped or typed text alone has none.
        if (::favorite.isInitialized && binding.translatedText.text.toString().isNotEmpty() && binding.unTranslatedText.text.toString().isNotEmpty()) {
            viewModel.addToFavorite(requireContext(), favorite)
            favAdded = true;
            binding.favBtn.setImageResource(R.drawable.ic_heart_fill)
        } else {
            ToastUtil.errorToast(requireContext(), getString(R.string.not_yet_translated))

        }
    }

    /**
     * A detection source speaks with the device's language. Until the speed choice has been
     * recorded (getTTSAdded false), DialogSpeed is shown first and plays after a choice is made.
     * Later taps play directly with the stored rate.
     */
    private fun setUpTTSFrom() {
        if (binding.unTranslatedText.text.toString().isNotEmpty()) {
            val languageCode =
                if (fromLanguage!!.code == null) Locale.getDefault().language else fromLanguage!!.code!!
            Log.e("TTS Lang Code", toLanguage!!.code!!)
            if (!UtilPref(requireContext()).getTTSAdded()) {
                showSpeedDialog(languageCode, binding.unTranslatedText.text.toString())

            } else {

                playTTSSound(languageCode, binding.unTranslatedText.text.toString())
            }
        } else {
            ToastUtil.errorToast(requireContext(), getString(R.string.text_not_found))
        }

    }

    /**
     * Mirrors setUpTTSFrom for the translated text and the target language.
     */
    private fun setUpTTSTo() {
        if (binding.translatedText.text.toString().isNotEmpty()) {
            val languageCode =
                if (toLanguage!!.code == null) Locale.getDefault().language else toLanguage!!.code!!
            Log.e("TTS Lang Code", toLanguage!!.code!!)
            if (!UtilPref(requireContext()).getTTSAdded()) {
                showSpeedDialog(languageCode, binding.translatedText.text.toString())

            } else {

                playTTSSound(languageCode, binding.translatedText.text.toString())
            }
        } else {
            ToastUtil.errorToast(requireContext(), getString(R.string.text_not_found))
        }

    }

    /**
     * The code is passed whole as the Locale's language. The rate set after construction applies
     * to the engine before its init callback speaks.
     */
    private fun playTTSSound(langCode: String, text: String) {
        val locale = Locale(langCode)
        // A new engine is created for each playback, and the earlier one shut down. The text is
        // spoken from the init callback only when init reports SUCCESS and the language has data.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(requireContext()) { i ->
            if (i == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(locale)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                    ToastUtil.errorToast(requireContext(), getString(R.string.lang_not_support))
                } else {
                    convertTextToSpeech(text)
                }
            }
        }
        // apply the saved speech rate
        textToSpeech.setSpeechRate(UtilPref(requireContext()).getTTSSpeed())

    }

    // lets the user pick a speech rate before the first playback
    private fun showSpeedDialog(languageCode: String, text: String) {
        // The first callback receives a speed label and whether to remember it: NORMAL stores 0.7,
        // FAST 1.0 and SLOW 0.5, and any other label keeps the old rate. It then records the flag
        // and plays. The second callback only records the flag, with no playback.
        DialogSpeed(requireContext(), { type, added ->
            when (type) {
                "NORMAL" -> {
                    UtilPref(requireContext()).setTTSSpeed(0.7f)
                }

                "FAST" -> {
                    UtilPref(requireContext()).setTTSSpeed(1.0f)

                }

                "SLOW" -> {
                    UtilPref(requireContext()).setTTSSpeed(0.5f)
                }
            }

            UtilPref(requireContext()).setTTSAdded(added)
            playTTSSound(languageCode, text)

        }, {
            UtilPref(requireContext()).setTTSAdded(it)


        }).show()


    }

    /**
     * Applies the suggestion shown in langPredictLayout. Every LANGUAGES entry whose name contains
     * the suggested name becomes the source in turn, so with several matches, such as regional
     * variants sharing a base name, the last one wins and each is marked selected. With no match,
     * nothing changes and the suggestion stays.
     */
    private fun updateLanguage() {
        for (data in LANGUAGES) {
            if (data.name.contains(binding.fromLangName.text.toString())) {
                binding.fromLang.text = if (data.name.contains(" ")) {
                    Common().getShortName(data.name)
                } else {
                    data.name
                }
                data.selected = true
                fromLanguage = data
                LanguagePref(requireContext()).saveLangFrom(data)
                binding.langPredictLayout.visibility = View.GONE


                Log.e("home from",fromLanguage!!.name)
                Log.e("home to",toLanguage!!.name)
                setData()

            }
        }
    }

    /**
     * Opens the default messaging app through an sms: URI, with the current translation placed in
     * sms_body.
     */
    private fun sendMessageToChatApp() {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse("sms:")
        sendIntent.putExtra("sms_body", binding.translatedText.text.toString())

        startActivity(sendIntent)
    }

    /**
     * Toggles on keyboardFocus rather than on the keyboard's real visibility.
     */
    private fun setupForKeyboard() {
        if (keyboardFocus) {
            hideKeyboard()
        } else {
            showKeyboard()
        }
    }

    /**
     * toggleSoftInputFromWindow with SHOW_FORCED toggles the keyboard, using the activity decor
     * view's application window token.
     */
    private fun showKeyboard() {
        imm.toggleSoftInputFromWindow(
            requireActivity().window.decorView.applicationWindowToken,
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

    /**
     * Focus is cleared first so the focus listener sets keyboardFocus to false, keeping the
     * keyboard button in step.
     */
    private fun hideKeyboard() {
        binding.unTranslatedText.clearFocus()
        imm.hideSoftInputFromWindow(
            requireActivity().window.decorView.applicationWindowToken,
            0
        )
    }

    private fun gotoTutorialScreen() {
        startActivity(Intent(requireContext(), Tutorial::class.java))
    }

    /**
     * EXTRA_LANGUAGE is first set to the device locale and then set again: detection keeps the
     * device locale, and any other source uses the code Common looks up from its name. One final
     * result is requested and returns under REQUEST_CODE_SPEECH_INPUT. Resetting
     * lastRecognizedText lets any non-empty result be appended.
     */
    private fun startSpeechIntent() {
        lastRecognizedText = ""
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)

        Log.e("languageName", fromLanguage!!.name)
        if (fromLanguage!!.code == null) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        } else {
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                Common().getLanguageCodeFromName(fromLanguage!!.name)
            )
        }
        intent.putExtra(
            RecognizerIntent.EXTRA_PROMPT, "Speak to text"
        )
        // Starting the recognizer throws when no activity handles the intent; the exception's
        // message is then shown in a short toast.
        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(), " " + e.message, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only non-empty translations are shared; otherwise a toast says there is nothing to share.
     */
    private fun validateBeforeShare() {
        if (binding.translatedText.text.toString().isNotEmpty()) {
            shareText()
        } else {

            ToastUtil.errorToast(requireContext(), getString(R.string.nothing_Share))
        }
    }

    /**
     * Sends the field's CharSequence as EXTRA_TEXT through a system chooser, with a subject taken
     * from resources.
     */
    private fun shareText() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        val shareBody = binding.translatedText.text
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)))

    }

    /**
     * Forwards the translation only when that package is installed; otherwise an error toast is
     * shown.
     */
    private fun checkMessengerInstalled() {
        if (isPackageInstalled("com.facebook.orca", requireContext())) {
            // Messenger is installed
            forwardText("com.facebook.orca")


        } else {
            // Messenger is not installed
            ToastUtil.errorToast(requireContext(), getString(R.string.messenger_found))
        }
    }

    /**
     * The regular package is tried before the business one, and the first one found installed
     * receives the text.
     */
    private fun checkWAInstalled() {
        if (isPackageInstalled("com.whatsapp", requireContext())) {
            // WhatsApp is installed
            forwardText("com.whatsapp")


        } else if (isPackageInstalled("com.whatsapp.w4b", requireContext())) {
            // whatsapp business is installed
            forwardText("com.whatsapp.w4b")


        } else {
            // WhatsApp is not installed
            ToastUtil.errorToast(requireContext(), getString(R.string.whatsapp_found))
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false. On
     * Android 11 and later, the answer also depends on the package visibility the app declares.
     */
    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Restricts the send intent to one package, yet still wraps it in a chooser titled Share with.
     */
    private fun forwardText(packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareBody = binding.translatedText.text
            intent.setPackage(packageName)
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(intent, "Share with"))
        } catch (e: PackageManager.NameNotFoundException) {

            // App not found
            Log.e("App not found", packageName)
        }
    }

    /**
     * Dexter requests CAMERA. A grant launches the cropper with touch guidelines. A permanent
     * denial offers the settings screen, and an ordinary denial shows a toast. When a rationale
     * would be due, the request simply continues without one.
     */
    private fun pickMediaWithPermission() {
        Dexter.withContext(requireContext()).withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    Log.d("PERMISSION_TEST", "permission granted")
                    // The cropped result arrives in cropImage, which passes the image to text
                    // recognition.
                    cropImage.launch(options { setGuidelines(CropImageView.Guidelines.ON_TOUCH) })
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    if (response!!.isPermanentlyDenied()) {
                        Log.d("PERMISSION_TEST", "permission permannet denide")
                        showSettingsDialog()
                    } else {
                        Log.d("PERMISSION_TEST", "permission denied")


                        ToastUtil.errorToast(
                            requireContext(), getString(R.string.camera_permission)

                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?, token: PermissionToken?
                ) {
                    Log.d("PERMISSION_TEST", "onPermissionRationaleShouldBeShown")
                    token?.continuePermissionRequest()
                }


            }).check()
    }

    /**
     * Both buttons dismiss the dialog, and only the positive one goes on to open settings.
     */
    private fun showSettingsDialog() {
        AlertDialog.Builder(requireContext()).setTitle("Permission Required")
            .setMessage("Camera permission is required to use this feature. Please enable it in settings.")
            .setPositiveButton("Go to Settings") { dialog, _ ->
                dialog.dismiss()
                openSettings()
            }.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Opens this app's details page in system settings, where the camera permission can be granted
     * by hand.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }


    /**
     * Performs the same steps as requestTranslation, without passing justApiRequest to
     * translateText.
     */
    private fun setUpForTranslation() {

        if (binding.unTranslatedText.text.toString().isNotEmpty()) {
            hideKeyboard()
            binding.pgBar.visibility = View.VISIBLE
            binding.translateBtnFrame.visibility = View.INVISIBLE

            val text = binding.unTranslatedText.text.toString().trim()
            Log.e("text", "$text ${fromLanguage!!.code} ${toLanguage!!.code}")
            viewModel.translateText(
                requireContext(),
                fromLanguage!!.code,
                toLanguage!!.code,
                text
            )
            binding.imgGoogleBadge.visibility = View.INVISIBLE

            showInterAd()
            binding.favBtn.setImageResource(R.drawable.ic_heart)

            val bundle = Bundle()
            bundle.putString("item_id", "id-123")
            bundle.putString(
                "item_name",
                if (text.length > 40) "GreaterThen_40" else "LessThen_40"
            )
            bundle.putString("quantity", text.length.toString())

            bundle.putString("content_type", "text")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("CharacterLength", bundle)

        } else {
            ToastUtil.errorToast(
                requireContext(), getString(R.string.enter_text_for_translate)

            )
        }
    }


    /**
     * Shows the progress bar and hides the translate button until the observer reacts. It sends
     * the trimmed text with codes that may be null for detection, and justApiRequest is passed
     * through unchanged. It then asks MainActivity for an interstitial and resets the heart,
     * because the next result brings a new Favorite.
     */
    @SuppressLint("SetTextI18n")
    private fun requestTranslation(justApiRequest: Boolean = false) {

        if (binding.unTranslatedText.text.toString().isNotEmpty()) {
            hideKeyboard()
            binding.pgBar.visibility = View.VISIBLE
            binding.translateBtnFrame.visibility = View.INVISIBLE

            val text = binding.unTranslatedText.text.toString().trim()
            Log.e("text", "$text ${fromLanguage!!.code} ${toLanguage!!.code}")
            viewModel.translateText(
                requireContext(),
                fromLanguage!!.code,
                toLanguage!!.code,
                text,
                justApiRequest
            )
            binding.imgGoogleBadge.visibility = View.INVISIBLE

            showInterAd()
            binding.favBtn.setImageResource(R.drawable.ic_heart)

            // log the length of the translated input to analytics
            val bundle = Bundle()
            bundle.putString("item_id", "id-123")
            // The bucket splits at 40 characters: a length of 40 gives LessThen_40 and 41 gives
            // GreaterThen_40. quantity carries the exact length as a string.
            bundle.putString(
                "item_name",
                if (text.length > 40) "GreaterThen_40" else "LessThen_40"
            )
            bundle.putString("quantity", text.length.toString())

            bundle.putString("content_type", "text")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("CharacterLength", bundle)

        } else {
            ToastUtil.errorToast(
                requireContext(), getString(R.string.enter_text_for_translate)

            )
        }
    }

    /**
     * Removes newlines and turns each period into a space; for example, a.b followed by a newline
     * and c becomes a bc.
     */
    fun modifyText(txt: String): String {

        return txt.replace("\n", "").replace(".", " ")
    }

    /**
     * Requires the host to be MainActivity; the cast throws for any other activity.
     */
    private fun showInterAd() {
        (requireActivity() as MainActivity).showInterAd()
    }


    /**
     * Swaps and saves the pair, relabels the buttons and hides the keyboard before moving the
     * texts. The input receives the old translation and the result field receives the old input.
     */
    private fun switchBothLanguages() {

        val temp = fromLanguage
        fromLanguage = toLanguage
        toLanguage = temp
        setData()
        hideKeyboard()
        LanguagePref(requireContext()).saveLangFrom(fromLanguage)
        LanguagePref(requireContext()).saveLangTO(toLanguage)



        Log.e("home from",fromLanguage!!.name)
        Log.e("home to",toLanguage!!.name)
        // swap the source and translated texts as well
        val fromString: String = binding.unTranslatedText.text.toString()
        binding.unTranslatedText.setText(binding.translatedText.text.toString())
        // The length is read before the result field is overwritten, so it equals the new input's
        // length and the cursor lands at its end.
        moveCursorTo(binding.translatedText.text.toString().length)
        binding.translatedText.setText(fromString)


    }

    // places the cursor at the given position of the input and focuses it
    private fun moveCursorTo(length: Int) {
        // Callers pass the length of text they have just set. An index beyond the text's length
        // would make setSelection throw.
        binding.unTranslatedText.setSelection(length)
        binding.unTranslatedText.requestFocus()
    }

    /**
     * Calls Common().showVolumeUiMuted before speaking. QUEUE_FLUSH drops anything still being
     * spoken, so a new tap cuts off the previous playback.
     */
    private fun convertTextToSpeech(text: String?) {
        Common().showVolumeUiMuted(requireContext())

        if (text == null) {
            textToSpeech.speak("Content not available", TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    /**
     * Builds a new dialog on each tap, starting from the current download map, or an empty one if
     * none has been posted yet. Picking a language dismisses the dialog, marks the language
     * selected, saves it as the source and relabels the buttons. The download callback passes the
     * language's first two code characters to MainViewModel.
     */
    private fun showFromLanguageDialog() {
        fromDialog = FromLangDialog(
            requireContext(), fromLanguage, {
                fromDialog!!.dismiss()
                it.selected = true
                fromLanguage = it
                LanguagePref(requireContext()).saveLangFrom(it)
                setData()
            }, mainViewModel.languageDownloadStates.value ?: emptyMap(), { lang ->
                mainViewModel.downloadModel(lang.code.toString().take(2))
            }, true
        )
        fromDialog!!.show()
    }

    /**
     * Does the same as the source dialog for the target side, saving the choice with saveLangTO.
     */
    private fun showToLanguageDialog() {
        toDialog = ToLangDialog(
            requireContext(), toLanguage, {
                toDialog!!.dismiss()
                it.selected = true
                toLanguage = it
                LanguagePref(requireContext()).saveLangTO(it)
                setData()
            }, mainViewModel.languageDownloadStates.value ?: emptyMap(), { lang ->
                mainViewModel.downloadModel(lang.code.toString().take(2))
            }, true
        )
        toDialog!!.show()
    }

    private fun copyToClipboard() {

        // The flag is cleared before the clip is set, because the clipboard focus listener checks
        // it at the next window focus change.
        IS_EXTERNALY_COPIED = false
        val clip = ClipData.newPlainText("translated", binding.translatedText.text.toString())
        clipboardManager.setPrimaryClip(clip)
        ToastUtil.successToast(requireContext(), getString(R.string.copied))
    }

    private fun copyToClipboardUnTranslated() {

        // Copies the input rather than the translation, under the same clip label and with the
        // same flag handling.
        IS_EXTERNALY_COPIED = false
        val clip = ClipData.newPlainText("translated", binding.unTranslatedText.text.toString())
        clipboardManager.setPrimaryClip(clip)
        ToastUtil.successToast(requireContext(), getString(R.string.copied))
    }


    private fun initViewModel() {
        // ViewModelProvider(this) scopes HomeViewModel to this fragment, unlike the
        // activity-scoped mainViewModel, so its translatedText survives recreation of this
        // fragment's view.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    }


    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. An unsuccessful result is only logged.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            detectTextInImage(result.uriContent)
        } else {

            Log.e("CanHub Exception", result.error!!.localizedMessage!!)
        }
    }


    /**
     * Recognized lines from all blocks are joined with a comma and a space into the input, and the
     * cursor is moved to the end. For example, lines Hello and World become Hello, World. With no
     * lines, the input is left empty and a toast is shown. IOException from fromFilePath is caught
     * and printed.
     */
    private fun detectTextInImage(imageUri: Uri?) {
        try {
            val image = InputImage.fromFilePath(requireContext(), imageUri!!)
            recognizer.process(image).addOnSuccessListener { result ->
                val lines: MutableList<String> = ArrayList()
                // collect every recognized line of every text block
                for (block in result.textBlocks) {
                    for (line in block.lines) {
                        Log.e("line",line.text)
                        lines.add(line.text)
                    }
                }
                // Clearing first sends an empty change through the watcher, which hides the
                // controls before the new text shows them again.
                binding.unTranslatedText.setText(null)
                binding.unTranslatedText.setText(lines.joinToString())
                moveCursorTo(lines.joinToString().length)
                if (result != null && lines.isEmpty()) {

                    ToastUtil.errorToast(requireContext(), getString(R.string.text_lang_not_found))
                }
            }.addOnFailureListener { er ->
                er.localizedMessage?.let {
                    Log.e(
                        "TextRecognition", it
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles two requests. For speech, the first result is appended after a space to the current
     * input unless it equals the last appended result; for example, input Hi and result there give
     * Hi there. For the update flow, any code other than RESULT_OK shows a cancellation toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("TEST", "onActivityResult")
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            Log.d("TEST", "onActivityResult1")
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // A missing result list yields an empty string. Because startSpeechIntent resets
            // lastRecognizedText to empty, that empty string matches it and is not appended.
            val recognizedText = result?.get(0) ?: ""

            if (recognizedText != lastRecognizedText) {
                Log.d("TEST", "onActivityResult2")
                lastRecognizedText = recognizedText
                binding.unTranslatedText.setText("${binding.unTranslatedText.text} $recognizedText")
                moveCursorTo(binding.unTranslatedText.text.length)
            }
        }
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode")

                ToastUtil.errorToast(requireContext(), getString(R.string.update_cancelled))
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // Reloads the saved pair in case a choice was made elsewhere. When the saved source is not
        // equal to the held one, both languages are taken and relabelled. The heart fill is then
        // restored, and the clipboard is checked if that setting is on.
        super.onResume()
        val persistedFrom = LanguagePref(requireContext()).langFrom
        val persistedTo = LanguagePref(requireContext()).langTo
        if (persistedFrom != fromLanguage) {
            fromLanguage = persistedFrom
            toLanguage = persistedTo
            setData()
        }
        if (favAdded)binding.favBtn.setImageResource(R.drawable.ic_heart_fill)
        Log.e("translation",UtilPref(requireContext()).getClipboardTranslation().toString())
        if (UtilPref(requireContext()).getClipboardTranslation()) {
            checkClipboardPrimaryClip()
        }

    }


    @Suppress("DEPRECATION")
    private fun checkClipboardPrimaryClip() {
        // Clipboard reading waits for a window focus change, because on Android 10 and later only
        // the app whose window has focus may read the clipboard. Each call replaces the listener
        // the previous one registered on the view's tree observer.
        clipboardFocusListener?.let { requireView().viewTreeObserver.removeOnWindowFocusChangeListener(it) }
        // The listener fires on both focus gain and focus loss, and it does not look at which one
        // occurred.
        requireView().viewTreeObserver.addOnWindowFocusChangeListener(ViewTreeObserver.OnWindowFocusChangeListener {

            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboardManager.primaryClip
            // IS_EXTERNALY_COPIED is set to false by this screen's own copy buttons, so text
            // copied from here is not pasted back and translated again.
            // A listener added earlier in the run does nothing once the switch is off.
            if (primaryClip != null && IS_EXTERNALY_COPIED && UtilPref(requireContext()).getClipboardTranslation()) {

                // Only the first clip item is read. After pasting, performClick runs the translate
                // button's handler, so the usual network or offline choice applies. The clip is
                // then cleared so the same text is not pasted again at the next focus change.
                val textToPaste = primaryClip.getItemAt(0)?.text
                if (!textToPaste.isNullOrEmpty()) {
                    // Paste the text to the editText using the setText method
                    val txt = primaryClip.getItemAt(0).text
                    binding.unTranslatedText.setText(txt)
                    moveCursorTo(txt.length)
                    binding.btnTranslate.performClick()

                    // Delete the text from the clipboard if the SDK version is 28 or higher
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        clipboardManager.clearPrimaryClip()
                    } else {
                        // Below API 28, clearPrimaryClip is unavailable, so an empty plain-text
                        // clip replaces the content, and the empty-text check above then skips it.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
                    }
                }


            }
        }.also { clipboardFocusListener = it })

    }

    private fun appLovinBanner() {}


}
