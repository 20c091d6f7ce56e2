/*
 * Returns the hosting activity's default view model factory, so view models are built as the
 * activity would build them.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val owner: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = owner.requireActivity().defaultViewModelProviderFactory
}
