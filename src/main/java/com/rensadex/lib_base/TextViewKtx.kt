/*
 * Extension functions that thicken TextView glyphs by stroking their outlines with growing widths,
 * Java-callable wrappers for two of them, and a loader for typefaces kept in assets.
 */
package com.rensadex.lib_base

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

/**
 * 普通
 */
fun TextView.textStyleNormal(){
    // FILL_AND_STROKE draws an outline stroke on top of the fill, so a wider stroke makes the text
    // look heavier; the style functions differ only in this width.
    this.paint.style = Paint.Style.FILL_AND_STROKE
    this.paint.strokeWidth = 0f
}


/**
 * 常规
 */
fun TextView.textStyleRegular(){
    this.paint.style = Paint.Style.FILL_AND_STROKE
    this.paint.strokeWidth = 0.3f
}

/**
 * 中等（介于常规和加粗之间）
 */
fun TextView.textStyleMedium(){
    this.paint.style = Paint.Style.FILL_AND_STROKE
    this.paint.strokeWidth = 0.9f
}

/**
 * The extension already compiles to a static method taking a TextView, so this wrapper needs a
 * distinct JVM name to avoid a clash.
 */
@JvmName("textStyleMediumOf")
fun textStyleMedium(textView: TextView) = textView.textStyleMedium()

/**
 * 半加粗
 */
fun TextView.textStyleSemiBold(){
    this.paint.style = Paint.Style.FILL_AND_STROKE
    this.paint.strokeWidth = 1f
}

@JvmName("textStyleSemiBoldOf")
fun textStyleSemiBold(textView: TextView) = textView.textStyleSemiBold()

/**
 * TextView字体，从assets/fonts目录加载
 * 默认使用的就是ExtraBoldItalic的字体
 */
fun TextView.textType(context: Context, styleName: String = "Gilroy-ExtraBoldItalic"){
    // The path becomes fonts/<styleName>.ttf, and each call creates a new Typeface;
    // createFromAsset throws if that asset is missing.
    this.typeface = Typeface.createFromAsset(context.assets, "fonts/$styleName.ttf")
}
