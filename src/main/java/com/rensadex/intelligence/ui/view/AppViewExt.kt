/*
 * Extension helpers that set the selected or enabled state on every direct child of a ViewGroup,
 * and load a FunctionConfig image into an ImageView with Glide based on that selection.
 */
package com.rensadex.intelligence.ui.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.module.device.bean.FunctionConfig

fun ViewGroup.setAllChildrenSelect(selected: Boolean, config: FunctionConfig) {
    // Only direct children are visited, and children that are neither a TextView nor an ImageView
    // are left as they are.
    children.forEach {
        when (it) {
            is TextView -> {
                it.isSelected = selected
            }

            is ImageView -> {
                it.isSelected = selected
                it.setConfigImage(selected, config)
            }
        }
    }
}

fun ViewGroup.setAllChildrenEnable(isEnabled: Boolean) {
    children.forEach {
        it.isEnabled = isEnabled
    }
}

fun ImageView.setConfigImage(isSelected: Boolean, data: FunctionConfig) {
    // A selected view shows img_check and an unselected view shows img.
    val modeUrl = if (isSelected) data.img_check else data.img
    Glide.with(this).load(modeUrl).centerInside().skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
