/*
 * Shows a full-screen, title-less dialog where the user picks one of three text-to-speech speeds
 * and sets a show-again checkbox. onCreate inflates the layout, pre-checks the box that matches
 * the stored speed and then wires the listeners. The three speed boxes act as a single-choice
 * group that records a label in speedType. OK passes that label and the checkbox state to
 * onDoneClicked only while some box is checked.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.DialogSpeedBinding
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Objects

/**
 * The dialog only reads stored values; the chosen speed label and the show-again state leave it
 * through the two callbacks.
 */
class DialogSpeed(context: Context, private val onDoneClicked: (speed: String, showAgain: Boolean) -> Unit, private val onCancelClicked: (showAgain: Boolean) -> Unit) : Dialog(context) {
    /**
     * Set to "FAST", "NORMAL" or "SLOW" by the checkbox listeners; empty until one of them fires.
     */
    private var speedType = ""
    private lateinit var binding: DialogSpeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogSpeedBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A transparent window background lets the layout draw its own shape across the
        // full-screen window set next.
        Objects.requireNonNull(window)!!.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent, null)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The show-again box starts from the stored getTTSAdded flag.
        binding.showAgain.isChecked = UtilPref(context).getTTSAdded()

        setCheckBoxSelected()
        initClickListeners()
    }

    private fun setCheckBoxSelected() {
        // The comparison uses exact floats, so only a stored 0.5, 0.7 or 1.0 pre-checks a box; a
        // value such as 0.6 leaves all three unchecked.
        with(UtilPref(context).getTTSSpeed()) {
            when (this) {
                0.5f -> {
                    binding.chkBoxSlow.isChecked = true
                }

                0.7f -> {
                    binding.chkBoxNormal.isChecked = true
                }

                1f -> {
                    binding.chkBoxFast.isChecked = true
                }
            }
        }

    }

    private fun initClickListeners() {
        binding.cancelBtn.setOnClickListener {
            // Cancel reports only the show-again state, never a speed.
            onCancelClicked(binding.showAgain.isChecked)
            dismiss()
        }
        binding.okBtn.setOnClickListener {
            setUpAction()
        }

        // Checking one box unchecks the other two, so at most one stays checked. Those unchecks
        // reach the other listeners with isChecked false, which ignore them, so speedType keeps
        // the label of the box just checked.
        binding.chkBoxFast.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.chkBoxNormal.isChecked = false
                binding.chkBoxSlow.isChecked = false
                speedType = "FAST"
            }
        }

        binding.chkBoxNormal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.chkBoxFast.isChecked = false
                binding.chkBoxSlow.isChecked = false
                speedType = "NORMAL"
            }
        }

        binding.chkBoxSlow.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.chkBoxNormal.isChecked = false
                binding.chkBoxFast.isChecked = false
                speedType = "SLOW"
            }
        }
    }


    private fun setUpAction() {
        if (validated()) {
            onDoneClicked(speedType, binding.showAgain.isChecked)
            dismiss()
        } else {
            ToastUtil.errorToast(binding.root.context, binding.root.context.getString(R.string.pick_speed_before))
        }
    }

    /**
     * True when any box is checked; with none checked, OK shows an error toast and the dialog
     * stays open.
     */
    private fun validated(): Boolean {
        return binding.chkBoxSlow.isChecked || binding.chkBoxFast.isChecked || binding.chkBoxNormal.isChecked
    }
}
