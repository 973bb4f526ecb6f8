/*
 * Lets the user pick how often a massage reminder repeats: once, every day, Monday to Friday, or a
 * custom set of weekdays. The choice is kept in the shared TempInfo singleton as a cycle type from
 * 1 to 4 in livedataCycleType, plus a comma-separated day string in cycleValue in which 7 is
 * Sunday and 1 to 6 are Monday to Saturday. changeView draws the checkmark for a type and writes
 * both values. changeCheckState goes the other way, marking the weekday rows from the stored
 * values and building the display text. The custom option hands the weekday rows to a dialog whose
 * callback, checkCustom, folds the chosen days back into a type.
 */
package com.rensadex.intelligence.ui.mine

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityWarnCycleBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.MessageCircleDialog
import com.rensadex.lib_base.textStyleMedium

/**
 *保健提醒 按摩周期
 *
 */
class WarnCycleActivity : HBaseNfcActivity() {

    init {
        setFullScreen(false)
    }

    /**
     * Inflated on first access, which also sets it as the content view; the lifecycle owner lets
     * bound LiveData update the layout.
     */
    private val mBinding by lazy {
        DataBindingUtil.setContentView<ActivityWarnCycleBinding>(
            this,
            R.layout.activity_warn_cycle
        ).apply {
            lifecycleOwner = this@WarnCycleActivity
        }
    }

    /**
     * One weekday row: dayIndex is the code used in cycleValue, and titleShow is the short name
     * that is joined into checkDayStr.
     */
    data class WarnItem(
        val dayIndex: String = "0",
        var checkFlag: Boolean = false,
        val title: String = "",
        val titleShow: String = "",
    )

    /**
     * Weekday rows in Sunday-first order; the same list and its checkFlag values are shared with
     * the custom dialog.
     */
    private val warnData by lazy {
        mutableListOf<WarnItem>()
    }
    private val warnDataCheck by lazy {
        mutableListOf<WarnItem>()
    }
    /**
     * Short names of the selected days joined with spaces, for example " 周一 周三" with a leading
     * space when several days are picked.
     */
    var checkDayStr = ""

    override fun initData() {
        warnData.clear()
        warnData.add(WarnItem("7", false, "每周日", "周日"))
        warnData.add(WarnItem("1", false, "每周一", "周一"))
        warnData.add(WarnItem("2", false, "每周二", "周二"))
        warnData.add(WarnItem("3", false, "每周三", "周三"))
        warnData.add(WarnItem("4", false, "每周四", "周四"))
        warnData.add(WarnItem("5", false, "每周五", "周五"))
        warnData.add(WarnItem("6", false, "每周六", "周六"))
        changeCheckState()
    }

    /**
     * Marks rows from the stored cycle, rebuilds checkDayStr and publishes it as cycleValueShow;
     * it only ever sets flags to true.
     */
    private fun changeCheckState() {
        val checkDays: String =
            when (TempInfo.get().livedataCycleType.value) {
                1 -> {
                    ONLY_ONCE
                }
                2 -> {
                    ALL_DAY
                }
                3 -> {
                    MONDAY_TO_FRIDAY
                }
                4 -> {
                    TempInfo.get().cycleValue
                }
                else -> {
                    ""
                }
            }

        // A comma means several days, so "1,3" checks Monday and Wednesday and yields " 周一 周三";
        // otherwise only a row whose dayIndex equals the whole string is checked.
        if (checkDays.contains(",")) {
            val dayList = checkDays.split(",")
            checkDayStr = ""
            warnData.forEach {
                if (dayList.contains(it.dayIndex)) {
                    it.checkFlag = true
                    checkDayStr += (" ${it.titleShow}")
                }
            }
        } else {
            //单天或一次性
            warnData.forEach {
                if (it.dayIndex == checkDays) {
                    it.checkFlag = true
                    checkDayStr = it.titleShow
                }
            }
        }
        TempInfo.get().cycleValueShow = checkDayStr
    }

    override fun initView() {
        //头部
        mBinding.includeBean = IncludeBean("按摩周期", action = {
            finish()
        })
        mBinding.include.navTitle.textStyleMedium()
        //根据当前按摩状态，设置文案
        val type = TempInfo.get().livedataCycleType.value!!
        changeView(type)
        //一次性
        mBinding.layoutOnlyOnce.setOnClickListener {
            changeView(1)
            ReportUtil.commonEventReport("Reminder_Only_Once")
        }
        //每天
        mBinding.layoutEveryday.setOnClickListener {
            changeView(2)
            ReportUtil.commonEventReport("Everyday")
        }
        //周1-周5
        mBinding.layoutMondayToFriday.setOnClickListener {
            changeView(3)
            ReportUtil.commonEventReport("Monday_To_Friday")
        }
        //自定义
        mBinding.layoutCustom.setOnClickListener {
            // Re-mark the rows from the stored cycle, since checkCustom cleared every flag after
            // the last pick.
            changeCheckState()
            MessageCircleDialog(
                this@WarnCycleActivity, warnData
            ) {
                checkCustom()
            }.show(supportFragmentManager, "MessageCircleCheck")
            ReportUtil.commonEventReport("Custom")
        }
    }

