/*
 * A centred confirm button with white text, a fixed height, elevation and a custom background. Its
 * two methods only switch the enabled state, which also stops clicks while the button is disabled.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.sp

/**
 * 确定按钮
 */
class SureButton(context: Context, attr: AttributeSet?) : AppCompatTextView(context, attr) {

    init {
        gravity = Gravity.CENTER
        elevation = 4.dp//设置阴影效果
        height = 50.dp.toInt()
        background = drawableRes(R.drawable.custom_button, context)
        setTextColor(colorRes(R.color.white, context))
        textSize = 5.sp
    }

    /**
     * 按钮选择状态
     * button select status
     */
    fun setSelected(){
        isEnabled=true
    }

    /**
     * 按钮不可选择状态
     * button unSelect status
     */
    fun setUnSelected(){
        isEnabled=false
    }


}
