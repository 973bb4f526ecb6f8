/*
 * A scanner overlay. It computes a centred square when its size changes, paints the area outside
 * the square dim and outlines it, and hands the same Rect to the scanner through getFramingRect.
 */
package com.rensadex.module.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.shouzhong.scanner.IViewFinder

/**
 * 扫描框：居中的正方形(宽度的 70%)，框外半透明遮罩。
 */
class TestViewFinder(context: Context) : View(context), IViewFinder {
    /**
     * The Rect is empty until the first onSizeChanged and is changed in place, so the Rect handed
     * out always holds the current frame.
     */
    private val framingRect = Rect()
    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // On a 1080 x 1920 view the square is 756 px, with its top-left corner at (162, 582).
        val size = (w * 0.7).toInt()
        val left = (w - size) / 2
        val top = (h - size) / 2
        framingRect.set(left, top, left + size, top + size)
    }

    override fun getFramingRect(): Rect = framingRect

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val r = framingRect
        // Four rectangles above, left of, right of and below the frame cover the mask without
        // painting over the frame.
        canvas.drawRect(0f, 0f, w, r.top.toFloat(), maskPaint)
        canvas.drawRect(0f, r.top.toFloat(), r.left.toFloat(), r.bottom.toFloat(), maskPaint)
        canvas.drawRect(r.right.toFloat(), r.top.toFloat(), w, r.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, r.bottom.toFloat(), w, height.toFloat(), maskPaint)
        canvas.drawRect(r, framePaint)
    }
}
