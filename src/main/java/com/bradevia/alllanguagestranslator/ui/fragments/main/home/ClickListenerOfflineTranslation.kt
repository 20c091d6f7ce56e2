/*
 * Reacts to a yes/no downloaded flag. When it is true, the trimmed input text is translated with
 * an offline model and the badge is shown; otherwise the fragment is asked to offer a model
 * download.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import android.util.Log
import android.view.View

internal class ClickListenerOfflineTranslation(private val fragment: HomeFragment): (Boolean) -> Unit {
    override fun invoke(isDownloaded: Boolean) {
        if (isDownloaded) {
            val unTranslatedText =
                fragment.binding.unTranslatedText.text.toString().trim()
            Log.d("OfflineTranslation", "translation start "+unTranslatedText)

            // The fifth argument keeps its default value
            fragment.viewModel.translateText(
                fragment.requireContext(),
                fragment.fromLanguage!!.code,
                fragment.toLanguage!!.code,
                unTranslatedText,
                offlineModelRequest = true
            )
            fragment.binding.imgGoogleBadge.visibility = View.VISIBLE
        } else {
            fragment.showDownloadModelDialog()
        }
    }
}
