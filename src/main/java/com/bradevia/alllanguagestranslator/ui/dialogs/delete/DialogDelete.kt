/*
 * Confirms deleting everything through a full-window dialog with a transparent background. okBtn
 * reports true and cancelBtn reports false, each before dismissing. A back press or outside touch
 * dismisses without calling onDeleteClick, so callers that act only on true do nothing then.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.delete

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bradevia.alllanguagestranslator.R

/**
 * Asks before everything is deleted: okBtn reports true, cancelBtn false.
 */
class DialogDelete(context: Context, private val onDeleteClick: (Boolean) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_delete)
        // Transparent background, so the layout's own content is the only visible shape.
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent, null)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        findViewById<View>(R.id.okBtn).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onDeleteClick(true)
            dismiss()
        }
        findViewById<View>(R.id.cancelBtn).setOnClickListener {
            onDeleteClick(false)
            dismiss()
        }
    }
}
