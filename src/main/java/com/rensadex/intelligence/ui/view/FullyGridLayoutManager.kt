/*
 * A grid that refuses vertical scrolling, so the list never scrolls by itself and the gestures
 * reach an enclosing scrolling view.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 随内容全部展开的网格：放在滚动页面里时自己不纵向滚动
 */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false
}
