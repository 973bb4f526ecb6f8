/*
 * Configures the A52 chair as a StandardChair, with two comma-joined Bluetooth names and two
 * upgradable boards. initDevice leaves a single sleep function. isDisplayMusicSwitch decides from
 * the chair's device ID: most IDs get the music switch at once, and one ID waits for the main
 * board version reply before posting the answer.
 */
package com.rensadex.module.device.technology.standard

import androidx.lifecycle.MutableLiveData
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.R
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean
import com.rensadex.module.device.technology.StandardConstant

class A52 : StandardChair() {

    init {
        showTitle = "A52"
        title = "A52"
        deviceName = ""
        // One string holding two entries separated by a comma.
        bleName = "A52,A52-22"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isUpgradeSupported = true
        isExistAirAutoProgress = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore")
    }

    override fun initDevice() {
        super.initDevice()
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

    //蓝牙音乐
    override fun isDisplayMusicSwitch(musicLiveData: MutableLiveData<Boolean>) {
        // A missing device ID stays null here and takes the branch that shows the switch.
        val deviceId = ChairInfo.get().chairDeviceId.value?.toInt()
        if (deviceId == null || deviceId != 266) // 仅设备ID 266 需查询主板版本，其余默认显示音乐开关
            // Posted immediately, with no command sent to the chair.
            musicLiveData.postValue(true)
        else
            Single.get().connectDevice.sendByCmd(
                    1,
                    StandardConstant.GET_VERSION_INFO_CMD,
                    listOf(),
                    object : SendResponseCallBack {
                        // Runs only in the device-ID-266 branch, when the version reply arrives;
                        // until then musicLiveData is not updated.
                        override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                            // Zero-padding keeps the decimal order right. For example, 1 and 5
                            // read "1.05", not "1.5", which would otherwise compare above 1.12.
                            val mainVersionStr = data[32].toString() + "." + (if (data[33] < 10) "0" + data[33] else data[33].toString())
                            logv(
                                    "设备主板version:" + mainVersionStr,
                                    "isDisplayMusicSwitch"
                            )
                            // The threshold is strict: "1.12" gives false and "1.13" gives true.
                            val isDisPlay = mainVersionStr.toDouble() > 1.12
                            musicLiveData.postValue(isDisPlay)
                        }
                    })
    }


}
