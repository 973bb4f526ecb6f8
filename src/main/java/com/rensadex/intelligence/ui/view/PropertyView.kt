/*
 * Draws one opaque red filled circle centred in the view. Setting radius redraws the circle at the
 * new size, and the radius is not limited to the view's bounds.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.rensadex.lib_base.ext.dp

/**
 * 手指触摸度
 */
class PropertyView(context: Context, attr: AttributeSet?) : View(context, attr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(255, 255, 0, 0)
    }

    var radius = 50.dp
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

}
