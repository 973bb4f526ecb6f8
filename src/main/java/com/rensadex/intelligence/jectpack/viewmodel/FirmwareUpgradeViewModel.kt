/*
 * Reads firmware versions from the connected chair's boards and publishes one BoardInfoBean per
 * board into the sub-board map held by ChairInfo. cmdHex0222 sends a version query, and every
 * reply comes back through onReceived, which routes it by command bytes and, for the upgrade-entry
 * command, by sending target. An empty version reply leads to cmdHex6001, and a status of 0 there
 * leads to send0x6002. Each parser builds a bean through the private factories and hands it to
 * updateData, which merges it by nwm_model.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import com.rensadex.intelligence.jectpack.repository.FirmwareUpgradeRepository
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.technology.LongConstant

class FirmwareUpgradeViewModel(val repository: FirmwareUpgradeRepository) : BaseViewModel(), SendResponseCallBack {

    /**
     * 发送指令：查询版本信息
     */
    fun cmdHex0222() {
        Single.get().connectDevice.sendByCmd(1, LongConstant.GET_VERSION_INFO_CMD,
            emptyList(), this)
    }

    /**
     * 进入固件升级场景
     */
    fun cmdHex6002() {
        val bytes = listOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
        Single.get().connectDevice.sendByCmd(15, ChairConstant.CMD_UPGRADE_PROGRESS_3,
            bytes, this)
    }

    override fun onReceived(target: Int, cmd: ByteArray?, data: List<Int>) {
        // Arrays compare by identity, so both sides are turned into content strings; a null cmd
        // yields "null" and, like any command not listed, is ignored.
        when (cmd.contentToString()) {
            LongConstant.GET_VERSION_INFO_CMD.contentToString() -> receiveHex0222(data)
            ChairConstant.CMD_UPGRADE_PROGRESS_2.contentToString() -> receiveHex6001(data)
            // Both boards answer the upgrade-entry command with the same bytes, so the target
            // picks the parser; any target other than 1 or 15 is dropped.
            ChairConstant.CMD_UPGRADE_PROGRESS_3.contentToString() -> when (target) {
                1 -> receiveHex6002MBoard(data)
                15 -> receiveHex6002IBoard(data)
            }
        }
    }

    /**
     * 响应指令：版本信息，每4个数据为一块板
     */
    fun receiveHex0222(data: List<Int>) {
        data.apply {
            if (data.isEmpty()) {
                cmdHex6001()
                return
            }
            // Each group is [first value, board type, major, minor]; the data length must be a
            // multiple of 4 because subList(i, i + 4) needs a full group.
            for (i in data.indices step 4) {
                val subList = data.subList(i, i + 4)
                // The minor part is zero-padded to two digits, e.g. group [0, 5, 2, 7] gives
                // "2.07" and [0, 5, 3, 12] gives "3.12".
                val version = "${subList[2]}.${if (subList[3] < 10) "0${subList[3]}" else subList[3]}"
                when (subList[1]) {
                    1 -> updateData(handControl(version))    //手控
                    2 -> updateData(lowerCalf(version))    //板类型 小腿
                    3 -> updateData(movementDetectionBoard(version))    //板类型 机芯检测
                    4 -> updateData(armrestKeyBoard(version))   //板类型 扶手按键
                    5 -> updateData(lowerMovement(version))    //板类型 下机芯
                    6 -> {    //板类型 主板
                        val first = subList[0]
                        // isGD is true only when the group's first value is in 0x37..0x3b
                        // inclusive, e.g. 0x3a gives true and 0x3c false.
                        updateData(motherboard(first in 0x37..0x3b, version))
                    }
                    7 -> updateData(upperCalf(version))    //板类型 上小腿
                    8 -> updateData(upperMovement(version))    //板类型 上机芯
                    22 -> updateData(lowerControlPanel(version))    //板类型 下控制板
                    else -> {}
                }
            }
        }
    }

    /**
     * 发送指令：查询订阅状态
     */
    fun cmdHex6001() {
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_2, emptyList(), this)
    }
    /**
     * 响应指令：查询订阅状态
     */
    fun receiveHex6001(data: List<Int>) {
        data.apply {
            if (data.isEmpty()) return
            // Only status 0 moves on to entering the upgrade scene; any other value ends the
            // sequence.
            if (data[0] == 0) {   // 订阅成功
                send0x6002()
            }
        }
    }

    /**
     * 进入固件升级：先发送主板，再发送接口板
     */
    fun send0x6002() {
        // Target 1 gets an empty payload while cmdHex6002 sends eight zero bytes to target 15;
        // both replies share one command code and are split by target in onReceived.
        Single.get().connectDevice.sendByCmd(1, ChairConstant.CMD_UPGRADE_PROGRESS_3, emptyList(), this)
        cmdHex6002()  // 接口板升级
    }

    /**
     * 响应指令进入固件升级
     */
    fun receiveHex6002MBoard(data: List<Int>) {
        data.apply {
            if (data.isEmpty()) return
            // Reads index 16, so the reply needs at least 17 values; isGD uses 0x37..0x45 here,
            // and the version stays at the default "0.00".
            updateData(motherboard(data[16] in 0x37..0x45))

        }
    }
    /**
     * The version comes from indices 18 and 19 with the same padding, e.g. 1 and 3 give "1.03";
     * the reply needs at least 20 values.
     */
    fun receiveHex6002IBoard(data: List<Int>) {
        data.apply {
            if (data.isEmpty()) return
            updateData(interfaceBoard("${data[18]}.${if (data[19] < 10) "0${data[19]}" else data[19]}"))
        }
    }




    /**
     * 更新子板信息
     */
    private fun updateData(bean: BoardInfoBean) {
        // Entries are keyed by nwm_model, so a later bean replaces an earlier one with the same
        // key; the four boards sharing "RT_Undefined" keep only the last one received.
        var mutableMap = ChairInfo.get().mSubBoardMap.value as? MutableMap<String, BoardInfoBean>
        if (mutableMap == null) {
            mutableMap = mutableMapOf()
            mutableMap[bean.nwm_model] = bean
        } else {
            mutableMap[bean.nwm_model] = bean
        }
        // The map is assigned back even when it was changed in place, so the holder's setter runs
        // on every update.
        ChairInfo.get().mSubBoardMap.value = mutableMap
    }

    private fun motherboard(isGD: Boolean, firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "主板",
        local_ver = firmwareVersion,
        firmware_id = 1,
        nwm_model = ChairConstant.FIRMWARE_MAIN,
        isGD =  isGD,
        isOnBootLoader = true
    )

    /**
     * Each factory fixes the title, firmware_id and model key for one board type; only the version
     * string varies.
     */
    private fun handControl(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "手控器",
        local_ver = firmwareVersion,
        firmware_id = 13,
        nwm_model = "RT_Undefined"
    )

    private fun upperCalf(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "上小腿",
        local_ver = firmwareVersion,
        firmware_id = 5,
        nwm_model = "RT_Undefined"
    )

    private fun upperMovement(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "机芯",
        local_ver = firmwareVersion,
        firmware_id = 7,
        nwm_model = "RT_UpCore"
    )

    private fun interfaceBoard(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "用户接口板",
        local_ver = firmwareVersion,
        firmware_id = 15,
        nwm_model = "RT_UserInterface"
    )

    private fun lowerCalf(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "小腿",
        local_ver = firmwareVersion,
        firmware_id = 4,
        nwm_model = "RT_Leg"
    )

    private fun lowerMovement(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "下机芯",
        local_ver = firmwareVersion,
        firmware_id = 6,
        nwm_model = "RT_DownCore"
    )

    private fun lowerControlPanel(firmwareVersion: String = "0.00") = BoardInfoBean(
        title = "下控制板",
        local_ver = firmwareVersion,
        firmware_id = 19,
        nwm_model = "RT_DownDriver"
    )

    private fun movementDetectionBoard(firmwareVersion: String = "0.00") = BoardInfoBean(
                title = "机芯检测板类",
                local_ver = firmwareVersion,
                firmware_id = 2,
                nwm_model = "RT_Undefined"
            )

    private fun armrestKeyBoard(firmwareVersion: String = "0.00") = BoardInfoBean(
                title = "扶手按键板",
                local_ver = firmwareVersion,
                firmware_id = 10,
                nwm_model = "RT_Undefined"
            )

}
