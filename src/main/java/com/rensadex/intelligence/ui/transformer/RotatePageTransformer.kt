/*
 * Turns each ViewPager2 page about the middle of its bottom edge, in proportion to its offset from
 * the centered page.
 */
package com.rensadex.intelligence.ui.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 卡片滑动时绕底边中点转动，离开中间一页最多转 maxRotation 度
 */
class RotatePageTransformer(private val maxRotation: Float = 15f) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.pivotX = page.width / 2f
        page.pivotY = page.height.toFloat()
        // With the default, position 0.5 gives 7.5 degrees, and anything past one page stays at
        // plus or minus 15.
        page.rotation = maxRotation * position.coerceIn(-1f, 1f)
    }
}
