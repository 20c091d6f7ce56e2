/*
 * Supplies the CreationExtras used to build an activity's view models: the given producer's result
 * when one exists, else the activity's defaults.
 */
package com.bradevia.alllanguagestranslator.ui.activities.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
