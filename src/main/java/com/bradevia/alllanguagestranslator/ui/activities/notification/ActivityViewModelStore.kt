/*
 * Returns the activity's ViewModelStore, read on each call rather than when this object is built.
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
