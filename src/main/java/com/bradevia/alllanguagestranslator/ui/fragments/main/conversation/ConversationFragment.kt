/*
 * Runs a two-sided spoken conversation screen. Each side's speech goes through the system
 * recognizer, is translated by ConversationViewModel online or through an offline model that
 * MainViewModel checks, is saved as a chat item and to history, and is then read aloud by
 * TextToSpeech. onViewCreated wires the parts in a fixed order, because the observers, adapter
 * callbacks and click listeners all use the view model and the selected languages. isFromSpoked
 * and inputText carry the speaking side and the recognized text from the button click, through
 * onActivityResult, to the translatedText observer that builds the Conversation. Filter mode swaps
 * the shown list for filteredConversations until removeFilter restores the full list.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.safedk.android.utils.Logger
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.database.AppDatabase
import com.bradevia.alllanguagestranslator.databinding.FragmentConversationBinding
import com.bradevia.alllanguagestranslator.model.conversation.Conversation
import com.bradevia.alllanguagestranslator.model.history.History
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.model.translation.Translation
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.ui.dialogs.add_conversation.AddConversation
import com.bradevia.alllanguagestranslator.ui.dialogs.delete.DialogDelete
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_filter.DialogFilter
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.to_lang_dialog.ToLangDialog
import com.bradevia.alllanguagestranslator.ui.fragments.main.conversation.adapter.ConversationAdapter
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.constant.IS_EXTERNALY_COPIED
import com.bradevia.alllanguagestranslator.utils.constant.LANGUAGES
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Keeps the current language pair, the speaking side and the text-to-speech engine as mutable
 * state. Clicks, activity results and LiveData observers all read and change these same fields.
 */
class ConversationFragment : Fragment() {

    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private lateinit var audioManager: AudioManager
    private lateinit var viewModel: ConversationViewModel
    private lateinit var binding: FragmentConversationBinding
    /**
     * The left-hand language. A null code means auto-detect, which blocks swapping and to-side
     * speech until updateAutoLanguage resolves it from a detected code. The field is internal
     * rather than private, so other code in the module can read and set it.
     */
    internal var languageFrom: Language? = null
    internal var languageTo: Language? = null
    /**
     * These are kept so that offlineModelObserver can push download state into an open dialog and
     * the select callback can dismiss it. They stay null until the matching dialog is first shown.
     */
    private var fromDialog: FromLangDialog? = null
    private var toDialog: ToLangDialog? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Set when a filter is applied and cleared by removeFilter. onActivityResult reads it so the
     * filter is dropped before a new item is added to the full list.
     */
    private var isFilterApplied = false

    /**
     * onActivityResult matches on this value to pick out speech-recognizer results.
     */
    private val REQUEST_CODE_SPEECH_INPUT = 10
    /**
     * Each speak click resets this to "". onActivityResult ignores a result equal to it, so the
     * same text is not translated twice before the next click. An empty recognition also equals ""
     * and is skipped.
     */
    private var lastRecognizedText: String? = null

    /**
     * Holds the recognized speech until the translation arrives. setUpChatItem and saveToSaved
     * read it later, so it must not change while a translation is pending.
     */
    private var inputText = ""
    /**
     * True when speakFromBtn started recognition. It picks the translation direction, which
     * Conversation field holds the spoken text and which side is read back.
     */
    private var isFromSpoked = false
    /**
     * A new engine is built for each utterance. isInitialized guards the shutdown calls, because
     * nothing has been spoken before the first request.
     */
    private lateinit var textToSpeech: TextToSpeech

