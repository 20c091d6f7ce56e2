/*
 * Hands out the host activity's default ViewModel factory on each call, and fails if the fragment
 * is not yet attached.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer (
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
