/*
 * Configures the RT7709Pro chair: the init block overwrites inherited StandardChair fields after
 * the base constructor, and initDevice runs the base setup before replacing functionArray with one
 * sleep entry. It shares DeviceTag.CHAIR_7 with RT7708SPlus but turns on more features, among them
 * 4D strength and the music and child lock switches.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//RT7709Pro
class RT7709Pro : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "RT7709Pro"
        title = "RT7709Pro"
        deviceName = ""
        bleName = "RT7709Pro"
        deviceTag = DeviceTag.CHAIR_7
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isHaveChildManualSkill = true
        isPausedDialog = 1
        massageDurationType = 1
        isHaveShopProgram = false
        isLongAirAdjust = true
        isWheelAlwaysCanAdjust = true

        is4DStrength = true
        isStrengthHideClose = true
        isStrengthModeIntensity = true
        isSpeedHideTitle = true
        isUpgradeSupported = true
        //播放
        isShowMusicBleSwitch = true
        isShowChildLockSwitch = true
        // The upgradable boards are RT_Main, RT_Leg, RT_DownLeg and RT_ArmKey; unlike the A70
        // chairs, it lists no core board.
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_Leg",
            "RT_DownLeg",
            "RT_ArmKey"
        )
        atmosphereShowVolume = true
        isHaveAim = true  //追光按钮
    }
}
