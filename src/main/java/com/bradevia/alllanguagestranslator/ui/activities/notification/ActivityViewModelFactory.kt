package com.bradevia.alllanguagestranslator.ui.activities.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Reads defaultViewModelProviderFactory on each call rather than once when this object is built.
 */
class ActivityViewModelFactory(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
