/*
 * Launches Tutorial through Robolectric and checks that its pager has six pages and that
 * dots_indicator holds six images. It then clicks the back and forward buttons to show that the
 * page index stops at both ends.
 */
package com.bradevia.alllanguagestranslator.ui.activities.tutorial

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bradevia.alllanguagestranslator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tutorial from Settings: six pages, back and forward, a dot per page. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /**
     * Counts ImageViews depth-first. A ViewGroup adds up its children's counts, so a dots
     * container with six image children gives 6.
     */
    private fun imagesIn(view: View): Int =
        if (view is ViewGroup) (0 until view.childCount).sumOf { imagesIn(view.getChildAt(it)) } else if (view is ImageView) 1 else 0

    @Test
    fun backAndForwardMoveThroughThePagesWithADotEach() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(Tutorial::class.java, Intent(app, Tutorial::class.java)).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(6, pager.adapter!!.itemCount)
        assertEquals(6, imagesIn(screen.requireViewById<View>(R.id.dots_indicator)))

        val back = screen.findViewById<View>(R.id.backBtn)
        val forward = screen.findViewById<View>(R.id.forwardBtn)
        // Back on the first page leaves the index at 0.
        back.performClick()
        assertEquals(0, pager.currentItem)
        // Seven forward taps from page 0 would reach 7, but the index stops at the last page, 5.
        repeat(7) { forward.performClick() }
        assertEquals(5, pager.currentItem)
        back.performClick()
        assertEquals(4, pager.currentItem)
    }
}
