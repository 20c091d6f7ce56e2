/*
 * A rating dialog whose rate button passes the star count to onRateClick and whose cancel button
 * calls onCancelClick. Both buttons close the dialog afterwards. The binding is created in
 * onCreate before the listeners are attached.
 */
package com.bradevia.alllanguagestranslator.ui.dialogs.rating

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.DialogRatingBinding
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil
import java.util.Objects

class DialogRating(
    context: Context,
    private val onRateClick: (Int) -> Unit,
    private val onCancelClick: () -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogRatingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // A transparent window background and full-screen size leave everything visible to the
        // inflated layout.
        Objects.requireNonNull(window)?.setBackgroundDrawable(
            ColorDrawable(context.resources.getColor(android.R.color.transparent, null))
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initClickListeners()
    }

    private fun initClickListeners() {
        binding.btnRate.setOnClickListener {
            // Stars are truncated to whole numbers, so 3.5 reports 3 and 0.5 counts as no rating;
            // without a rating a toast asks for one, and the dialog still closes.
            if (binding.ratingBar.rating.toInt() != 0) {
                onRateClick(binding.ratingBar.rating.toInt())
            } else {
                ToastUtil.errorToast(context, context.getString(R.string.give_rate_first))
            }
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            onCancelClick()
            dismiss()
        }
    }

}
