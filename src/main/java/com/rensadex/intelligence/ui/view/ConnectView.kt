/*
 * Draws a ring of 90 white dash marks and, while rotating, a gradient bitmap turned around the
 * centre and blended in with SRC_IN, so the colour shows only on the dashes. startRotate sets
 * state to 1 and drives rotateAngler from 0 to 360 every 2000 ms. stopRotate drops the animator
 * and returns state to 0. Once the view is registered with a lifecycle owner, that owner's destroy
 * also stops the rotation. onSizeChanged must run before drawing so the centre is known.
 */
package com.rensadex.intelligence.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.dp

class ConnectView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    DefaultLifecycleObserver {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dashWidth = 4.dp

    private val dashHeight = 16.dp

    private var centerX = 0f

    private var centerY = 0f

    private var shader: SweepGradient? = null

    /**
     * SRC_IN keeps bitmap pixels only where the layer already holds dash pixels.
     */
    private val mode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    private var rotateAngler = 0f

    private var rotateAnimator: ValueAnimator? = null

    private var state = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        shader = SweepGradient(
            0F, 0F, intArrayOf(
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#000098E6"),
                Color.parseColor("#FF013FAB")
            ), floatArrayOf(0f, 0.875f, 1F)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer holds only the dashes, so SRC_IN blends against them and not against
        // what the parent drew underneath.
        val count = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        drawBg(canvas)
        if (state == 1) drawGradient(canvas)
        canvas.restoreToCount(count)
    }

    private fun drawBg(canvas: Canvas) {
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dashWidth
        mPaint.strokeCap = Paint.Cap.ROUND
        // Each dash is turned by 360 * i / 90, which is 4 degrees apart. For example, i = 45 gives
        // 180 degrees, the bottom of the ring.
        for (i in 0 until DASH_NUM) {
            val save = canvas.save()
            try {
                canvas.translate(centerX, centerY)
                canvas.rotate(360 * i / DASH_NUM.toFloat())
                // The line is inset by half the stroke width so the round caps stay inside the
                // view. With a 4dp stroke, the line runs from 2dp to 14dp below the top edge, and
                // the caps extend it to 16dp.
                canvas.drawLine(
                    0F,
                    -canvas.height / 2 + dashWidth / 2,
                    0F,
                    -canvas.height / 2 + dashHeight - dashWidth / 2,
                    mPaint
                )
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    private fun drawGradient(canvas: Canvas) {
        // The xfermode is set only for the bitmap and cleared at the end, so the next drawBg pass
        // draws plain dashes.
        mPaint.xfermode = mode
        mPaint.style = Paint.Style.FILL
        val save = canvas.save()
        try {
            canvas.translate(centerX, centerY)
            canvas.rotate(rotateAngler)
            // The bitmap is decoded again at 111dp wide on every draw. Its left edge sits at the
            // centre and its top at the view's top edge, and the rotation sweeps it around the
            // ring.
            canvas.drawBitmap(
                getBitMap(resources, 111.dp.toInt(), R.drawable.ble_connect_gradient),
                0f, -canvas.height / 2f, mPaint
            )
        } finally {
            canvas.restoreToCount(save)
        }

        mPaint.xfermode = null
    }


    /**
     * Runs stopRotate so the infinite animator does not keep invalidating after the owner is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopRotate()
    }

    /**
     * 开始旋转
     */
    fun startRotate() {
        // Calls made while an animator exists do nothing.
        if (rotateAnimator == null) {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 2000
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // An animated value of 0.25 becomes 90 degrees.
                    rotateAngler = 360 * value
                    invalidate()
                }
            }
            state = 1
            animator.start()
            rotateAnimator = animator
        }
    }

    /**
     * 停止旋转
     */
    fun stopRotate() {
        val animator = rotateAnimator
        if (animator != null) {
            animator.cancel()
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
        }
        // With state 0, the next draw shows only the dashes.
        rotateAnimator = null
        state = 0
        invalidate()
    }

}

/**
 * 刻度线个数
 */
private const val DASH_NUM = 90

/**
 * 获取指定大小的图片
 */
fun getBitMap(resources: Resources, width: Int, drawable: Int): Bitmap {
    // The first decode reads only the size into outWidth. The second decode sets the density ratio
    // to width / outWidth, so a 222px-wide image asked for at 111 comes out at half size, and its
    // height scales by the same ratio.
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(resources, drawable, options)
    options.inJustDecodeBounds = false
    options.inDensity = options.outWidth//原始密度
    options.inTargetDensity = width//目标密度
    return BitmapFactory.decodeResource(resources, drawable, options)
}