    private lateinit var adapter: ConversationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("FRAGMENT_CHEC", "onCreate")

    }

    /**
     * Inflates from the fragment's own layoutInflater and does not attach to container. The
     * binding field must be set here, because every later step reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationBinding.inflate(layoutInflater)
        Log.d("FRAGMENT_CHEC", "onCreateView")
        return binding.root
    }

    /**
     * The order matters. init creates the lateinit viewModel that every observer reads.
     * initLanguage fills languageFrom and languageTo before anything dereferences them with !!.
     * initAdapter sets adapter before the observers call submitList on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initLanguage()
        initAdapter()
        offlineModelObserver()
        loadConversation()
        initConversationObserver()
        initTranslationObserver()
        initFilterConversationObserver()
        clickListener()
        Log.d("FRAGMENT_CHEC", "onViewCreated")

    }


    /**
     * Each emission pairs a language with its downloaded flag and is forwarded to whichever
     * language dialogs exist. A dialog opened later instead receives the current value when it is
     * built.
     */
    private fun offlineModelObserver() {
        mainViewModel.languageDownloadStates.observe(viewLifecycleOwner) { states ->
            Log.d("DOWNLOADTEST", "downloads $states")

            states.forEach { (language, isDownloaded) ->
                fromDialog?.updateDownloadState(language, isDownloaded)
                toDialog?.updateDownloadState(language, isDownloaded)
            }

        }

    }


    /**
     * Only a true value is handled. removeFilter sets false after restoring the UI itself, so the
     * observer ignores it. While filtered, the filter and delete buttons are hidden and only
     * clearFilter is offered.
     */
    private fun initFilterConversationObserver() {
        viewModel.filterApplied.observe(viewLifecycleOwner) {

            if (it) {
                isFilterApplied = true
                binding.filterBtn.visibility = View.GONE
                binding.deleteBtn.visibility = View.GONE
                binding.clearFilter.visibility = View.VISIBLE
                if (viewModel.filteredConversations.isNotEmpty()) {
                    if (binding.noItemLayout.visibility == View.VISIBLE) {
                        binding.noItemLayout.visibility = View.GONE
                    }
                } else {
                    binding.noItemLayout.visibility = View.VISIBLE
                }
                adapter.submitList(viewModel.filteredConversations)
            }
        }
    }

    /**
     * Acts only once loading reports true, then shows the whole list and scrolls to the newest
     * item. With no items, the delete button is hidden and the empty layout is shown.
     */
    private fun initConversationObserver() {
        viewModel.loaded.observe(viewLifecycleOwner) {

            if (it) {
                adapter.submitList(viewModel.conversations)
                if (viewModel.conversations.isNotEmpty()) {
                    if (binding.noItemLayout.visibility == View.VISIBLE) {
                        binding.noItemLayout.visibility = View.GONE
                    }
                    binding.deleteBtn.visibility = View.VISIBLE
                    Log.d("AD_TESTs", "initConversationObserver")
                    // This branch runs only for a non-empty list, so lastIndex is at least 0.
                    binding.conversationRecyclerView.smoothScrollToPosition(viewModel.conversations.lastIndex)
                } else {
                    binding.deleteBtn.visibility = View.GONE
                    binding.noItemLayout.visibility = View.VISIBLE
                }

            }

        }

    }

    private fun loadConversation() {
        viewModel.loadConversations(requireContext())
    }

    /**
     * Speak callbacks open the speed dialog until ttsAdded is true, then speak directly.
     * "LANGUAGE_FROM" or "LANGUAGE_TO" picks the side in initTextToSpeech, and "FROM" or "TO"
     * picks it in shareText and showMenu.
     */
    private fun initAdapter() {

        adapter = ConversationAdapter(
            onSpeakFrom = {
                if (!UtilPref(requireContext()).ttsAdded) {
                    showSpeedDialog(it, "LANGUAGE_FROM")
                } else {
                    initTextToSpeech(it, "LANGUAGE_FROM")
                }
            },
            onSpeakTo = {
                if (!UtilPref(requireContext()).ttsAdded) {
                    showSpeedDialog(it, "LANGUAGE_TO")
                } else {
                    initTextToSpeech(it, "LANGUAGE_TO")
                }

            },
            onShareFrom = {
                shareText(it, "FROM")
            },
            onShareTo = {
                shareText(it, "TO")
            },
            onLongClickFrom = { conversation, textView ->
                showMenu(conversation, textView, "FROM")
            },
            onLongClickTo = { conversation, textView ->
                showMenu(conversation, textView, "TO")
            })
        binding.conversationRecyclerView.adapter = adapter
    }

    /**
     * Maps the chosen type to a stored rate: NORMAL gives 0.7, FAST gives 1.0 and SLOW gives 0.5.
     * Any other type keeps the earlier rate. The rate is stored before initTextToSpeech, which
     * reads ttsSpeed. Cancel stores only the flag and speaks nothing.
     */
    private fun showSpeedDialog(conversation: Conversation, language: String) {

        val speedDialog = DialogSpeed(
            requireContext(), onDoneClicked = { type, added ->
                when (type) {
                    "NORMAL" -> {
                        UtilPref(requireContext()).ttsSpeed = 0.7f
                    }

                    "FAST" -> {
                        UtilPref(requireContext()).ttsSpeed = 1.0f
                    }

                    "SLOW" -> {
                        UtilPref(requireContext()).ttsSpeed = 0.5f
                    }
                }
                UtilPref(requireContext()).ttsAdded = added
                initTextToSpeech(conversation, language)
            },
            onCancelClicked = {
                UtilPref(requireContext()).ttsAdded = it
            })

        speedDialog.show()
    }

    /**
     * Only the copy item is handled, and it copies the side named by from. The listener returns
     * true for every item, so any click counts as consumed.
     */
    private fun showMenu(
        conversation: Conversation,
        textView: TextView,
        from: String
    ) {
        val menu = PopupMenu(requireContext(), textView)
        menu.menuInflater.inflate(R.menu.conversation_menu, menu.menu)
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.copy -> {
                    if (from == "FROM") {
                        copyText(conversation.textFrom)
                    } else {
                        copyText(conversation.textTo)
                    }
                    menu.dismiss()
                }
            }
            true
        }
        menu.show()
    }

    /**
     * The clip is labelled "translated" whichever side is copied, and a success toast confirms the
     * copy.
     */
    private fun copyText(text: String?) {
        IS_EXTERNALY_COPIED = false
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val newClip = ClipData.newPlainText("translated", text)
        clipboard.setPrimaryClip(newClip)
        ToastUtil.successToast(requireContext(), getString(R.string.copied))
    }

    /**
     * Sends the chosen side's text as a plain-text share through a chooser. The companion wrapper
     * starts it and skips a null intent.
     */
    private fun shareText(conversation: Conversation, from: String) {
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        val text = if (from == "FROM") {
            conversation.textFrom
        } else {
            conversation.textTo
        }
        sendIntent.setType("text/plain")
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.share_subject)
        )
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        safedk_ConversationFragment_startActivity_57f376263a2220eb6072df010f2cf164(
            this,
            Intent.createChooser(
                sendIntent,
                getString(R.string.share_using)
            )
        )

    }

    /**
     * The side string picks both the language code and the text from the Conversation. Speaking is
     * deferred to the init listener: it sets the locale, reports missing or unsupported data with
     * a toast and otherwise speaks. A failed init status says and speaks nothing.
     */
    private fun initTextToSpeech(conversation: Conversation, language: String) {
        var code: String?
        var text: String? = ""
        if (language == "LANGUAGE_FROM") {
            code = conversation.langFromCode
            text = conversation.textFrom
        } else {
            code = conversation.langToCode
            text = conversation.textTo
        }
        val locale = Locale(code)

        val onInitListener =
            TextToSpeech.OnInitListener { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result: Int = textToSpeech.setLanguage(locale)
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED
                    ) {

                        ToastUtil.errorToast(requireContext(), getString(R.string.lang_not_support))
                    } else {
                        convertTextToSpeech(text)
                    }
                }
            }

        // Each call builds a new engine and shuts the earlier one down. The listener reads the
        // textToSpeech field when init completes, so setLanguage and speak act on this latest
        // instance.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(requireContext(), onInitListener)
        // The rate is set on the new engine right after it is built, before its init callback
        // fires.
        textToSpeech.setSpeechRate(UtilPref(requireContext()).ttsSpeed)

    }


    /**
     * QUEUE_FLUSH drops anything still queued on this engine, so only the latest text plays. A
     * null text speaks a fixed fallback phrase instead.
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
     * A null value is skipped. setUpChatItem resets the value to null after use, so a re-attached
     * observer does not get the same translation again and add it twice.
     */
    private fun initTranslationObserver() {

        viewModel.translatedText.observe(viewLifecycleOwner) {

            if (it != null) {
                Log.d("translations", it.toString())

                // A missing or empty result or any err ends handling here. The progress bar has to
                // be hidden on this path too, because nothing else hides it. response must be
                // non-null at this point.
                if (it.response!!.result.isNullOrEmpty() || it.response!!.err != null) {
                    binding.pgBar.visibility = View.GONE
                    ToastUtil.errorToast(requireContext(), getString(R.string.translate_not_found))
                    return@observe
                }
                Log.d("translations", "setup chat")
                // With auto-detect, the detected code is resolved before setUpChatItem.
                // setUpChatItem then sees a concrete languageFrom code if a match was found, or
                // falls back to the response's code.
                if (languageFrom!!.code == null) {
                    updateAutoLanguage(it.response!!.from)
                }
                // A translation not yet marked saved is written to history in addition to the
                // chat.
                if (!it.isSaved) {
                    saveToSaved(it.response!!.result)
                }
                Log.d("translations", "setup chat1")
                if (binding.noItemLayout.visibility == View.VISIBLE) {
                    binding.noItemLayout.visibility = View.GONE
                }

                Log.d("translations", "setup chat2 ${it.isOfflineResponse}")
                binding.pgBar.visibility = View.GONE
                setUpChatItem(it)
            }
        }
    }


    /**
     * The stored source text is trimmed and lowercased, so "Hello " and "hello" share one history
     * key. The insert runs only when checkIsInHistory finds no row for the same codes and text,
     * which keeps duplicates out. The work runs in lifecycleScope and stops with the fragment.
     */
    private fun saveToSaved(result: String?) {
        if (result == null) return
        // The spoken side's language is the source.
        val (from, to) = if (isFromSpoked) languageFrom to languageTo else languageTo to languageFrom

        val saved = History(

            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            from?.name!!,
            to?.name!!,
            inputText.trim().lowercase(),
            result,
            // An auto-detected source that matched no language has no code.
            from?.code ?: "",
            to?.code!!
        )
        lifecycleScope.launch {
            val isInSaved =
                AppDatabase.getDatabase(requireContext()).historyDao()
                    .checkIsInHistory(saved.fromLangCode, saved.toLangCode, saved.fromText)
            if (isInSaved == null) {
                AppDatabase.getDatabase(requireContext()).historyDao().saveHistory(saved)
            }
        }

    }

    /**
     * textFrom always holds the languageFrom side. If the from-side spoke, textFrom is inputText
     * and textTo is the result; otherwise the two are reversed. Flags, codes and names always come
     * from the current pair, and the boolean records which side spoke.
     */
    private fun setUpChatItem(it: Translation) {
        val conversation: Conversation
        val langFromCode = if (languageFrom!!.code == null) {
            // Empty when the service could not name the language.
            it.response?.from.orEmpty()
        } else {
            languageFrom?.code!!
        }

        if (isFromSpoked) {
            conversation = Conversation(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                inputText,
                it.response?.result!!,
                languageFrom?.flag!!,
                languageTo?.flag!!,
                langFromCode,
                languageTo?.code!!,
                languageFrom?.name!!,
                languageTo?.name!!,
                true,
                it.isOfflineResponse


            )
        } else {
            conversation = Conversation(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                it.response?.result!!,
                inputText,
                languageFrom?.flag!!,
                languageTo?.flag!!,
                langFromCode,
                languageTo?.code!!,
                languageFrom?.name!!,
                languageTo?.name!!,
                false,
                it.isOfflineResponse


            )
        }
        // The item is persisted through the view model before it is spoken and added to the
        // in-memory list.
        saveConversationItem(conversation)
        if (!UtilPref(requireContext()).ttsAdded) {
            // The translated side is spoken. It is LANGUAGE_FROM when the to-side was spoken,
            // otherwise LANGUAGE_TO. On first use, while ttsAdded is false, the speed dialog picks
            // the rate first and then speaks.
            if (it.response?.result != null) {

                showSpeedDialog(
                    conversation, if (!isFromSpoked) {
                        "LANGUAGE_FROM"
                    } else {
                        "LANGUAGE_TO"
                    }
                )
            }
        } else {
            initTextToSpeech(
                conversation,
                if (!isFromSpoked) {
                    "LANGUAGE_FROM"
                } else {
                    "LANGUAGE_TO"
                }
            )
        }
        Log.e("conversation", conversation.toString())
        // Adding at lastIndex + 1 appends. With 3 items the new one goes to index 3, and
        // notifyItemInserted and the scroll then both use 3.
        viewModel.conversations.add(viewModel.conversations.lastIndex + 1, conversation)
        adapter.notifyItemInserted(viewModel.conversations.lastIndex)
        binding.conversationRecyclerView.smoothScrollToPosition(viewModel.conversations.lastIndex)
        // Clearing the value makes the observer's null check skip it, so the translation is
        // handled once.
        viewModel._translatedText.value = null
        binding.deleteBtn.visibility = View.VISIBLE


    }

    /**
     * Delegates persistence to the view model with the fragment's context.
     */
    private fun saveConversationItem(conversationItem: Conversation) {
        return viewModel.saveConversation(requireContext(), conversationItem)
    }

    private fun updateAutoLanguage(code: String?) {
        // The detected code maps to a name, and LANGUAGES is matched by that name or, for a shared
        // name ("English"), its variants. With no match, languageFrom stays auto-detect and the
        // labels are unchanged, as with no detected code. With several matches, the first one
        // wins.
        val langName = Common().getLanguageNameFromCode(code ?: return)
        // The null-code test inside the loop stops later entries once languageFrom has been set.
        // That is how the first match wins.
        LANGUAGES.forEach { lang ->
            if (languageFrom!!.code == null && lang.name.substringBefore(" (") == langName) {
                var shortName = langName
                // Names with a space are shortened for the label, in the same way as in setData.
                if (shortName.contains(" ")) {
                    shortName = Common().getShortName(langName)
                }

                binding.fromLang.text = shortName
                // This marks the entry in the shared LANGUAGES list as selected, not a copy.
                lang.selected = true
                languageFrom = lang
                // The pick is saved, so onResume's comparison with LanguagePref does not undo it.
                LanguagePref(requireContext()).saveLangFrom(languageFrom)
                Log.e("conversation from", languageFrom?.name!!)
                Log.e("conversation to", languageTo?.name!!)

                setData()
            }
        }
    }

    /**
     * Wires every button. The speak buttons first record the speaking side and reset
     * lastRecognizedText, because onActivityResult reads both.
     */
    private fun clickListener() {
        binding.btnFrom.setOnClickListener {
            showFromLanguageDialog()
        }
        binding.btnTo.setOnClickListener {
            showToLanguageDialog()
        }

        binding.deleteBtn.setOnClickListener {
            showDeleteDialog()
        }
        // Swapping needs a concrete source, since auto-detect cannot become the target.
        binding.swipe.setOnClickListener {
            if (languageFrom!!.code != null) {
                switchBothLanguages()
            } else {
                ToastUtil.errorToast(requireContext(), getString(R.string.not_exchange))
            }
        }
        binding.speakFromBtn.setOnClickListener {
            lastRecognizedText = ""
            isFromSpoked = true
            // Online, recognition starts at once. Offline, MainViewModel checks the model for the
            // two-letter codes and the handler decides what happens next. For example, "en-US"
            // becomes "en".
            if (Common().isNetworkAvailable(requireContext())) {
                startSpeechIntent(languageFrom!!.code, languageFrom!!.name)
            } else {
                val fromLangCode = languageFrom!!.code.toString().take(2)
                val toLangCode = languageTo!!.code.toString().take(2)
                mainViewModel.isModelDownloaded(fromLangCode, toLangCode, ConversationSpeakFromHandler(this))
            }
        }
        binding.speakToBtn.setOnClickListener {
            // Auto-detect names no language to translate the to-side's speech into.
            if (languageFrom!!.code == null) {
                ToastUtil.errorToast(requireContext(), getString(R.string.not_exchange))
                return@setOnClickListener
            }
            isFromSpoked = false
            lastRecognizedText = ""
            if (Common().isNetworkAvailable(requireContext())) {
                startSpeechIntent(languageTo!!.code, languageTo!!.name)
            } else {
                // The direction is reversed here: the to-side language is the source and the
                // from-side language is the target.
                val sourceCode = languageTo!!.code.toString().take(2)
                val targetCode = languageFrom!!.code.toString().take(2)
                mainViewModel.isModelDownloaded(sourceCode, targetCode, ConversationSpeakToHandler(this))
            }
        }
        binding.filterBtn.setOnClickListener {
            showFilterDialog()
        }

        binding.clearFilter.setOnClickListener {
            removeFilter()
        }
        binding.addConversation.setOnClickListener {
            showAddConversationDialog()
        }
    }

    /**
     * Deletes only when the dialog reports true. Emptying the stored conversations is left to the
     * view model.
     */
    private fun showDeleteDialog() {

        val deleteDialog = DialogDelete(
            requireContext(), onDeleteClick = {
                if (it) {
                    viewModel.deleteAllConversations(requireContext())
                }
            }
        )
        deleteDialog.show()

    }

    /**
     * The lambda parameters shadow the fields, which is why they are assigned through this. The
     * in-memory list is cleared and the adapter fully refreshed for the new pair.
     */
    private fun showAddConversationDialog() {

        val dialog = AddConversation(requireContext()) { languageFrom, languageTo ->
            this.languageFrom = languageFrom
            this.languageTo = languageTo
            setData()
            viewModel.conversations.clear()
            adapter.notifyDataSetChanged()
        }
        dialog.show()

    }


    /**
     * Shows the filter and delete buttons again, resubmits the full list and sets filterApplied to
     * false, which the observer ignores. The view scrolls to the newest item, or shows the empty
     * layout when there are none.
     */
    private fun removeFilter() {
        isFilterApplied = false
        binding.filterBtn.visibility = View.VISIBLE
        binding.deleteBtn.visibility = View.VISIBLE
        binding.clearFilter.visibility = View.GONE
        adapter.submitList(viewModel.conversations)
        viewModel._filterApplied.value = false
        if (viewModel.conversations.isNotEmpty()) {
            if (binding.noItemLayout.visibility == View.VISIBLE) {
                binding.noItemLayout.visibility = View.GONE
            }

            binding.conversationRecyclerView.smoothScrollToPosition(viewModel.conversations.lastIndex)
        } else {
            if (binding.noItemLayout.visibility == View.GONE) {
                binding.noItemLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The lambda parameters shadow the language fields, so the filter languages are separate from
     * the conversation pair. The filtered list arrives later through the filterApplied observer.
     */
    private fun showFilterDialog() {

        val dialog = DialogFilter(
            context = requireContext(),
            onFilterClicked = { date, languageFrom, languageTo, dateFilter, languageFilter ->
                Log.e(
                    "filter",
                    date.plus(" " + languageFrom?.code + " " + languageTo?.code + " " + dateFilter + " " + languageFilter)
                )
                isFilterApplied = true
                viewModel.showFilteredConversations(
                    requireContext(),
                    date,
                    languageFrom,
                    languageTo,
                    dateFilter,
                    languageFilter
                )

            }

        )

        dialog.show()
    }

    /**
     * Asks for one free-form result with no partial results. The language extra defaults to the
     * device locale, and a non-null code replaces it with Common's recognizer code for the name,
     * because a later putExtra with the same key overwrites the earlier one. Any failure to
     * launch, such as no recognizer, shows a toast with the message.
     */
    internal fun startSpeechIntent(code: String?, name: String?) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())

        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)

        Log.e("code", code.toString())

        if (code == null) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())

        } else {
            val speechToTextLangCode = Common().getLanguageCodeFromName(name!!)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechToTextLangCode)
        }
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
        try {
            safedk_ConversationFragment_startActivityForResult_4a31c56b45d88e2847fe301cd9643442(
                this,
                intent,
                REQUEST_CODE_SPEECH_INPUT
            )
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                " " + e.message,
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }

    /**
     * Only the first recognition result is used. New text shows the progress bar, drops any filter
     * and starts the translation in the direction set by isFromSpoked. When no network is
     * available, the offline model is checked first. The interstitial ad is requested right after,
     * for new text only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val recognizedText = result?.get(0) ?: ""
                if (recognizedText != lastRecognizedText) {
                    lastRecognizedText = recognizedText
                    inputText = recognizedText
                    binding.pgBar.visibility = View.VISIBLE
                    if (isFilterApplied) removeFilter()
                    if (isFromSpoked) {
                        if (Common().isNetworkAvailable(requireContext())) {
                            viewModel.translateText(
                                requireContext(),
                                languageFrom!!.code,
                                languageTo!!.code,
                                inputText
                            )
                        } else {
                            val fromLangCode = languageFrom!!.code.toString().take(2)
                            val toLangCode = languageTo!!.code.toString().take(2)
                            mainViewModel.isModelDownloaded(
                                fromLangCode,
                                toLangCode
                            ) {
                                // When the model is present, the offline translation is requested
                                // with the extra flags false and true. Otherwise the progress bar
                                // is hidden, because no result will arrive, and the download
                                // prompt is shown.
                                if (it) {
                                    Log.d(
                                        "FROMTEST",
                                        "from ${languageFrom!!.code} ${languageTo!!.code} $inputText"
                                    )
                                    viewModel.translateText(
                                        requireContext(),
                                        languageFrom!!.code,
                                        languageTo!!.code,
                                        inputText,
                                        false, true
                                    )
                                } else {
                                    binding.pgBar.visibility = View.GONE
                                    showDownloadModelDialog()
                                }
                            }
                        }
                    } else {
                        if (Common().isNetworkAvailable(requireContext())) {
                            viewModel.translateText(
                                requireContext(),
                                languageTo!!.code,
                                languageFrom!!.code,
                                inputText
                            )
                        } else {
                            val fromLangCode = languageTo!!.code.toString().take(2)
                            val toLangCode = languageFrom!!.code.toString().take(2)
                            mainViewModel.isModelDownloaded(
                                fromLangCode,
                                toLangCode
                            ) {
                                if (it) {
                                    Log.d(
                                        "FROMTEST",
                                        "to ${languageTo!!.code} ${languageFrom!!.code} $inputText"
                                    )
                                    viewModel.translateText(
                                        requireContext(),
                                        languageTo!!.code,
                                        languageFrom!!.code,
                                        inputText,
                                        false, true
                                    )
                                } else {
                                    binding.pgBar.visibility = View.GONE
                                    showDownloadModelDialog()
                                }
                            }
                        }
                    }
                    // This runs only for text that differs from lastRecognizedText, whichever
                    // translation path was taken.
                    showInterAd()
                }

            }
        }
    }

    /**
     * Internal, so other code in the module can show it. The button only dismisses the dialog; it
     * starts no download.
     */
    internal fun showDownloadModelDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Download Offline Model")
            .setMessage("To use offline translation please make sure you have downloaded the language data model.")
            .setCancelable(true)
            .setPositiveButton(
                "Ok"
            ) { _, _ ->

            }
            .create()

        dialog.show()

    }

    /**
     * The cast throws if the fragment is hosted by any activity other than MainActivity.
     */
    private fun showInterAd() {
        val mainActivity = requireActivity() as MainActivity
        mainActivity.showInterAd()
    }


    /**
     * Both sides are swapped and both are persisted, so onResume sees the same pair.
     */
    private fun switchBothLanguages() {
        val from = languageFrom
        val to = languageTo
        languageFrom = to
        languageTo = from

        Log.e("conversation from", languageFrom?.name!!)
        Log.e("conversation to", languageTo?.name!!)
        setData()
        LanguagePref(requireContext()).saveLangFrom(languageFrom)
        LanguagePref(requireContext()).saveLangTO(languageTo)
    }

    /**
     * The download-state map is copied in when the dialog opens, and offlineModelObserver pushes
     * later changes. Picking a language dismisses the dialog, marks the entry selected, persists
     * it and refreshes the header.
     */
    private fun showFromLanguageDialog() {
        val fromLangDialog = FromLangDialog(
            requireContext(),
            languageFrom,
            {
                fromDialog?.dismiss()
                it.selected = true
                languageFrom = it
                LanguagePref(requireContext()).saveLangFrom(languageFrom)
                setData()
            },
            mainViewModel.languageDownloadStates.value.orEmpty(),
            { mainViewModel.downloadModel(it.code.toString().take(2)) },
            true,
        )

        fromDialog = fromLangDialog
        fromLangDialog.show()
    }

    /**
     * Mirrors showFromLanguageDialog for the target side and persists through saveLangTO.
     */
    private fun showToLanguageDialog() {

        val toLangDialog =
            ToLangDialog(
                requireContext(),
                languageTo,
                {
                    toDialog?.dismiss()
                    it.selected = true
                    languageTo = it
                    LanguagePref(requireContext()).saveLangTO(languageTo)
                    setData()
                },
                mainViewModel.languageDownloadStates.value.orEmpty(),
                { mainViewModel.downloadModel(it.code.toString().take(2)) },
                true,
            )
        toDialog = toLangDialog
        toLangDialog.show()
    }

    /**
     * Reads the stored pair. The !! in the log calls throws here if either stored language is
     * null, so both must exist before the view is set up.
     */
    private fun initLanguage() {
        languageFrom = LanguagePref(requireContext()).langFrom

        languageTo = LanguagePref(requireContext()).langTo
        Log.e("conversation from", languageFrom?.name!!)
        Log.e("conversation to", languageTo?.name!!)
        setData()
    }

    /**
     * Names with a space are passed to Common.getShortName for the header label. Both languages
     * and their flags must be non-null.
     */
    private fun setData() {
        val langFromName = languageFrom!!.name
        if (langFromName.contains(" ")) {
            binding.fromLang.text = Common().getShortName(languageFrom!!.name)
        } else {
            binding.fromLang.text = languageFrom!!.name
        }
        val langToName = languageTo!!.name
        if (langToName.contains(" ")) {
            binding.toLang.text = Common().getShortName(languageTo!!.name)
        } else {
            binding.toLang.text = languageTo!!.name
        }

        binding.flagFrom.setImageResource(languageFrom!!.flag!!)
        binding.flagTo.setImageResource(languageTo!!.flag!!)

    }

    /**
     * The view model is scoped to this fragment, unlike mainViewModel, which is shared with the
     * activity. Its conversations therefore live only as long as the fragment.
     */
    private fun init() {
        viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    }

    /**
     * Picks up a language pair changed elsewhere. Only the from-side is compared, and when it
     * differs both sides are reloaded from LanguagePref.
     */
    override fun onResume() {
        super.onResume()

        val from =  LanguagePref(requireContext()).langFrom
        val to =  LanguagePref(requireContext()).langTo
        if (from != languageFrom) {
            languageFrom = from
            languageTo = to
            setData()
        }
    }

    private fun appLovinBanner() {
    }

    private fun initNativeAd() {
    }

    /**
     * Releases the speech engine when the fragment is destroyed.
     */
    override fun onDestroy() {
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        super.onDestroy()
    }

    /**
     * Releases any native ad, and then its loader, when the fragment stops.
     */
    override fun onStop() {
        nativeAd?.let { ad -> nativeAdLoader?.destroy(ad); }
        nativeAdLoader?.destroy()
        super.onStop()
    }

    companion object {

        // Logs the call through SafeDK, then starts the activity if there is an intent.
        @JvmStatic
        fun safedk_ConversationFragment_startActivityForResult_4a31c56b45d88e2847fe301cd9643442(
            fragment: ConversationFragment,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/bradevia/alllanguagestranslator/ui/fragments/main/conversation/ConversationFragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Logs the call through the SafeDK Logger, then starts the activity when the intent is not
         * null.
         */
        @JvmStatic
        fun safedk_ConversationFragment_startActivity_57f376263a2220eb6072df010f2cf164(
            fragment: ConversationFragment,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/bradevia/alllanguagestranslator/ui/fragments/main/conversation/ConversationFragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }


}
