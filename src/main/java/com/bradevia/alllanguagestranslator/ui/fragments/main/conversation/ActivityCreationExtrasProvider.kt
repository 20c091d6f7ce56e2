/*
 * Provides a fragment's view model creation extras: the supplied producer's result when one was
 * given, otherwise the hosting activity's defaults.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Fragment
) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras

}
