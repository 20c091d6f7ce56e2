/*
 * Returns the hosting activity's view model store, so fragments sharing it get the same instances.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val owner: Fragment) : () -> ViewModelStore {
    override fun invoke() = owner.requireActivity().viewModelStore
}
