/*
 * Feedback screen that checks that name, email and comments are filled in and that the email looks
 * valid. It then hands a prefilled mailto message to the email app the user picks. Back finishes
 * the activity, and send composes the message only when checkValidation returns true. Each failure
 * shows an error toast instead.
 */
package com.bradevia.alllanguagestranslator.helpers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.ActivityHelpAndFeedbackBinding
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil

class HelpAndFeedback: AppCompatActivity() {
    private lateinit var binding: ActivityHelpAndFeedbackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpAndFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clickListener()
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.sendBtn.setOnClickListener {
            if (checkValidation()) sendEmailToAddress()
        }
    }

    private fun sendEmailToAddress() {
        // Each part goes through Uri.encode, so spaces, ampersands or question marks in the user's
        // text cannot break the query string.
        val uriText = "mailto:feedback@mail.example" +
                "?subject=" + Uri.encode("A1 Translator Feedback from Name: " + binding.etName.text + " - Email: " + binding.etEmail.text) +
                "&body=" + Uri.encode(binding.etComments.text.toString())
        val uri = Uri.parse(uriText)
        // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri

        try {
            startActivity(Intent.createChooser(intent, "Send email using..."))
        } catch (e: ActivityNotFoundException) {
            ToastUtil.errorToast(this@HelpAndFeedback, getString(R.string.no_email_client))
        }
    }

    /**
     * The empty-field check runs first, so a blank email gets the fill-in-all-fields message
     * rather than the invalid-email one. Returns true only when every check passes.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(binding.etName.text) || TextUtils.isEmpty(binding.etEmail.text) || TextUtils.isEmpty(binding.etComments.text)) {
            ToastUtil.errorToast(this@HelpAndFeedback, getString(R.string.enter_all_fields))
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
                ToastUtil.errorToast(this@HelpAndFeedback, getString(R.string.valid_email))
            } else {
                return true
            }
        }
        return false
    }
}
