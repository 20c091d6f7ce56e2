/*
 * Gives tests the one HomeFragment attached to a MainActivity; single() throws if there are none
 * or several.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.home

import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity

val MainActivity.home: HomeFragment
    get() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
