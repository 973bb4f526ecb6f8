/*
 * Shows and edits a reminder's on/off state, time and repeat cycle, loading it through
 * WarnViewModel and saving changes back through setWarn. initData fetches the reminder info, and
 * the mWarnInfo observer fills the views and copies the time and cycle into the shared TempInfo
 * singleton, which other screens also read and write. Every save goes through setWarn, which only
 * runs after a fetch has delivered info. The switch can stay on only while app notifications are
 * enabled; otherwise a dialog offers the system settings page, and onResume finishes enabling it
 * when the user comes back with notifications allowed.
 */
package com.rensadex.intelligence.ui.mine

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityWarnBinding
import com.rensadex.intelligence.jectpack.viewmodel.WarnViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomCommDialog
import com.rensadex.intelligence.ui.dialog.middle.NotifyPermissionDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import org.koin.androidx.viewmodel.ext.android.viewModel

class WarnActivity : HBaseNfcActivity() {

    private val mViewModel: WarnViewModel by viewModel()
    /**
     * Set just before opening the system notification settings, so that onResume can turn the
     * reminder on once, and only once, after the user returns with notifications allowed.
     */
    private var jumpOpenPermissionDialog = false
    /**
     * Gates setWarn: true only after mWarnInfo has delivered info into TempInfo, cleared when
     * setFlag reports 1, and set again by the re-fetch that follows.
     */
    private var needSet = false

