package com.bradevia.alllanguagestranslator.ui.activities.notification

import android.util.Log
import android.view.View

// Offline translation toggle: translates when enabled, otherwise offers the model download
internal class OfflineTranslateToggle(
    private val activity: NotificationActivity
) : (Boolean) -> Unit {

    /**
     * Both languages must be set before this runs with true, because the !! on fromLanguage and
     * toLanguage throws otherwise.
     */
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            // Start offline translation
            val input = activity.binding.unTranslatedText.text.toString().trim()
            Log.d("OfflineTranslation", "translation start $input")

            // The input is trimmed first, so surrounding spaces are never sent to translateText.
            activity.viewModel.translateText(
                activity,
                activity.fromLanguage!!.code,
                activity.toLanguage!!.code,
                input,
                offlineModelRequest = true
            )
            // The badge is shown as soon as the request is made, not when a result arrives.
            activity.binding.imgGoogleBadge?.visibility = View.VISIBLE

        } else {
            // Show dialog for offline language model download
            activity.showDownloadModelDialog()
        }

    }
}
