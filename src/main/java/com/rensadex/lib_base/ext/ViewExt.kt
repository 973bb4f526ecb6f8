/*
 * Small View helpers for visibility, uniform padding, rounded clipping and a press animation. The
 * visibility helpers all end in a plain assignment to visibility. The top-level forms only forward
 * to the extensions.
 */
package com.rensadex.lib_base.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shows the view, or hides it with GONE (isGone true) or INVISIBLE (isGone false).
 */
fun View.changeVisible(visible: Boolean, isGone: Boolean = true) {
    visibility = if (visible) View.VISIBLE else if (isGone) View.GONE else View.INVISIBLE
}

@JvmName("changeVisibleOf")
fun changeVisible(view: View, visible: Boolean, isGone: Boolean = true) = view.changeVisible(visible, isGone)

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * The isVisible property's getter already compiles to a static isVisible(View), so this function
 * needs another JVM name.
 */
@JvmName("isVisibleFun")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** VISIBLE or GONE. */
fun View.setVisible(visible: Boolean) = changeVisible(visible)

/** Same padding on all four sides, in px. */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

/**
 * The padding property's setter compiles to a static setPadding(View, int), the same signature
 * this function would otherwise have.
 */
@JvmName("setPaddingAll")
fun View.setPadding(padding: Int) = setPadding(padding, padding, padding, padding)

/** Clips the view to a rounded rectangle with this corner radius in px. */
fun View.circleRadius(radius: Float) {
    // The provider reads the view's width and height each time the outline is asked for, not the
    // size at this call.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipToOutline the outline would shape only the shadow, and the content would still
    // draw with square corners.
    clipToOutline = true
}

/**
 * Click feedback: shrinks to 85% and back in 200 ms, then runs onEnd.
 */
fun View.startAnimation(onEnd: (() -> Unit)? = null) {
    // The pivot sits at 50% of the view's own width and height, so the view shrinks towards its
    // centre.
    val animation = ScaleAnimation(
        1f, 0.85f, 1f, 0.85f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        // Each pass takes 100 ms. repeatCount 1 with REVERSE plays the shrink once more backwards,
        // which brings the view back to full size.
        duration = 100
        repeatCount = 1
        repeatMode = Animation.REVERSE
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }
        })
    }
    startAnimation(animation)
}
