/*
 * When invoked, asks the activity's main view model to download the model for the fixed code "es".
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

internal class OfflineModelDialogAction(
    private val activity: NotificationActivity
) : () -> Unit {
    override fun invoke() {

        activity.mainViewModel.downloadModel(
            "es"
        )
    }
}
