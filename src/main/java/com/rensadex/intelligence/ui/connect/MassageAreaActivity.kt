/*
 * Picks which side of the bed the massage covers and sends that choice to the connected device.
 * massageArea holds the pending choice (1 left, 2 right, 3 all). It is seeded from BedState, set
 * by the tap targets and drawn by the observer. Confirming sends it only while the bed reports
 * power on, and the screen closes back to MainActivity once the device manager reports no
 * connection.
 */
package com.rensadex.intelligence.ui.connect

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityMassageAreaBinding
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single

class MassageAreaActivity : HBaseNfcActivity() {

    init {
        setFullScreen(false)
    }

    private val binding: ActivityMassageAreaBinding by lazy {
        DataBindingUtil.setContentView<ActivityMassageAreaBinding>(
            this,
            R.layout.activity_massage_area
        ).apply {
            lifecycleOwner = this@MassageAreaActivity
        }
    }

    /**
     * -1 matches none of 1, 2 or 3, so no icon shows as selected until a value arrives.
     */
    private val massageArea = MutableLiveData(-1)

    override fun initData() {
        massageArea.value = BedState.get().massageArea.value
    }

    override fun initView() {
        binding.includeBean = IncludeBean(getString(R.string.massage_area_check), action = { finish() })

        textStyleMedium(binding.include.navTitle)
        textStyleMedium(binding.tvAreaCheck)
        textStyleMedium(binding.tvSure)

        binding.vRangeAll.setOnClickListener { massageArea.value = 3 }
        binding.vRangeLeft.setOnClickListener { massageArea.value = 1 }
        binding.vRangeRight.setOnClickListener { massageArea.value = 2 }

        binding.tvSure.setOnClickListener {
            // 开机
            if (BedState.get().powerSwitch.value == true) {
                // Only a power state of exactly true sends; null or false shows the tip instead.
                // The screen closes right after sending, without waiting for the device.
                Single.get().connectDevice.sendByProperty(
                    "SettingMassageSide",
                    massageArea.value!!
                )
                finish()
            } else {
                toastInMiddle(getString(R.string.close_power_operate_tip), this)
            }
        }
    }

    override fun startObserve() {
        massageArea.observe(this) {
            binding.ivRangeAll.isSelected = it == 3
            binding.ivRangeLeft.isSelected = it == 1
            binding.ivRangeRight.isSelected = it == 2
        }
        // 监听连接状态
        for (connect in DeviceConnectManagerUtil.connectLiveData) {
            connect.observe(this) {
                // Any change on any connection re-checks the shared connectState, and a LiveData
                // that already holds a value fires as the screen starts. finishToActivity keeps
                // MainActivity and finishes all activities above it, this one included.
                if (!DeviceConnectManagerUtil.connectState) {
                    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                }
            }
        }
    }
}