    /**
     * Called by the dialog callback; reads the flags left on warnData, classifies the pick as
     * every day, weekdays or custom, and stores the type and days in TempInfo.
     */
    fun checkCustom() {
        //清空数据源
        warnDataCheck.clear()

        var checkDays = ""
        checkDayStr = ""
        warnData.forEach {
            if (it.checkFlag) {
                //有选中项
                warnDataCheck.add(it)
                // Prepending reverses the order, so picking Monday to Friday builds "5,4,3,2,1,".
                checkDays = it.dayIndex + "," + checkDays
                checkDayStr += " ${it.titleShow}"
                //设置为false，对话框可能依旧保留数据源，导致数据不对
                it.checkFlag = false
            }
        }
        if (warnDataCheck.isNotEmpty()) {
            // All seven rows checked counts as every day.
            if (warnDataCheck.size == 7) {
                //选择了的所有天数
                changeView(2)
                TempInfo.get().livedataCycleType.value = 2
            } else {
                // Dropping the trailing comma and reversing gives "1,2,3,4,5", which matches
                // MONDAY_TO_FRIDAY, and a Sunday plus Monday pick gives "7,1". Reversing character
                // by character keeps the codes intact because every dayIndex is one digit.
                val day = checkDays.substringBeforeLast(",").reversed().toString()
                if (day == MONDAY_TO_FRIDAY) {
                    changeView(3)
                    TempInfo.get().livedataCycleType.value = 3
                } else {
                    changeView(4)
                    mBinding.tvCustomDay.text = checkDayStr
                    TempInfo.get().livedataCycleType.value = 4
                    TempInfo.get().cycleValue = day
                }
            }
        } else {
            //未选中任何数据，视为一次性
            changeView(1)
            TempInfo.get().livedataCycleType.value = 1
        }
    }

    /**
     * Shows the checkmark for one type and writes it to livedataCycleType. Types 1 to 3 also store
     * their fixed day string, while type 4 leaves cycleValue for the caller to set; values outside
     * 1 to 4 only update the type.
     */
    private fun changeView(type: Int) {
        TempInfo.get().livedataCycleType.value = type
        when (type) {
            1 -> {
                mBinding.imgOnlyOnce.visibility = View.VISIBLE
                mBinding.imgEveryday.visibility = View.INVISIBLE
                mBinding.imgMondayToFriday.visibility = View.INVISIBLE
                mBinding.tvCustomDay.text = ""
                TempInfo.get().cycleValue = ONLY_ONCE
            }
            2 -> {
                mBinding.imgOnlyOnce.visibility = View.INVISIBLE
                mBinding.imgEveryday.visibility = View.VISIBLE
                mBinding.imgMondayToFriday.visibility = View.INVISIBLE
                mBinding.tvCustomDay.text = ""
                TempInfo.get().cycleValue = ALL_DAY
            }
            3 -> {
                mBinding.imgOnlyOnce.visibility = View.INVISIBLE
                mBinding.imgEveryday.visibility = View.INVISIBLE
                mBinding.imgMondayToFriday.visibility = View.VISIBLE
                mBinding.tvCustomDay.text = ""
                TempInfo.get().cycleValue = MONDAY_TO_FRIDAY
            }
            4 -> {
                mBinding.imgOnlyOnce.visibility = View.INVISIBLE
                mBinding.imgEveryday.visibility = View.INVISIBLE
                mBinding.imgMondayToFriday.visibility = View.INVISIBLE
                mBinding.tvCustomDay.text = checkDayStr
            }
        }
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifies observers of warnFlagLiveData each time this screen is destroyed.
        TempInfo.get().warnFlagLiveData.value = true
    }

    /**
     * Day strings stored in cycleValue for the fixed cycle types.
     */
    companion object {
        //每天
        const val ALL_DAY = "7,1,2,3,4,5,6"

        //周一至周五
        const val MONDAY_TO_FRIDAY = "1,2,3,4,5"

        //只会执行一次
        const val ONLY_ONCE = ""
    }
}
