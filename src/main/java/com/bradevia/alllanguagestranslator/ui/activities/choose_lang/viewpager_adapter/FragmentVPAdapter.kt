/*
 * Supplies the two pages of a ViewPager2, with FromLanguage at position 0 and ToLanguage at
 * position 1, and keeps them in fragment state.
 */
package com.bradevia.alllanguagestranslator.ui.activities.choose_lang.viewpager_adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.from_lang.FromLanguage
import com.bradevia.alllanguagestranslator.ui.activities.choose_lang.fragments.to_lang.ToLanguage

class FragmentVPAdapter (fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    override
    fun createFragment(position: Int): Fragment {
        return when(position){
            0 -> FromLanguage()
            1 -> ToLanguage()

            else -> FromLanguage()
        }
    }

}
