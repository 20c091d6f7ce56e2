/*
 * Shows the saved translations and the favourites of the history tab, and lets the user search,
 * copy, replay and open them. On each resume the view model loads both lists from the database.
 * Its observers sort each list newest first into its adapter and run filter again. showList
 * chooses which adapter the one RecyclerView shows and records the choice in favoritesShown, which
 * filter and the favourites observer both read. Search text is typed, comes from the speech
 * recognizer in onActivityResult, or is read from a cropped picture through cropImage; each change
 * reaches filter through doAfterTextChanged.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.history

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.databinding.FragmentHistoryBinding
import com.bradevia.alllanguagestranslator.model.favorite.Favorite
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.activities.history_detail.HistoryDetails
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.adapter.FavoriteAdapter
import com.bradevia.alllanguagestranslator.ui.fragments.main.history.adapter.HistoryAdapter
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.HISTORY
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.canhub.cropper.setGuidelines
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * As on Home: the camera permission, then [cropImage]'s crop screen. The history tab and
 * HistoryDetails both read their text from a picture this way.
 */
internal fun pickMediaWithPermission(context: Context, cropImage: ActivityResultLauncher<CropImageContractOptions>) {
    // Dexter checks the camera permission and asks for it when it is missing; one of the three
    // callbacks below decides what happens next.
    Dexter.withContext(context).withPermission(Manifest.permission.CAMERA)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                // When the permission is granted, the crop screen opens with guidelines shown
                // while the crop box is touched; its result goes to the launcher's own callback.
                cropImage.launch(options { setGuidelines(CropImageView.Guidelines.ON_TOUCH) })
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                // When the permission is denied, no crop screen opens and the user only sees an
                // error toast.
                ToastUtil.errorToast(context, context.getString(R.string.camera_permission))
            }

            override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                // Continuing the request lets the system permission dialog appear without a custom
                // rationale; without this call, Dexter leaves the request pending.
                token?.continuePermissionRequest()
            }
        }).check()
}

/**
 * The history tab: the translation history and the favourites, one list at a time, filtered by
 * the text typed, spoken (in the language card's language) or read from a picture in the search field.
 */
