/*
 * Gives a TextView a two-state text colour, so that toggling isSelected alone switches the colour.
 */
package com.rensadex.lib_base.ext.view

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Text colour follows isSelected: selectColor when selected, else normalColor (colour resources).
 * The text is set only when given.
 */
fun TextView.setSelectedTextView(selectColor: Int, normalColor: Int, text: String? = null) {
    setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(ContextCompat.getColor(context, selectColor), ContextCompat.getColor(context, normalColor))
        )
    )
    text?.let { this.text = it }
}

@JvmName("setSelectedTextViewOf")
fun setSelectedTextView(textView: TextView, selectColor: Int, normalColor: Int, text: String? = null) =
    textView.setSelectedTextView(selectColor, normalColor, text)
