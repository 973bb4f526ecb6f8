/*
 * Collects BLE notifications in a buffer that ParseUtil.parse works through, and reads each parsed
 * frame's target, command code and length-prefixed data area. Frames for other targets are
 * dropped. Each remaining frame runs through separate command checks that feed the chair consumer,
 * forward upgrade and program replies to Ble's response callback, update ChairInfo and ChairState,
 * or store a device id in MMKV. A command matches both in the form it was sent and in its reply
 * form, which has the top bit of its first byte set.
 */
package com.rensadex.module.device.function.transmit.receive

import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.ParseUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.function.order.consume.LongBleOrderConsumer
import com.rensadex.module.device.technology.LongConstant
import com.rensadex.module.device.technology.long_.RT8900
import com.tencent.mmkv.MMKV

import java.util.Locale
import kotlin.experimental.or

class LongBleReceiver(var consumer: LongBleOrderConsumer) : BleReceiver {

    /**
     * Bytes carried between notifications: each notification is joined onto it, and whatever
     * ParseUtil.parse returns becomes the new buffer.
     */
    private var tempRes = ByteArray(0)

    override fun parseOriginData(result: ByteArray) {
        tempRes = CrcUtil.concat(tempRes, result, result.size)
        tempRes = ParseUtil.parse(tempRes, this)
    }

