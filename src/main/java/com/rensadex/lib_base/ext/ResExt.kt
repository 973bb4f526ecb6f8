/*
 * Resource helpers. dp and sp convert through the system display metrics, and the color, drawable
 * and string lookups go through ContextCompat or the given context. Most come as both a plain
 * function and an Int receiver form.
 */
package com.rensadex.lib_base.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** dp to px. */
val Number.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/** sp to px. */
val Number.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * Same as dp; e.g. 12 at a screen density of 3 gives 36f, taken from system metrics rather than
 * any context's.
 */
@JvmName("intGetDp")
fun Int.getDp(): Float = dp

fun getDp(value: Int): Float = value.dp

fun colorRes(id: Int, context: Context): Int = ContextCompat.getColor(context, id)

/**
 * JvmName is needed because this and colorRes(id, context) would compile to the same static
 * signature.
 */
@JvmName("intColorRes")
fun Int.colorRes(context: Context): Int = colorRes(this, context)

fun drawableRes(id: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * Named apart for the same reason as intColorRes; the result is null when ContextCompat finds no
 * drawable.
 */
@JvmName("intDrawableRes")
fun Int.drawableRes(context: Context): Drawable? = drawableRes(this, context)

fun Int.stringRes(context: Context): String = context.getString(this)
