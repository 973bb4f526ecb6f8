/*
 * Configures the A52Pro chair as a StandardChair, with the music switch flag on and two upgradable
 * boards. initDevice keeps one sleep function. isDisplayMusicSwitch queries the chair's version
 * info and posts true only when the main board version read from the reply is above 1.04.
 */
package com.rensadex.module.device.technology.standard

import androidx.lifecycle.MutableLiveData
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.R
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean
import com.rensadex.module.device.technology.StandardConstant

class A52Pro : StandardChair() {


    init {
        showTitle = "A52Pro"
        title = "A52Pro"
        deviceName = ""
        bleName = "A52Pro"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveCollect = true
        isLongAirAdjust = true
        isExistAirAutoProgress = true
        isWheelAlwaysCanAdjust = true
        isPausedDialog = 1
        isStrengthHideClose = true
        isUpgradeSupported = true
        isLinUserInterface = false
        isShowMusicBleSwitch = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore")
    }

    override fun initDevice() {
        super.initDevice()
        // Replaces whatever super.initDevice() left in functionArray.
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

    override fun isDisplayMusicSwitch(musicLiveData: MutableLiveData<Boolean>) {
        // Sends the query on every call, with no device-ID check as in A52. The answer is posted
        // only when the reply arrives.
        Single.get().connectDevice.sendByCmd(
                1,
                StandardConstant.GET_VERSION_INFO_CMD,
                listOf(),
                object : SendResponseCallBack {
                    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                        // Entries 32 and 33 give major and minor, and a one-digit minor gets a
                        // leading zero. For example, 1 and 4 give "1.04". The reply must hold at
                        // least 34 entries.
                        val mainVersionStr = data[32].toString() + "." + (if (data[33] < 10) "0" + data[33] else data[33].toString())
                        logv(
                                "设备主板version:" + mainVersionStr,
                                "isDisplayMusicSwitch"
                        )
                        // The threshold is strict: "1.04" gives false and "1.05" gives true.
                        val isDisPlay = mainVersionStr.toDouble() > 1.04 // 打开A52Pro的音乐开关
                        musicLiveData.postValue(isDisPlay)
                    }
                })
    }
}
