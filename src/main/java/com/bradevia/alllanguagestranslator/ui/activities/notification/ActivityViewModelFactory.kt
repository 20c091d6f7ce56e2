/*
 * Returns the activity's default ViewModelProvider factory on each call, reading it from the
 * activity only when invoked rather than at construction.
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
