/*
 * When invoked with true, translates the trimmed input text between the activity's chosen
 * languages and shows the badge; with false, opens the download-model dialog instead.
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

import android.view.View

internal class TranslateTextToggle(
    private val activity: NotificationActivity
): (Boolean) -> Unit {

    override fun invoke(
        enabled: Boolean
    ) {

        if (enabled){
            val input =activity.binding.unTranslatedText.text.toString().trim()
            // Both languages must be set before this runs; a null one throws at the !!.
            activity.viewModel.translateText(
                activity, activity.fromLanguage!!.code,
                activity.toLanguage!!.code, input, true, true)
            activity.binding.imgGoogleBadge?.visibility=View.VISIBLE
        }else { // show dialog for offline language model download
            activity.showDownloadModelDialog()
        }
    }
}