@Suppress("DEPRECATION")
class HistoryFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentHistoryBinding
    private lateinit var viewModel: HistoryViewModel
    /**
     * Both adapters are created in initAdapters, which onViewCreated calls. favoriteAdapter is
     * replaced on every favourites load, so a reference kept elsewhere would go stale.
     */
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var favoriteAdapter: FavoriteAdapter
    /**
     * Bound only on the first playback; the next playback and onDestroy check isInitialized before
     * they shut it down.
     */
    private lateinit var textToSpeech: TextToSpeech
    /**
     * True while favourites are shown. It decides which adapter filter works on, and whether a
     * freshly built favourites adapter goes straight onto the RecyclerView.
     */
    private var favoritesShown = false
    /**
     * Links the recognizer request in startSpeechIntent to its result in onActivityResult.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 10
    // The language chosen on the language card, which the microphone listens in.
    private var searchLanguage: Language? = null

    /** The text read from the cropped picture becomes the search text. */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) viewModel.readTextInPicture(requireContext(), result.uriContent!!) { text ->
            if (text.isEmpty()) ToastUtil.errorToast(requireContext(), getString(R.string.text_lang_not_found))
            else binding.inputText.setText(text)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the loaded lists survive a configuration change but not the
        // fragment.
        viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        // Order matters: the adapters must exist before the observers and showList touch them.
        // showList(false) opens on history and applies any search text.
        initAdapters()
        initObservers()
        clickListeners()
        showList(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every visit, so translations saved on the other tabs show up here.
        viewModel.fetchHistoryFromDB(requireContext())
        viewModel.fetchFavoriteFromDB(requireContext())
    }

    private fun initAdapters() {
        // The six callbacks, in order: remove the row, copy the translation, speak it in the
        // target language, speak the source text in the source language, copy the source text,
        // open the row.
        historyAdapter = HistoryAdapter(requireContext(),
            { item, _, _ -> removeHistory(item) },
            { copyText(it.toText) },
            { speak(it.toLangCode, it.toText) },
            { speak(it.fromLangCode, it.fromText) },
            { copyText(it.fromText) },
            { showDetails(it) })
        favoriteAdapter = newFavoriteAdapter()
    }

    /**
     * A favourite is opened as a History built from the same fields, because showDetails and
     * HistoryDetails take a History.
     */
    private fun newFavoriteAdapter() = FavoriteAdapter(
        { item, _, _ -> removeFavorite(item) },
        { copyText(it.toText) },
        { speak(it.toLangCode, it.toText) },
        { speak(it.fromLangCode, it.fromText) },
        { copyText(it.fromText) },
        { showDetails(History(it.id, it.time, it.fromLangName, it.toLangName, it.fromText, it.toText, it.fromLangCode, it.toLangCode)) })

    private fun initObservers() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.historyList.observe(viewLifecycleOwner) { items ->
            if (items == null) return@observe
            // Newest first.
            historyAdapter.submitHistory(items.sortedByDescending { it.time })
            // The current search text is applied again to the newly submitted list.
            filter()
        }
        viewModel.favorites.observe(viewLifecycleOwner) { items ->
            if (items == null) return@observe
            // submitItemsList adds to the items the adapter already holds, so each load gets a
            // new adapter.
            favoriteAdapter = newFavoriteAdapter()
            favoriteAdapter.submitItemsList(items.sortedByDescending { it.time })
            // The new adapter takes the RecyclerView only while favourites are shown; otherwise
            // showList(true) installs it later.
            if (favoritesShown) binding.historyRecyclerView.adapter = favoriteAdapter
            filter()
        }
    }

    private fun clickListeners() {
        binding.historyLayout.setOnClickListener { showList(false) }
        binding.favoriteLayout.setOnClickListener { showList(true) }
        // Fires for setText too, so spoken or picture text filters at once.
        binding.inputText.doAfterTextChanged { filter() }
        binding.micBtn.setOnClickListener { startSpeechIntent() }
        binding.btnSelectLanguage.setOnClickListener { showFromLanguageDialog() }
        // cropImage was registered when the fragment was constructed, as the result API requires
        // before the fragment starts.
        binding.cameraBtn.setOnClickListener { pickMediaWithPermission(requireContext(), cropImage) }
    }

    private fun showFromLanguageDialog() {
        // The callback needs the dialog in order to dismiss it, so the variable is declared before
        // the dialog is built.
        var dialog: FromLangDialog? = null
        // Opens with the current choice. A pick stores the language for the microphone and shows
        // its name on the card.
        dialog = FromLangDialog(requireContext(), searchLanguage, {
            dialog!!.dismiss()
            searchLanguage = it
            binding.tvLangName.text = it.name
        })
        dialog.show()
    }

    private fun startSpeechIntent() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // As on Home: the chosen language's code, or the device locale while none (or Detect) is chosen.
        if (searchLanguage?.code == null) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        } else {
            // getLanguageCodeFromName adds the region for a variant, so "English (United Kingdom)"
            // is sent as "en-GB".
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Common().getLanguageCodeFromName(searchLanguage!!.name))
        }
        // Only the best match is requested; onActivityResult reads only the first one in any case.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
        } catch (e: Exception) {
            // Any failure to start the recognizer, such as a device without one, is shown as a
            // toast instead of crashing.
            Toast.makeText(requireContext(), " " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The spoken words become the search text. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            // A missing or empty result list leaves the search text unchanged.
            val spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            binding.inputText.setText(spoken)
        }
    }

    private fun showList(favorites: Boolean) {
        favoritesShown = favorites
        // INVISIBLE keeps each bar's space, so the tab row keeps its layout.
        binding.historyActiveBar.visibility = if (favorites) View.INVISIBLE else View.VISIBLE
        binding.favoriteActiveBar.visibility = if (favorites) View.VISIBLE else View.INVISIBLE
        // filter acts only on the adapter now shown, so it runs again after every switch.
        binding.historyRecyclerView.adapter = if (favorites) favoriteAdapter else historyAdapter
        filter()
    }

    /**
     * Applies the search text to the shown list; an empty search shows every row.
     */
    private fun filter() {
        // Trimmed, so a search of only spaces counts as empty and shows every row.
        val query = binding.inputText.text.toString().trim()
        if (favoritesShown) {
            if (query.isEmpty()) favoriteAdapter.clearFilter() else favoriteAdapter.filterListByQuery(query)
        } else {
            if (query.isEmpty()) historyAdapter.clearFilter() else historyAdapter.filterListByQuery(query)
        }
    }

    private fun removeHistory(item: History) {
        // The row is matched by its time value. After the removal the list is fetched again, and
        // the observer refreshes the adapter and reapplies the filter.
        lifecycleScope.launch {
            AppDatabase.getDatabase(requireContext()).historyDao().removeHistory(item.time)
            viewModel.fetchHistoryFromDB(requireContext())
        }
    }

    private fun removeFavorite(item: Favorite) {
        lifecycleScope.launch {
            // The same as removeHistory, but for the favourites table and list.
            AppDatabase.getDatabase(requireContext()).favoriteDao().removeFavorite(item.time)
            viewModel.fetchFavoriteFromDB(requireContext())
        }
    }

    private fun showDetails(item: History) {
        // HistoryDetails reads the item from the shared HISTORY value.
        HISTORY = item
        startActivity(Intent(requireContext(), HistoryDetails::class.java))
    }

    private fun copyText(text: String) {
        IS_EXTERNALY_COPIED = false
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "translated" is used for both the source text and the translation.
        clipboard.setPrimaryClip(ClipData.newPlainText("translated", text))
        ToastUtil.successToast(requireContext(), getString(R.string.copied))
    }

    /**
     * Until the speed dialog's box is ticked, each playback asks for a speed first.
     */
    private fun speak(langCode: String, text: String) {
        // Once the speed dialog's box has been ticked, playback uses the stored speed without
        // asking.
        if (UtilPref(requireContext()).getTTSAdded()) {
            playTTSSound(langCode, text)
            return
        }
        // The first callback maps the choice to a rate (NORMAL 0.7, FAST 1.0, SLOW 0.5), stores
        // the tick and plays. The second callback only stores the tick and plays nothing.
        DialogSpeed(requireContext(), { type, added ->
            when (type) {
                "NORMAL" -> UtilPref(requireContext()).setTTSSpeed(0.7f)
                "FAST" -> UtilPref(requireContext()).setTTSSpeed(1.0f)
                "SLOW" -> UtilPref(requireContext()).setTTSSpeed(0.5f)
            }
            UtilPref(requireContext()).setTTSAdded(added)
            playTTSSound(langCode, text)
        }, { UtilPref(requireContext()).setTTSAdded(it) }).show()
    }

    private fun playTTSSound(langCode: String, text: String) {
        // The earlier engine is shut down before a new one is bound.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        // The engine starts asynchronously: the listener runs once it is ready, and only then can
        // the language be set and the text spoken.
        textToSpeech = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // The Locale is built from the bare code, for example "fr". Missing voice data or
                // an unsupported language gives a toast and no speech.
                val result = textToSpeech.setLanguage(Locale(langCode))
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastUtil.errorToast(requireContext(), getString(R.string.lang_not_support))
                } else {
                    Common().showVolumeUiMuted(requireContext())
                    // QUEUE_FLUSH drops anything the engine still has queued before speaking.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }
        }
        // Runs right after construction, before the listener speaks, with the stored rate, for
        // example 0.7 after choosing NORMAL.
        textToSpeech.setSpeechRate(UtilPref(requireContext()).getTTSSpeed())
    }

    override fun onDestroy() {
        // Releases the engine bound by the last playback when the fragment is destroyed.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        super.onDestroy()
    }
}
