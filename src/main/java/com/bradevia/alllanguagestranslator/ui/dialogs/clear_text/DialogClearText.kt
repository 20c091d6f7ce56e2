/*
 * Asks whether to clear the text and hands the answer to the callback given at construction. The
 * dialog fills the window on a transparent background, so only the layout's own content is
 * visible. okBtn passes clearAll's checked state and dismisses. Cancelling by button, back or an
 * outside touch dismisses without calling the callback.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.clear_text

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import com.bradevia.alllanguagestranslator.R

/**
 * Confirms clearing text. okBtn reports whether "clear both fields" (clearAll) is ticked; cancel
 * clears nothing.
 */
class DialogClearText(context: Context, private val onClearClick: (Boolean) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_clear_text)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent, null)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Read at click time, so the box state passed is the one showing when OK is pressed.
        val clearAll = findViewById<CheckBox>(R.id.clearAll)
        findViewById<View>(R.id.okBtn).setOnClickListener {
            onClearClick(clearAll.isChecked)
            dismiss()
        }
        findViewById<View>(R.id.cancelBtn).setOnClickListener { dismiss() }
    }
}
