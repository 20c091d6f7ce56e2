/*
 * Shows the chatbot conversation and sends new questions. MainViewModel supplies two streams: the
 * saved chat list, redrawn with date dividers, and the latest reply, which is saved as a message.
 * Sending saves the user's message, then sends the whole conversation, and disables the send
 * button until a new reply arrives. Every save makes the list observer redraw, so the screen
 * always reflects what is stored.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.chatbot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.FragmentChatbotBinding
import com.bradevia.alllanguagestranslator.model.ChatbotModel
import com.bradevia.alllanguagestranslator.sealed.ChatItem
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.ui.dialogs.delete.DialogDelete
import com.bradevia.alllanguagestranslator.ui.fragments.main.chatbot.adapter.ChatbotAdapter
import com.bradevia.alllanguagestranslator.utils.common.Common
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Locale

/**
 * The chatbot tab: the saved chat with a date divider wherever the day changes. A sent message is
 * saved, the whole chat goes to the API, and the reply (or the failure's text) is saved as the
 * bot's message; each save reloads the list.
 */
@Suppress("DEPRECATION")
class ChatbotFragment : Fragment() {

    private lateinit var binding: FragmentChatbotBinding
    private val mainViewModel: MainViewModel by activityViewModels()
    private val adapter = ChatbotAdapter()
    /**
     * The last sorted list from the observer; sendMessage builds the request from it, so it must
     * be set before a send.
     */
    private var messages: List<ChatbotModel> = emptyList()
    /**
     * LiveData hands its last reply to every new observer; replies from before this view are
     * already saved.
     */
    private var shownSince = 0L
    private val REQUEST_CODE_SPEECH_INPUT = 10

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatbotBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the observers attach, so a reply redelivered on attachment is already older
        // than it.
        shownSince = System.currentTimeMillis()
        binding.chatRecyclerView.adapter = adapter
        initObservers()
        clickListeners()
        // Called after the observers attach, so the loaded list reaches the list observer.
        mainViewModel.loadChatbotCache(requireContext())
    }

    private fun initObservers() {
        mainViewModel.getChatbotList().observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            // Null entries are dropped and the rest sorted by time, so dividers and order do not
            // depend on storage order.
            messages = list.filterNotNull().sortedBy { it.time }
            val items = mutableListOf<ChatItem>()
            var lastLabel: String? = null
            for (message in messages) {
                val label = Common().getStringDateFromMS(message.time)
                // A divider is added whenever the date label changes. For example, two messages on
                // one day and a third on the next give divider, message, message, divider,
                // message.
                if (label != lastLabel) items.add(ChatItem.TimeDividerItem(label))
                lastLabel = label
                items.add(ChatItem.MessageItem(message))
            }
            // Scrolling waits for the callback, which runs once the new list is applied, so the
            // last index exists when the scroll happens.
            adapter.submitList(items) {
                if (items.isNotEmpty()) binding.chatRecyclerView.scrollToPosition(items.lastIndex)
            }
            binding.txtNoContent.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
            binding.btnDelete.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
        }
        mainViewModel.getChatbot().observe(viewLifecycleOwner) { reply ->
            if (reply == null || reply.time < shownSince) return@observe
            binding.loadAnim.visibility = View.GONE
            binding.btnSend.isEnabled = true
            // Saving triggers a list reload, which is how the reply appears.
            mainViewModel.saveChat(requireContext(), reply)
        }
    }

    private fun clickListeners() {
        binding.btnSend.setOnClickListener { sendMessage() }
        binding.btnVoice.setOnClickListener { startSpeechIntent() }
        binding.btnDelete.setOnClickListener {
            DialogDelete(requireContext()) {
                // Only a confirmed true deletes; cancel reports false and does nothing.
                if (it) mainViewModel.deleteChat(requireContext())
            }.show()
        }
    }

    private fun sendMessage() {
        val text = binding.editTxt.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.errorToast(requireContext(), getString(R.string.text_not_found))
            return
        }
        val message = ChatbotModel(time = System.currentTimeMillis(), message = text, isFromUser = true)
        binding.editTxt.setText(null)
        binding.loadAnim.visibility = View.VISIBLE
        // One question at a time: sending waits for the reply.
        binding.btnSend.isEnabled = false
        // Saving reloads the list asynchronously, so messages may not contain the new message yet.
        mainViewModel.saveChat(requireContext(), message)
        // The new message is appended by hand for that reason, so the request always ends with the
        // question just asked.
        mainViewModel.sendMessage(requireContext(), messages + message)
    }

    private fun startSpeechIntent() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
        } catch (e: Exception) {
            // Shown when no activity can handle the recognition intent and startActivityForResult
            // throws.
            Toast.makeText(requireContext(), " " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            // A missing or empty result list returns and leaves the input as it was.
            val spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            binding.editTxt.setText(spoken)
            // Places the cursor at the end so further typing continues the spoken text.
            binding.editTxt.setSelection(spoken.length)
        }
    }
}
