/*
 * Draws a grey disc with a whole-second count in the centre and a red ring that shrinks clockwise
 * over a linear animation lasting totalTime seconds. When the animation ends, the view draws
 * nothing and calls the listener with true. setListener must be called before the animation ends,
 * because result is lateinit and is called in onAnimationEnd. onSizeChanged supplies the centre
 * and radius that onDraw uses.
 */
package com.rensadex.intelligence.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.sp
import kotlin.math.min

class CountdownView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var strokeWidth = 2.dp

    private var startAngle = 0f

    /**
     * This stays 0 until the first animation frame, so a view drawn before start shows "0".
     */
    var time = 0

    private var radius = 0f

    private var centerX = 0f

    private var centerY = 0f

    private val bounds = Rect()

    private lateinit var result: (Boolean) -> Unit

    private var animator: ValueAnimator? = null

    private var isHide = false

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL_AND_STROKE
        textSize = 16.sp
        textAlign = Paint.Align.CENTER
    }


    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = this@CountdownView.strokeWidth
    }

    fun start(totalTime:Int = 5) {
        val animator = ValueAnimator.ofFloat(0F, 1F)
            .apply {
                duration = totalTime * 1000L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // With totalTime 5, a value of 0 gives 6, a value of 0.5 gives (2.5 → 2) + 1 =
                    // 3, and values just below 1 give 1.
                    time = (totalTime * (1 - value)).toInt() + 1
                    // startAngle grows to 360 while the sweep, 360 - startAngle, shrinks to 0.
                    startAngle = 360 * value
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    // isHide is only ever set to true in this class, so later draws stay empty
                    // even if start runs again.
                    override fun onAnimationEnd(animator: Animator) {
                        isHide = true
                        invalidate()
                        result(true)
                    }

                    // A cancelled countdown does not call result.
                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                start()
            }
        this.animator = animator
    }

    fun setListener(result: (Boolean) -> Unit) {
        this.result = result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the smaller side keeps the disc inside a view that is not square.
        radius = min(width, height) / 2F
        centerX = width / 2F
        centerY = height / 2F
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isHide) {
            canvas.drawCircle(centerX, centerY, radius, bgPaint)
            textPaint.getTextBounds(time.toString(), 0, time.toString().length, bounds)
            // Moving the baseline by half the text bounds centres the digits vertically. For
            // example, with top -12 and bottom 0, the baseline lands at centerY + 6.
            canvas.drawText(
                time.toString(),
                centerX,
                centerY - (bounds.top + bounds.bottom) / 2F,
                textPaint
            )
            // The oval is inset by half the stroke so the ring is not clipped. The arc starts at
            // startAngle, measured from three o'clock, and covers the rest of the circle.
            canvas.drawArc(
                strokeWidth / 2F,
                strokeWidth / 2F,
                width - strokeWidth / 2F,
                height - strokeWidth / 2F,
                startAngle,
                360 - startAngle,
                false,
                circlePaint
            )
        }
    }

}
