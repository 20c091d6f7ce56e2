package com.bradevia.alllanguagestranslator.ui.fragments.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The main screen's tabs, one page per fragment in the given order. Only the shown page is
 * resumed, so a tab's onResume runs each time it is switched to.
 */
@Suppress("DEPRECATION")
class MainPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
