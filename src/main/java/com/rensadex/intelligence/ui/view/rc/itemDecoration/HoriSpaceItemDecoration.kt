/*
 * Adds horizontal gaps around list items. Every item gets left and right offsets, but the first
 * item's left and the last item's right can use their own values.
 */
package com.rensadex.intelligence.ui.view.rc.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.lib_base.ext.logv

class HoriSpaceItemDecoration(private val left: Int = 0, private val right: Int = 0, private val firstStart: Int = 0, private val lastEnd: Int = 0): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        logv("${parent.getChildAdapterPosition(view)} - ${state.itemCount}", "Acme")
        // firstStart and lastEnd replace the default only when positive, so 0 keeps normal
        // spacing. For example, left 8 with firstStart 16 gives the first item 16 and every other
        // item 8.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0 && firstStart > 0) firstStart else left
        outRect.right = if (parent.getChildAdapterPosition(view) == state.itemCount - 1 && lastEnd > 0) lastEnd else right
    }

}