    /**
     * Frame layout: index 2 is the target, 3 the address masked to a byte, 4 the sequence number,
     * 5 and 6 the command code, 7 and 8 the data length with the low byte first, and the data
     * starts at 9. Any exception, such as a frame shorter than its stated length, is printed and
     * the frame is dropped.
     */
    override fun parseBean(result: List<Int>) {
        try {
            // Command bytes are swapped, so 0x20, 0x50 on the wire become {0x50, 0x20}. Length
            // bytes 0x10, 0x01 give 0x0110, which is 272 data bytes.
            val target = result[2]
            val target16 = result[3] and 0XFF
            // 序号
            val orderIndex = result[4]
            // 下发的命令码
            val cmd = result.subList(5, 7).asReversed().map { it.toByte() }.toByteArray()
            // 数据区的长度
            val dataLen = (((result[7] and 0xFF) or (result[8] shl 8)) and 0XFFFF)
            // 数据区内容
            val data = result.subList(9, dataLen + 9)

            // This check runs before every command branch, so no consumer or callback sees a frame
            // addressed elsewhere.
            if (target != ChairConstant.LOCAL_ADDRESS) {
                "收到一个不是发给‘当前设备’的命令，cmd= ${ByteUtil.formatHexString(cmd, true)} target!=0x$target".logv("示例科技")
                return
            }

            // The checks below are separate ifs, so a command that meets several conditions is
            // handled by each of them.
            if (cmd.checkCmd(LongConstant.cmd)) {
                "收到解析按摩椅数据长度: ${data.size}".logv("解析")
                consumer.parse(data)
            }
            // && binds tighter than ||. Upgrade progress 3 comes here only for address 0xF, and
            // version info comes here for any address. Progress 3 for other addresses takes the
            // next branch instead.
            if (cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_3) && target16 == 0xF || cmd.checkCmd(
                    LongConstant.GET_VERSION_INFO_CMD)){
                if(Ble.get().onSendResponseCallback!=null){
                    "地址：$target16；指令：${ByteUtil.formatHexString(cmd, true)}；\n 查询接口板信息$data".logd("固件升级")
                    "收到的数据: $result".logv("A60")
                    Ble.get().onSendResponseCallback?.onReceived(target16,cmd,data)
                }
            }
            if (cmd.checkCmd(ChairConstant.CMD_UPGRADE_START)||cmd.checkCmd(ChairConstant.CMD_UPGRADE_STOP)||
                cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_1)||cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_2)||
                    cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_3) && target16 != 0xF||cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_4)||
                    cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_5)||cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_6)||
                    cmd.checkCmd(ChairConstant.CMD_UPGRADE_PROGRESS_7)){
                if(Ble.get().onSendResponseCallback!=null){
                    "收到的数据: $result".logv("A60")
                    Ble.get().onSendResponseCallback?.onReceived(target16,cmd,data)
                }
            }
            // data[0] is an occupancy bitmask over LOCAL_ID_LIST: bit n set means slot n holds a
            // program whose 4-byte key, lowest byte first, sits at data[8 + 4n]. With data[0] =
            // 0b101, slots 0 and 2 read data[8..11] and data[16..19], and slot 1 becomes free.
            if (cmd.checkCmd(ChairConstant.CMD_QUERY_LOCAL_PRO)){
                // An empty reply marks every id as free and clears the program map.
                if(data.isEmpty()){
                    ChairInfo.get().freeLocalIdList.value = ChairConstant.LOCAL_ID_LIST
                    ChairInfo.get().localProgramMap.value = mutableMapOf()
                    return
                }
                val freeIdList = mutableListOf<Int>()
                val problemToIdMap = mutableMapOf<Int,Int>()
                ChairConstant.LOCAL_ID_LIST.forEachIndexed { index, i ->
                    if ((data[0] shr index).and(0x1) == 1){ // 占用
                        data.subList(index*4+8, index *4+8+4).apply {
                            val key = this[0] + this[1] * 256 + this[2] * 256 * 256 + this[3] * 256 * 256 * 256
                            // The map goes from key to slot id; if a key repeats, the later slot
                            // wins.
                            problemToIdMap[key] = i
                        }
                    } else { // 空闲
                        freeIdList.add(i)
                    }
                }
                ChairInfo.get().freeLocalIdList.value = freeIdList
                ChairInfo.get().localProgramMap.value = problemToIdMap
            }
            // 清空方案
            if (cmd.checkCmd(ChairConstant.CMD_CLEAN_PRO)){
                // Clearing counts as a success only when the first data byte is 0. Empty data
                // throws here and is caught below.
                ChairState.get().cleanResult.value = data[0] == 0
                if(Ble.get().onSendResponseCallback!=null){
                    // Program replies pass a null command to the callback, unlike the upgrade
                    // branches.
                    Ble.get().onSendResponseCallback?.onReceived(target16,null,data)
                }
            }

            // 写入方案
            if (cmd.checkCmd(ChairConstant.CMD_WRITE_PRO) && Ble.get().onSendResponseCallback != null){
                Ble.get().onSendResponseCallback?.onReceived(target16,null,data)
            }
            // 试用方案
            if (cmd.checkCmd(ChairConstant.CMD_TRY_PRO) && Ble.get().onSendResponseCallback != null){
                Ble.get().onSendResponseCallback?.onReceived(target16,null,data)
            }
            if (cmd.checkCmd(LongConstant.CMD_HEX5020)) {
                handlerCmdHex5020AndReportMassageDeviceId(data)
            }
            if (cmd.checkCmd(LongConstant.CMD_HEX022B)) {
                handlerCmdHex022BAndReportMassageDeviceId(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reverses the whole data area, prints each byte as two hex digits and upper-cases the result,
     * so data 0x01, 0xAB becomes "AB01". The id is saved under DEVICE_ID in the default MMKV store
     * and posted to liveDataMassageDeviceId.
     */
    fun handlerCmdHex5020AndReportMassageDeviceId(data: List<Int>){
        val reversedData = data.toIntArray().reversed()
        val byteDeviceId = ByteArray(reversedData.size)
        reversedData.forEachIndexed { index, value -> byteDeviceId[index] = value.toByte() }
        val cmd_hex5020 = byteDeviceId.toHexString().uppercase(Locale.ROOT)
        "cmd_hex5020: $cmd_hex5020".logv("哈哈哈")
        val deviceId = cmd_hex5020
        MMKV.defaultMMKV().encode("DEVICE_ID", deviceId)
        ChairInfo.get().liveDataMassageDeviceId.value = deviceId
    }
    private fun handlerCmdHex022BAndReportMassageDeviceId(data: List<Int>) {
        // Takes the eight bytes that end four before the end, so for 20 data bytes these are
        // indices 8 to 15. Data shorter than 12 bytes throws, and parseBean catches it.
        val subData = data.subList(data.size - 12 , data.size - 4)
        // For an RT8900 title the bytes keep wire order, while other devices reverse them as the
        // 5020 handler does. A null showTitle throws here.
        if (Single.get().connectDevice.showTitle!!.contains(RT8900::class.java.simpleName)){
            val intData = subData.toIntArray()
            val byteDeviceId = ByteArray(intData.size)
            intData.forEachIndexed { index, value -> byteDeviceId[index] = value.toByte() }
            val cmd_hex022B = byteDeviceId.toHexString().uppercase(Locale.ROOT)
            "cmd_hex022B: $cmd_hex022B".logv("哈哈哈")
            val deviceId = cmd_hex022B
            MMKV.defaultMMKV().encode("DEVICE_ID", deviceId)
            ChairInfo.get().liveDataMassageDeviceId.value = deviceId
        }else {
            val reversedData = subData.toIntArray().reversed()
            val byteDeviceId = ByteArray(reversedData.size)
            reversedData.forEachIndexed { index, value -> byteDeviceId[index] = value.toByte() }
            val cmd_hex022B = byteDeviceId.toHexString().uppercase(Locale.ROOT)
            "cmd_hex022B: $cmd_hex022B".logv("哈哈哈")
            val deviceId = cmd_hex022B
            MMKV.defaultMMKV().encode("DEVICE_ID", deviceId)
            ChairInfo.get().liveDataMassageDeviceId.value = deviceId
        }

    }

    /**
     * "%02x" formats a negative Byte as its unsigned value, so -85 prints as "ab".
     */
    fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

    // 命令比对正反
    private fun ByteArray.checkCmd(cmd: ByteArray): Boolean {
        // 接收到返回的命令
        if (contentEquals(cmd.receivedCMD())) return true
        // 本地发送的命令
        if (contentEquals(cmd)) return true
        return false
    }

    /**
     * The reply form of a command sets the top bit of its first byte, so 0x50 becomes 0xD0.
     * checkCmd accepts a frame command equal to either this form or the command as sent.
     */
    private fun ByteArray.receivedCMD(): ByteArray = copyOf().apply { this[0] = this[0] or 0b10000000.toByte() }

}
