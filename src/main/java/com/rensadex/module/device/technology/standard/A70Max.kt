/*
 * Configures the A70Max chair as a StandardChair subclass by assigning inherited fields in an init
 * block. Kotlin runs that block after the StandardChair constructor, so these values override any
 * defaults set there. initDevice adds one step to the base setup: after the super call it replaces
 * functionArray with a single sleep-mode entry.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//a70max
class A70Max : StandardChair() {

    /**
     * Calls super first so that the functionArray assignment below comes last and the base setup
     * cannot overwrite it.
     */
    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "A70Max"
        title = "A70Max"
        deviceName = ""
        bleName = "A70Max"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isLongAirAdjust = true
        isStrengthHideClose = true
        isStrengthModeIntensity = true
        isWheelAlwaysCanAdjust = true
        isHaveChildManualSkill = true
        isPausedDialog = 1
        massageDurationType = 1
        is4DStrength = true
        isHaveShopProgram = false
        isUpgradeSupported = true
        //播放
        isShowMusicBleSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        atmosphereShowLight = true
        isHaveCoreAdjust = true
        isHaveAim = true  //追光按钮
        // Six boards can be upgraded, with separate RT_LeftLeg and RT_RightLeg boards rather than
        // one leg board.
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_UpCore",
            "RT_DownCore",
            "RT_LeftLeg",
            "RT_RightLeg",
            "RT_UserInterface"
        )
    }
}
