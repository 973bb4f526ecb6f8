/*
 * Spaces a two-column grid. Even adapter positions count as the left column and get half the gap
 * on their right; odd positions get the other half on their left.
 */
package com.rensadex.intelligence.ui.view.rc.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.lib_base.ext.dp

/**
 * 两列网格的间距：两列之间与每行下方各留 space
 */
class GridTwoSpace(private val space: Int = 12.dp.toInt()) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = space / 2
        } else {
            outRect.left = space / 2
        }
        // Every item gets the full space below, the last row included.
        outRect.bottom = space
    }
}
