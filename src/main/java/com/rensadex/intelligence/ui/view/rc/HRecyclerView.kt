/*
 * A RecyclerView that attaches its own scroll listener when it is built. Each instance pauses
 * Glide requests while the user drags or the list settles after a fling, and resumes them once
 * scrolling stops.
 */
package com.rensadex.intelligence.ui.view.rc

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Pauses Glide image loading while the list is scrolling and resumes it when idle.
 */
class HRecyclerView: RecyclerView {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addOnScrollListener(HOnScrollListener())
    }

    inner class HOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each of the three scroll states maps to one Glide call. A drag followed by a fling
            // therefore stays paused through both phases, and loading restarts only at idle.
            when(newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(context).pauseRequests()
                RecyclerView.SCROLL_STATE_IDLE -> Glide.with(context).resumeRequests()
                RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(context).pauseRequests()
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

    }
}
