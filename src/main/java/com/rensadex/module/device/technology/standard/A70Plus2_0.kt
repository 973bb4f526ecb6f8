/*
 * Configures the A70Plus2.0 chair: the init block, run after the StandardChair constructor,
 * overwrites inherited fields, and initDevice runs the base setup before replacing functionArray
 * with a single sleep entry. Apart from its names, its flags match A70Max plus isSpeedHideTitle
 * and isShoulderCheckHaveAdjustFoot. It lists three upgradable boards instead of six.
 */
package com.rensadex.module.device.technology.standard

import com.rensadex.module.device.R
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.DeviceTag
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.base.WifiConfigType
import com.rensadex.module.device.bean.FunctionBean

//a70plus2.0
class A70Plus2_0 : StandardChair() {

    override fun initDevice() {
        super.initDevice()
        this.functionArray = arrayOf(
            FunctionBean("睡眠模式", R.mipmap.operation_ic_sleep, "Sleep", 1),
        )
    }

    init {
        showTitle = "A70Plus2.0"
        title = "A70Plus2.0"
        deviceName = ""
        // The class name uses an underscore, while showTitle, title and bleName all spell the
        // version with a dot, as A70Plus2.0.
        bleName = "A70Plus2.0"
        deviceTag = DeviceTag.CHAIR_A
        connectType = ConnectType.BLUE
        configType = WifiConfigType.NONE
        protocolType = ProtocolType.STANDARD
        isLongAirAdjust = true
        isStrengthHideClose = true
        isStrengthModeIntensity = true
        isWheelAlwaysCanAdjust = true
        isSpeedHideTitle = true
        isHaveChildManualSkill = true
        isPausedDialog = 1
        massageDurationType = 1
        is4DStrength = true
        isHaveShopProgram = false
        isShoulderCheckHaveAdjustFoot = true
        isUpgradeSupported = true
        isShowMusicBleSwitch = true
        isShowChildLockSwitch = true
        atmosphereShowVolume = true
        atmosphereShowLight = true
        isHaveCoreAdjust = true
        isHaveAim = true  //追光按钮
        mCanUpgradeBoards = listOf(
            "RT_Main",
            "RT_DownCore",
            "RT_Leg"
        )
    }
}
