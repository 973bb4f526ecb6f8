/*
 * Enlarges each visible card based on how close its vertical center is to the middle of the list.
 * The scale is recomputed every time the decoration draws.
 */
package com.rensadex.intelligence.ui.view.rc.itemDecoration

import android.content.Context
import android.graphics.Canvas
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class CenterZoomItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val maxScale: Float = 1.2F

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val centerY = parent.height / 2F

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val cardView = parent.getChildAt(i) as CardView
            val childCenterY = cardView.top + cardView.height / 2F
            val d = Math.abs(centerY - childCenterY)
            // Scale each card by its vertical distance from the list's center
            val scale = maxScale - d / centerY * (maxScale - 1F)
            // Example with a list height of 1000, so centerY is 500: a card centered at 500 gets
            // 1.2, a card centered at 250 gets 1.2 - 0.5 * 0.2 = 1.1, and a card at the edge gets
            // 1.0.
            cardView.scaleX = scale
            cardView.scaleY = scale
        }
    }
}
