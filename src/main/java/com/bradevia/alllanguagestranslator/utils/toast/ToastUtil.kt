/*
 * Shows short styled toasts through StyleableToast: white 12-size text in the app font on a solid
 * background with radius-8 corners. errorToast and successToast build identical toasts apart from
 * the background colour, error_color versus color_primary. Each call shows its toast at once.
 */
package com.bradevia.alllanguagestranslator.utils.toast

import android.content.Context

import androidx.core.content.ContextCompat

import com.bradevia.alllanguagestranslator.R

import io.github.muddz.styleabletoast.StyleableToast

object ToastUtil {

    fun errorToast(context: Context, message: String?) {

        // Colours are resolved through ContextCompat from the given context, so that context must
        // reach the app's resources.
        StyleableToast.Builder(context)
            .backgroundColor(ContextCompat.getColor(context, R.color.error_color))
            .text(message)
            .textColor(ContextCompat.getColor(context, R.color.white))
            .solidBackground()
            .textSize(12f)
            .cornerRadius(8)
            .font(R.font.dubai_regular)
            .show()
    }

    fun successToast(context: Context, message: String?) {

        StyleableToast.Builder(context)
            .backgroundColor(ContextCompat.getColor(context, R.color.color_primary))
            .text(message)
            .textColor(ContextCompat.getColor(context, R.color.white))
            .solidBackground()
            .textSize(12f)
            .cornerRadius(8)
            .font(R.font.dubai_regular)
            .show()
    }
}
