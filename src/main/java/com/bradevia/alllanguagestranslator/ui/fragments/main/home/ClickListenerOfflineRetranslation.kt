/*
 * When given true, translates Home's source text again between its chosen languages and shows the
 * badge; when given false, opens the model download dialog.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import android.view.View

internal class ClickListenerOfflineRetranslation(private val fragment: HomeFragment): (Boolean) -> Unit {
    override fun invoke(isDownloaded: Boolean) {
        if (isDownloaded) {
            // fromLanguage and toLanguage must already be set, since the call below reads them
            // with !!.
            val unTranslatedText = fragment.binding.unTranslatedText.text.toString().trim()
            // Same flow as the offline listener, but both trailing arguments are passed explicitly
            // as true.
            fragment.viewModel.translateText(
                fragment.requireContext(),
                fragment.fromLanguage!!.code,
                fragment.toLanguage!!.code,
                unTranslatedText,
                true,
                true
            )
            fragment.binding.imgGoogleBadge.visibility = View.VISIBLE
        } else {
            fragment.showDownloadModelDialog()
        }
    }
}
