package com.bradevia.alllanguagestranslator.ui.activities.notification

import kotlin.jvm.internal.Lambda

internal class OfflineModelDialogAction(
    private val activity: NotificationActivity
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {

        // Uses the fixed "es" code, not the activity's selected languages.
        activity.mainViewModel.downloadModel(
            "es"
        )
    }
}