    init {
        setFullScreen(false)
    }

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityWarnBinding>(
            this,
            R.layout.activity_warn
        ).apply {
            lifecycleOwner = this@WarnActivity
        }
    }

    override fun onResume() {
        super.onResume()
        setFullScreen(isHiddenStatusBar = false)
        // Checked on every resume because the user may change notification access in system
        // settings while this screen is in the background.
        if (checkNotificationPermission()) {
            if (jumpOpenPermissionDialog) {
                jumpOpenPermissionDialog = false
                // If the switch was off, this fires the change listener set in initView, which
                // shows the layouts and reports the event.
                binding.remainSwitch.isChecked = true
                setWarn(1)
                logd("setWarn1", "示例应用")
            }
            logd("有通知权限", "示例应用")
        } else {
            logd("没有通知权限", "示例应用")
            binding.remainSwitch.isChecked = false
        }
    }

    override fun startObserve() {

        TempInfo.get().apply {
            // Treated as a one-shot signal: after refreshing the time and cycle from TempInfo and
            // saving, it is reset to false so that a replay of the last value does not save again.
            warnFlagLiveData.observe(this@WarnActivity) {
                if (it) {
                    binding.tvRemindData.text = warnTipsDate
                    binding.tvCycle.text =
                        conventValue(
                            TempInfo.get().livedataCycleType.value!!,
                            TempInfo.get().cycleValue
                        )
                    setWarn(1)
                    logd("setWarn2", "示例应用")
                    warnFlagLiveData.value = false
                }
            }

            livedataCycleType.distinctUntilChanged()
                .observe(this@WarnActivity) {
                }
        }
        // The switch ends up on only when notifications are allowed and state is not 0; a null
        // circle_value leaves the cycle text and TempInfo.cycleValue unchanged.
        mViewModel.mWarnInfo.observe(this) {
            if (checkNotificationPermission()) {
                binding.remainSwitch.isChecked = true
                if (it.state == 0) binding.remainSwitch.isChecked = false
            } else {
                binding.remainSwitch.isChecked = false
            }

            it.circle_value?.let { circleValue ->
                binding.tvCycle.text = conventValue(it.circle_type, circleValue)
                TempInfo.get().cycleValue = circleValue
            }
            TempInfo.get().warnTipsDate = it.reminder_time
            TempInfo.get().livedataCycleType.value = it.circle_type
            binding.tvRemindData.text = it.reminder_time
            needSet = true
        }

        // On 1 the next save is blocked until getWarnInfo returns fresh info and the mWarnInfo
        // observer sets needSet again.
        mViewModel.setFlag.observe(this) {
            if (it != null && it == 1) {
                needSet = false
                mViewModel.getWarnInfo()
            }
        }

    }
    /**
     * Maps a cycle type to its label: 1, 2 and 3 are fixed texts, 4 lists chosen weekdays, and any
     * other type gives an empty string.
     */
    private fun conventValue(circleType: Int, circleValue: String): String {
        return when (circleType) {
            1 -> {
                "只提醒一次"
            }
            2 -> {
                "每天"
            }
            3 -> {
                "周一至周五"
            }
            4 -> {
                conventCircleValue(circleValue)
            }
            else -> ""
        }
    }

    /**
     * circleValue holds 1-based weekday numbers, where 1 is Monday and 7 is Sunday. For example
     * "1,3" gives " 周一 周三" with a leading space, while "5" gives "周五" with none. A non-numeric or
     * out-of-range entry throws.
     */
    private fun conventCircleValue(circleValue: String): String {
        val weekList = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        var value = ""
        if (circleValue.contains(",")) {
            val circleValues = circleValue.split(",")
            circleValues.forEach {
                value += (" " + weekList[it.toInt() - 1])
            }
        } else {
            value = weekList[circleValue.toInt() - 1]
        }
        return value
    }

    override fun initData() {
        mViewModel.getWarnInfo()
    }

    /**
     * Opens this package's notification page in system settings; the flag makes onResume enable
     * the reminder if the user grants access there.
     */
    fun openAppNotificationSettings() {
        jumpOpenPermissionDialog = true
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        startActivity(intent)
    }

    override fun initView() {
        binding.includeBean =
            IncludeBean("按摩提醒") { finish() }
        binding.include.navTitle.textStyleMedium()

        // Without notification access the time and cycle rows are hidden, though they keep their
        // space because the views are INVISIBLE, not GONE.
        if (!checkNotificationPermission()) {
            binding.remainSwitch.isChecked = false
            binding.layoutWarnCycle.visibility = View.INVISIBLE
            binding.layoutWarnTime.visibility = View.INVISIBLE
        }



        binding.remainSwitch.setOnCheckedChangeListener { _, ischeck ->
            if (ischeck) {
                if (checkNotificationPermission()) {
                    binding.layoutWarnCycle.visibility = View.VISIBLE
                    binding.layoutWarnTime.visibility = View.VISIBLE
                    setWarn(1)
                    logd("setWarn3", "示例应用")
                    ReportUtil.commonEventReport("Enable_Massage_Reminder",
                        params = mutableMapOf("state" to "1",)
                    )
                } else {
                    // Resetting the switch re-enters this listener with false, so the off branch
                    // also runs, calling setWarn(0) and reporting state 0.
                    binding.remainSwitch.isChecked = false
                    binding.layoutWarnCycle.visibility = View.INVISIBLE
                    binding.layoutWarnTime.visibility = View.INVISIBLE
                    NotifyPermissionDialog(
                        actionNo = {
                            binding.remainSwitch.isChecked = false
                        },
                        action = {
                            openAppNotificationSettings()
                        },
                        ctx = this
                    ).show()
                }

            } else {
                binding.layoutWarnCycle.visibility = View.INVISIBLE
                binding.layoutWarnTime.visibility = View.INVISIBLE
                setWarn(0)
                logd("setWarn4", "示例应用")
                ReportUtil.commonEventReport("Enable_Massage_Reminder",
                    params = mutableMapOf("state" to "0",)
                )
            }
        }

        // Shows the time cached in TempInfo until the fetch started in initData replaces it.
        binding.tvRemindData.text = TempInfo.get().warnTipsDate

        val remindTime = View.OnClickListener {
            BottomCommDialog.newInstance().show(
                supportFragmentManager, "提醒时间"
            )
            ReportUtil.commonEventReport("Reminder_Time")
        }
        binding.tvRemindData.setOnClickListener(remindTime)
        binding.imgMoreTime.setOnClickListener(remindTime)

        val remindCycle = View.OnClickListener {
            // Seeds the shared cycle type with the loaded value before opening WarnCycleActivity,
            // which works on that shared value.
            TempInfo.get().livedataCycleType.value = mViewModel.mWarnInfo.value?.circle_type
            startActivity(Intent(this, WarnCycleActivity::class.java))
        }
        binding.tvCycle.setOnClickListener(remindCycle)
        binding.imgMoreCycle.setOnClickListener(remindCycle)

    }

    /**
     * Sends the displayed time text together with the cycle from TempInfo. It does nothing while
     * needSet is false, and it throws if the cycle type in TempInfo is still null.
     */
    private fun setWarn(state: Int) {
        if (!needSet) return

        val cycleType = TempInfo.get().livedataCycleType.value
        val cycleValue = TempInfo.get().cycleValue
        val time = binding.tvRemindData.text.toString()

        logd("设置提醒 state:$state, time:$time, cType:$cycleType, cValue:$cycleValue", "示例应用")

        mViewModel.setWarn(
            state, cycleType!!, cycleValue, time
        )
    }

    private fun checkNotificationPermission(): Boolean {
        // 检查当前app是否允许通知
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Both the app-wide notification switch and the importance the user gave this app's
        // notifications must allow them.
        return NotificationManagerCompat.from(this).areNotificationsEnabled() && manager.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Requests calendar read and write access; if the user picks "never ask again", XXPermissions
     * opens the permission settings page for those permissions.
     */
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(
                mutableListOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    logv("是否点击不在询问：$never", "权限申请")
                    if (never) {
                        XXPermissions.startPermissionActivity(this@WarnActivity, permissions)
                    }
                }
            })
    }
}
