/*
 * Picks the ViewModel creation extras for an activity-scoped lookup, preferring a caller-supplied
 * producer over the host activity's defaults.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer (
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Throws if the fragment has no host activity when invoked.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
