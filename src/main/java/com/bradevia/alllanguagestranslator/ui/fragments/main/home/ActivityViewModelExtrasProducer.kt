package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer (
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val result =  extrasProducer?.invoke()
        // Activity defaults apply only when no extras producer was given, since its result is
        // non-null.
        return result?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
