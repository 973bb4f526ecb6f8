/*
 * TabLayout with a rounded white background. After inflation it gives the selected tab's custom
 * TextView a medium style with the select colour, and switches tabs between that look and the
 * normal style with the title colour as the selection changes. Every tab styled here must have a
 * TextView as its customView, or the forced cast throws.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal

class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    init {

        background = drawableRes(R.drawable.white_rectangle_bottom_radius_16, context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        onFinish()
    }

    private fun updateTabTextView(tab: Tab, isSelect: Boolean) {
        if (isSelect) {
            // The customView is non-null only if a custom view was set on the tab. A tab without
            // one throws here.
            val title = tab.customView!! as TextView
            title.textStyleMedium()
            title.setTextColor(title.resources.getColor(R.color.button_select, null))
        } else {
            val title = tab.customView!! as TextView
            title.setTextColor(title.resources.getColor(R.color.text_color_title, null))
            title.textStyleNormal()
        }
    }

    private fun onFinish() {
        // Only the tab selected at inflation is styled at once. Other tabs keep their own styling
        // until they are first selected and then unselected.
        val selectedTab = this.getTabAt(this.selectedTabPosition)
        if (selectedTab != null) updateTabTextView(selectedTab, true)
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                if (tab != null) updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: Tab?) {
                if (tab != null) {
                    updateTabTextView(tab, false)
                }
            }

            // Reselecting a tab leaves its styling as it is.
            override fun onTabReselected(tab: Tab?) {}
        })
    }

}
