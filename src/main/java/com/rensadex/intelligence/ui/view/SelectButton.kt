/*
 * Wraps the inflated button_select layout in a FrameLayout and exposes its title, tag image and
 * container so callers can switch a selected look on and off. selected shows the tag and applies a
 * stroked background, while unSelected hides the tag and restores the plain one. Neither method
 * runs in init, so the layout's own initial state shows until one is called.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.rensadex.intelligence.R
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.drawableRes

/**
 * 选择按钮
 */
class SelectButton(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    private var fullView: View

    val textTitle: TextView
    val imageTag: ImageView
    val all: ViewGroup

    init {
        // Inflating with no parent drops the layout root's layout_ attributes, so addView gives
        // the root FrameLayout's default params.
        fullView = inflate(context, R.layout.button_select, null)
        textTitle = fullView.findViewById(R.id.button_select_title)
        imageTag = fullView.findViewById(R.id.button_select_tag)
        all = fullView.findViewById(R.id.button_select_all)
        textTitle.textStyleMedium()
        addView(fullView)
    }

    /**
     * 展示标题
     * Show the title
     */
    fun setTitle(title: String) {
        textTitle.text = title
    }

    /**
     * 选中
     * Selected
     */
    fun selected() {
        imageTag.visibility = View.VISIBLE
        all.background = drawableRes(R.drawable.edittext_bg_rectangle_stroke_radius_5, context)
    }

    /**
     * 取消选择
     * Deselect
     */
    fun unSelected() {
        imageTag.visibility = View.GONE
        all.background = drawableRes(R.drawable.edittext_bg_rectangle_radius_5, context)
    }

}
