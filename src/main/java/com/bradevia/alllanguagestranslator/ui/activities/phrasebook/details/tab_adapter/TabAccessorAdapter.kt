/*
 * Feeds a ViewPager2 with one DetailFragment per page, and the page count is fixed at
 * construction. Every page receives the same two JSON strings and the same index, and only its
 * position differs.
 */
package com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.tab_adapter

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.details.fragment.DetailFragment

class TabAccessorAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val size: Int,
    val index: Int,
    val jsonStringFrom: String,
    val jsonStringTo: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The count comes from the constructor and is logged at error level on every call.
     */
    override fun getItemCount(): Int {
        Log.e("size", size.toString())
        return size
    }

    /**
     * ViewPager2 calls this only when it needs a page; position runs from 0 to size minus 1.
     */
    override fun createFragment(position: Int): Fragment {
        return DetailFragment(jsonStringFrom, jsonStringTo, position, index)
    }

}
