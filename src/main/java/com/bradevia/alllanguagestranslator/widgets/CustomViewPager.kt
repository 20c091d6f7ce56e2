/*
 * A ViewPager whose swiping stays off until setPagingEnabled(true) is called. While it is off,
 * both touch hooks return false, so the pager neither intercepts nor consumes touches, and page
 * changes must come from code.
 */
package com.bradevia.alllanguagestranslator.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var enabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enabled) return super.onTouchEvent(event)
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (enabled) return super.onInterceptTouchEvent(event)
        return false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }


}
