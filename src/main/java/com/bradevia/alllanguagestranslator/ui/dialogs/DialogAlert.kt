/*
 * Shows a full-screen, title-less prompt that offers a download, with a don't-show-again checkbox.
 * Both buttons save the checkbox state under HIDE_OFFLINE_DIALOG before closing. Only the download
 * button also runs onDownloadClick, which the caller sets beforehand.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.bradevia.alllanguagestranslator.databinding.DialogAlertBinding
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref

class DialogAlert(context: Context) : Dialog(context) {

    private lateinit var binding: DialogAlertBinding

    /**
     * If left null, the download button still saves the preference and closes.
     */
    var onDownloadClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to come before setContentView, or the feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        // Closing with back or an outside touch skips both listeners, so the checkbox state is not
        // saved.
        setCanceledOnTouchOutside(true)

        binding = DialogAlertBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)



        // A transparent background means only the inflated layout's own drawing shows.
        window!!.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initClickListeners()
    }

    private fun initClickListeners() {

        binding.btnDownload.setOnClickListener {

            UtilPref(context).setBoolean(UtilPref.HIDE_OFFLINE_DIALOG,binding.dontShowBox.isChecked)

            onDownloadClick?.invoke()

            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            UtilPref(context).setBoolean(UtilPref.HIDE_OFFLINE_DIALOG,binding.dontShowBox.isChecked)

            dismiss()
        }


    }

}
