/*
 * Configures the A51 chair as a StandardChair. The init block fills the inherited naming,
 * Bluetooth, protocol, feature-flag and upgrade-board fields. initDevice narrows the function list
 * to one sleep entry. isDisplayMusicSwitch asks the chair for version data and, once the reply
 * arrives, posts whether the music switch should show.
 */
package com.rensadex.module.device.technology.standard

import androidx.lifecycle.MutableLiveData
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.R
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean
import com.rensadex.module.device.technology.StandardConstant

class A51 : StandardChair() {

    init {
        showTitle = "A51-1"
        title = "A51"
        deviceName = ""
        bleName = "A51"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isExistAirAutoProgress = true
        isLongAirAdjust = true
        isUpgradeSupported = true
        isLinUserInterface = true
        isShowMusicBleSwitch = true
        mCanUpgradeBoards = listOf("RT_Main", "RT_UpCore")
    }

    override fun initDevice() {
        super.initDevice()
        // Assigned after super.initDevice(), so this one-entry array is what functionArray holds
        // when the method returns, whatever the parent wrote there.
        functionArray = arrayOf(FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1))
    }

    //蓝牙音乐
    override fun isDisplayMusicSwitch(musicLiveData: MutableLiveData<Boolean>) {
        // The query is answered asynchronously, so musicLiveData keeps its prior value until
        // onReceived runs.
        Single.get().connectDevice.sendByCmd(
                1,
                StandardConstant.GET_VERSION_INFO_CMD,
                listOf(),
                object : SendResponseCallBack {
                    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
                        // Builds "major.minor" from entries 32 and 33, zero-padding a one-digit
                        // minor, and compares it strictly. For example, 1 and 3 give "1.03", which
                        // is true, while 1 and 2 give "1.02", which is false. The reply must hold
                        // at least 34 entries.
                        val isDisPlay = ((data[32]).toString() + "." + (if (data[33] < 10) "0" + data[33] else data[33].toString())).toDouble() > 1.02
                        // postValue can be called from any thread, and LiveData delivers the value
                        // to observers on the main thread.
                        musicLiveData.postValue(isDisPlay)
                    }
                })
    }


}
