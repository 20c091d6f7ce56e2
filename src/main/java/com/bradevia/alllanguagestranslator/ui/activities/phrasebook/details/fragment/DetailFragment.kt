/*
 * Shows one phrasebook page as paired source and target phrases, with copy and speak actions on
 * each side. The two phrase lists are built in DetailViewModel from JSON strings, using index and
 * position, and arrive through two LiveData observers. Each observer stores its list and hands
 * both lists to PhraseAdapter only once the other side is non-empty. Speaking goes through a speed
 * dialog until the TTS preference flag is set, then straight to a TextToSpeech engine that the
 * fragment owns and shuts down on destroy.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.FragmentDetailBinding
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.adapter.PhraseAdapter
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Locale
import kotlinx.coroutines.launch

class DetailFragment() :
    Fragment() {
    // The page is kept in the arguments, which the fragment the system recreates after a rotation
    // or process death gets back.
    constructor(jsonStringFrom: String, jsonStringTo: String, position: Int, index: Int) : this() {
        arguments = bundleOf("jsonStringFrom" to jsonStringFrom, "jsonStringTo" to jsonStringTo,
            "position" to position, "index" to index)
    }
    /**
     * These getters read the arguments on every access; the `!!` throws if the fragment was not
     * built with the four-argument constructor.
     */
    private val jsonStringFrom: String get() = requireArguments().getString("jsonStringFrom")!!
    private val jsonStringTo: String get() = requireArguments().getString("jsonStringTo")!!
    /**
     * getInt returns 0 when the key is absent, so a missing position or index silently becomes 0.
     */
    val position: Int get() = requireArguments().getInt("position")
    private val index: Int get() = requireArguments().getInt("index")
    private lateinit var binding: FragmentDetailBinding
    private lateinit var viewModel: DetailViewModel
    /**
     * Latest lists from the view model; both start empty, so the adapter gets nothing until both
     * observers have delivered.
     */
    private var fromArray: List<String> = mutableListOf()
    private var toArray: List<String> = mutableListOf()
    private lateinit var adapter: PhraseAdapter
    private lateinit var clipboardManager: ClipboardManager
    private var langFrom: Language? = null
    private var langTo: Language? = null
    private lateinit var textToSpeech: TextToSpeech


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Observers are registered before loading starts. LiveData only delivers while the view
     * lifecycle is at least started, which comes after initAdapter has assigned the adapter that
     * the observers dereference.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initFromListObserver()
        initToListObserver()

        getListFromJsonString()
        initAdapter()

    }

    private fun getListFromJsonString() {
        // The from list is requested before the to list, inside the view's lifecycle scope.
        lifecycleScope.launch {
            viewModel.getFromList(index, position, jsonStringFrom)
            viewModel.getToList(index, position, jsonStringTo)
        }
    }

    private fun initToListObserver() {
        viewModel.toList.observe(viewLifecycleOwner) { list ->
            list?.let {
                toArray = list
                // Submitting only when the other side is non-empty keeps rows from pairing a
                // phrase with an empty partner list; whichever list arrives second triggers the
                // single submit.
                if (fromArray.isNotEmpty()) {
                    adapter.submitItemsList(fromArray, toArray)
                }

            }

        }
    }

    private fun initFromListObserver() {
        viewModel.fromList.observe(viewLifecycleOwner) { list ->
            list?.let {
                fromArray = list
                if (toArray.isNotEmpty()) {
                    adapter.submitItemsList(fromArray, toArray)
                }
            }

        }
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[DetailViewModel::class.java]
        clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        langFrom = LanguagePref(requireContext()).langFrom
        // A code-less stored source is spoken as the phrasebook shows it, LANGUAGES[27].
        if (langFrom!!.code == null) langFrom = LANGUAGES[27]
        // Unlike langFrom, langTo gets no fallback, so a null code here makes the `!!` in the
        // speak callbacks throw.
        langTo = LanguagePref(requireContext()).langTo

    }

    private fun initAdapter() {
        adapter = PhraseAdapter(
            onCopyFromClicked = { copyToClipboard(it) },
            onSpeakToClicked = {
                if (!UtilPref(requireContext()).getTTSAdded()) {
                    showSpeedDialog(langTo!!.code!!, it)

                } else {
                    initTextToSpeech(langTo!!.code, it)
                }

            },
            onCopyToClicked = { copyToClipboard(it) },
            onSpeakFromClicked = {
                if (!UtilPref(requireContext()).getTTSAdded()) {
                    showSpeedDialog(langFrom!!.code!!, it)

                } else {
                    initTextToSpeech(langFrom!!.code, it)
                }
            })
        binding.recyclerview.adapter = adapter

        // On first creation both arrays are still empty, so this submits an empty page that the
        // observers later replace.
        adapter.submitItemsList(fromArray, toArray)

    }

    private fun showSpeedDialog(speakCode: String, text: String) {
        // The first callback maps the chosen label to a rate: NORMAL is 0.7, FAST is 1.0 and SLOW
        // is 0.5. Any other label keeps the stored rate. It then stores isApply and speaks. The
        // second callback only stores isApply and speaks nothing.
        val dialog = DialogSpeed(context = requireContext(),
            { res, isApply ->
                when (res) {
                    "NORMAL" -> {
                        UtilPref(requireContext()).setTTSSpeed(0.7f)
                    }

                    "FAST" -> {
                        UtilPref(requireContext()).setTTSSpeed(1f)
                    }

                    "SLOW" -> {
                        UtilPref(requireContext()).setTTSSpeed(0.5f)
                    }
                }
                UtilPref(requireContext()).setTTSAdded(isApply)
                initTextToSpeech(speakCode, text)


            },
            { isApply ->
                UtilPref(requireContext()).setTTSAdded(isApply)

            }

        )
        dialog.show()
    }

    private fun copyToClipboard(text: String) {
        // The shared IS_EXTERNALY_COPIED flag is reset before the clip is replaced.
        IS_EXTERNALY_COPIED = false
        val clipData = ClipData.newPlainText("translated", text)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtil.successToast(requireContext(), getString(R.string.copied))

    }

    private fun initTextToSpeech(languageCode: String?, text: String) {
        // A null code throws here, before any engine is created.
        val locale =  Locale(languageCode!!)


        // The engine initialises asynchronously: this listener runs later, so the rate set below
        // is already applied when speak is called. If status is not SUCCESS, nothing is spoken.
        // The earlier engine is shut down before a new one is bound.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(locale)
                // An unsupported or missing voice shows an error toast and speaks a fixed English
                // phrase through the engine instead of the text.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    ToastUtil.errorToast(requireContext(), getString(R.string.lang_not_support))
                    textToSpeech.speak(
                        "Language not supported", TextToSpeech.QUEUE_FLUSH, null, null
                    )
                } else {
                    convertTextToSpeech(text)
                }
            }
        }

        val savedValue = UtilPref(requireContext()).getTTSSpeed()
        // The rate is applied right after construction, so it also holds for the speech started
        // later from the init listener.
        textToSpeech.setSpeechRate(savedValue)
    }

    override fun onDestroy() {
        // Releases the engine bound by the last speak action; without this its service connection
        // outlives the fragment.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        super.onDestroy()
    }

    private fun convertTextToSpeech(text: String?) {
        Common().showVolumeUiMuted(requireContext())
        // QUEUE_FLUSH drops anything still being spoken. A null text is replaced by a fixed spoken
        // fallback.
        if (text == null) {
            textToSpeech.speak(
                "Content not available", TextToSpeech.QUEUE_FLUSH, null, null
            )
        } else {
            // Underscores are removed rather than turned into spaces; for example "good_morning"
            // is spoken as "goodmorning".
            val newText = text.replace("_", "")
            textToSpeech.speak(newText, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

}
