/*
 * A day wheel whose items run from 1 to the number of days in year and month. Setting either
 * property rebuilds the list through updateDays, using the shared calendar. A day maps to the
 * position day minus one.
 */
package com.rensadex.intelligence.ui.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 日期滚轮：天数随 year、month 变化，选中的日超出新月份时落在月末
 */
class WheelDayPicker(context: Context, attrs: AttributeSet?) : WheelPicker(context, attrs) {
    private val calendar = Calendar.getInstance()

    var year: Int = calendar.get(Calendar.YEAR)
        set(value) {
            field = value
            updateDays()
        }

    /**
     * Months here run 1 to 12, while Calendar's run 0 to 11, hence the +1 here and -1 in
     * updateDays.
     */
    var month: Int = calendar.get(Calendar.MONTH) + 1
        set(value) {
            field = value
            updateDays()
        }

    /**
     * The initializers above write the fields directly without running their setters, so the first
     * list is built here.
     */
    init {
        updateDays()
    }

    var selectedDay: Int
        get() = selectedItemPosition + 1
        set(value) = setSelectedItemPosition(value - 1, false)

    val currentDay: Int
        get() = currentItemPosition + 1

    private fun updateDays() {
        // clear and day 1 keep a leftover day from rolling the date into the next month; February
        // 2023 then gives 28 days.
        calendar.clear()
        calendar.set(year, month - 1, 1)
        setData((1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toList())
    }
}
