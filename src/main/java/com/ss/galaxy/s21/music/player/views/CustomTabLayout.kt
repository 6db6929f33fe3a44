/*
 * A TabLayout that gives each tab a minimum width of a quarter of the screen width before normal
 * measuring.
 */
package com.ss.galaxy.s21.music.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context?, attrs: AttributeSet?) : TabLayout(context!!, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is the strip holding the tab views. On a 1080-pixel-wide screen each tab
        // gets a 270-pixel minimum, and with no tabs nothing changes.
        val slidingTabStrip = getChildAt(0) as ViewGroup
        val tabCount = slidingTabStrip.childCount
        if (tabCount != 0) {
            // Each tab takes at least a quarter of the screen width
            val tabWidth = context.resources.displayMetrics.widthPixels/4
            if (tabCount > 0) {
                for (i in 0 until tabCount) {
                    slidingTabStrip.getChildAt(i).minimumWidth = tabWidth
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object
}
