/*
 * Applies the shared WheelPicker look from colour resources, with the item text size scaled from
 * sp.
 */
package com.rensadex.module.ui

import android.content.Context
import com.aigestudio.wheelpicker.WheelPicker

/**
 * 滚轮的统一样式：选中项标题色，其余灰色，弧形、渐隐
 */
fun setWheelPickerStyle(context: Context, picker: WheelPicker) {
    picker.setSelectedItemTextColor(context.getColor(R.color.text_color_title))
    picker.setItemTextColor(context.getColor(R.color.app_color_979bae))
    // 18 is multiplied by scaledDensity, so a device whose scaledDensity is 3 gets 54.
    picker.setItemTextSize((18 * context.resources.displayMetrics.scaledDensity).toInt())
    picker.setCurved(true)
    picker.setAtmospheric(true)
}

@JvmName("setContextWheelPickerStyle")
fun Context.setWheelPickerStyle(picker: WheelPicker) = setWheelPickerStyle(this, picker)
