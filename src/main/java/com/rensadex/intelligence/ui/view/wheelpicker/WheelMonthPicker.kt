/*
 * A month wheel from 1 to 12. Month maps to position month minus one, so selectedMonth = 3 selects
 * the third item.
 */
package com.rensadex.intelligence.ui.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker

/**
 * 月份滚轮：1 到 12 月
 */
class WheelMonthPicker(context: Context, attrs: AttributeSet?) : WheelPicker(context, attrs) {

    init {
        setData((1..12).toList())
    }

    var selectedMonth: Int
        get() = selectedItemPosition + 1
        set(value) = setSelectedItemPosition(value - 1, false)

    val currentMonth: Int
        get() = currentItemPosition + 1
}
