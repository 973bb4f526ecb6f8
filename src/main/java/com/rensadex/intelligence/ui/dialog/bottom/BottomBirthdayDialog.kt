/*
 * Lets the user pick a birthday on year, month and day wheels and returns it as a dash-separated
 * string. The constructor parses the given birthday, or today's date when it is null or empty,
 * into the first selection, and stores the current year as the last year offered. onCreateView
 * links the wheels so the day wheel follows the chosen year and month, presets the selection, and
 * then hands off to BottomDialog.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aigestudio.wheelpicker.WheelPicker
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.view.wheelpicker.WheelDayPicker
import com.rensadex.intelligence.ui.view.wheelpicker.WheelMonthPicker
import com.rensadex.intelligence.ui.view.wheelpicker.WheelYearPicker
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.util.formatDate
import com.rensadex.module.ui.setWheelPickerStyle

class BottomBirthdayDialog(
    birthday: String?,
    private val onSuccess: (String) -> Unit,
) : BottomDialog() {

    /**
     * Placeholders; the init block below always overwrites all three.
     */
    private var lastYear = 2000
    private var lastMonth = 6
    private var lastDay = 15

    private var endYear = 0

    init {
        var split = formatDate(System.currentTimeMillis())!!.split("-")
        endYear = split[0].toInt()
        // 未设置生日时使用当前日期
        if (!birthday.isNullOrEmpty()) split = birthday.split("-")
        // Either date string must have at least three dash-separated numeric parts, or the
        // indexing or toInt throws.
        lastYear = split[0].toInt()
        lastMonth = split[1].toInt()
        lastDay = split[2].toInt()
    }

    private lateinit var contentView: View

    override fun getChildView(): View = contentView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 填充内容布局
        contentView = layoutInflater.inflate(R.layout.bottom_birthday, null)
        val wheelYear = contentView.findViewById<WheelYearPicker>(R.id.birthday_year)
        val wheelMonth = contentView.findViewById<WheelMonthPicker>(R.id.birthday_month)
        val wheelDay = contentView.findViewById<WheelDayPicker>(R.id.birthday_day)
        val title = contentView.findViewById<TextView>(R.id.bottom_dialog_title)
        title.textStyleSemiBold()
        val cancel = contentView.findViewById<TextView>(R.id.cancel) as TextView
        cancel.textStyleSemiBold()
        val confirm = contentView.findViewById<TextView>(R.id.confirm) as TextView
        confirm.textStyleSemiBold()
        cancel.setOnClickListener {
            dismiss()
        }
        confirm.setOnClickListener {
            dismiss()
            // Joins the wheels' values with a zero-padded month and day, e.g. year 1999, month 3
            // and day 7 give 1999-03-07.
            onSuccess(
                "${wheelYear.currentYear}-${wheelMonth.currentMonth.formatBirthday()}-${wheelDay.currentDay.formatBirthday()}"
            )
        }
        wheelYear.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {
            }

            override fun onWheelSelected(position: Int) {
                wheelDay.year = wheelYear.currentYear
            }

            override fun onWheelScrollStateChanged(state: Int) {
            }
        })
        wheelMonth.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {
            }

            override fun onWheelSelected(position: Int) {
                // Maps position 0 to month 1; passing both year and month keeps the day wheel in
                // step with the month and year shown.
                wheelDay.month = position + 1
            }

            override fun onWheelScrollStateChanged(state: Int) {
            }
        })
        // Sets the end of the year range to the current year before the saved year is selected.
        wheelYear.setYearEnd(endYear)
        context?.let {
            it.setWheelPickerStyle(wheelYear)
            it.setWheelPickerStyle(wheelMonth)
            it.setWheelPickerStyle(wheelDay)
        }
        wheelYear.selectedYear = lastYear
        wheelMonth.selectedMonth = lastMonth
        wheelDay.selectedDay = lastDay
        // The base class obtains the layout through getChildView, so contentView must already be
        // inflated here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}

fun Int.formatBirthday(): String {
    // Pads one-digit values with a leading zero: 7 gives 07, while 12 stays 12.
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}
