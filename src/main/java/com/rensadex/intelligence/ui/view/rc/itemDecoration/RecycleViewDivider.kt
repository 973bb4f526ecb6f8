/*
 * Reserves height px under each item and paints a bar of the given color into that gap, spanning
 * the list's width inside its padding.
 */
package com.rensadex.intelligence.ui.view.rc.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表每项下方画一条 height 高、color 色的分割线
 */
class RecycleViewDivider(private val height: Float, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height.toInt()
    }

    /**
     * onDraw runs before the children draw, so the bar sits under the item views.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        // Only attached children are visited, so bars are drawn just for the items on screen.
        for (i in 0 until parent.childCount) {
            val top = parent.getChildAt(i).bottom.toFloat()
            c.drawRect(left, top, right, top + height, paint)
        }
    }
}
