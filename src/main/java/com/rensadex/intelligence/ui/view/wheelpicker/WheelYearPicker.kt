/*
 * A year wheel from 1900 to yearEnd. A year maps to position year minus 1900, so 1990 is position
 * 90.
 */
package com.rensadex.intelligence.ui.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 年份滚轮：从 1900 年到 setYearEnd 给的年份（默认今年）
 */
class WheelYearPicker(context: Context, attrs: AttributeSet?) : WheelPicker(context, attrs) {
    private val yearStart = 1900
    private var yearEnd = Calendar.getInstance().get(Calendar.YEAR)

    init {
        setData((yearStart..yearEnd).toList())
    }

    fun setYearEnd(end: Int) {
        // The shown year is read before the data is replaced, then selected again, so the same
        // year stays selected after the end changes.
        val year = currentYear
        yearEnd = end
        setData((yearStart..yearEnd).toList())
        selectedYear = year
    }

    var selectedYear: Int
        get() = yearStart + selectedItemPosition
        set(value) = setSelectedItemPosition(value - yearStart, false)

    val currentYear: Int
        get() = yearStart + currentItemPosition
}
