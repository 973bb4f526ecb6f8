/*
 * Joins BLE notification chunks from a bed device into frames and routes each decoded frame by its
 * command code. Each chunk is appended to a carry-over buffer that ParseUtil.parse receives
 * together with this receiver, and only what it returns is kept. parseBean reads the header fields
 * and drops frames not addressed to BedConstant.LOCAL_ADDRESS. It forwards the payload to the
 * order consumer, to the global Ble response callback, or, for the device-id command, into MMKV
 * and ChairInfo live data.
 */
package com.rensadex.module.device.function.transmit.receive.msreceiver

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.toHexString
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.module.device.BedConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ParseUtil
import com.rensadex.module.device.bed.BedMSConstant
import com.rensadex.module.device.function.order.consume.msconsume.BedMSBleOrderConsumer
import com.rensadex.module.device.function.transmit.receive.BleReceiver
import com.rensadex.module.device.technology.LongConstant
import com.rensadex.module.device.technology.StandardConstant
import com.tencent.mmkv.MMKV
import kotlin.experimental.or

class BedMSBleReceiver(var consumer: BedMSBleOrderConsumer) : BleReceiver {


    //作用是 上次没有收到包头的情况下 ，该次收到的数据需要和上次的拼接
    private var tempRes = ByteArray(0)

    override fun parseOriginData(result: ByteArray) {
        logv("收到命令: " + ByteUtil.bytesToHexString(result), "荣泰智能")
        // The new chunk goes after the leftover bytes, and the buffer is then replaced by what
        // ParseUtil.parse returns, so the next chunk is joined onto that remainder.
        tempRes = CrcUtil.concat(tempRes, result, result.size)
        tempRes = ParseUtil.parse(tempRes, this)

    }

    override fun parseBean(result: List<Int>) {
        try {

            val target = result[2]//用来区分 发给 遥控器 还是 床垫的
            val reqId = result[3] and 0xFF
            val rspType = result[4]
            // The command arrives low byte first at index 5 and is stored high byte first:
            // result[5]=0x02 and result[6]=0x01 give cmd [0x01, 0x02].
            val cmd = byteArrayOf((result[6] and 0xFF).toByte(), (result[5] and 0xFF).toByte())
            val cmdList = listOf(result[5], result[6])
            var dataLengthList = listOf(result[7], result[8])

            // Length is little-endian over indices 7 and 8: 0x10 then 0x00 gives 16, and 0x00 then
            // 0x01 gives 256.
            var dataLength = 0
            for (index in dataLengthList.indices) {
                val byte = dataLengthList.get(index) and 0xFF
                dataLength = dataLength or (byte shl (8 * index))
            }
            dataLength = dataLength and 0xFFFF

            // The payload starts at index 9; a length larger than the received data makes subList
            // throw, and the catch below logs it.
            var stepList = result.subList(9, 9 + dataLength)



            if (target != BedConstant.LOCAL_ADDRESS) {
                logv("parseBean: 收到一个不是发给‘当前设备’的命令，target!=0x${target}", "荣泰智能")
                return;
            }



            // 公共部分
            if (checkCmd(cmd, BedMSConstant.cmd)) {
                logv("收到 target: ${target} cmd: ${cmd.contentToString()} data: ${ByteUtil.bytesToHexString(ByteUtil.intsToBytes(stepList.toIntArray()))}", "荣泰智能")
                consumer.parse(stepList)
            }

            // These are separate ifs, not else-if, so a command that matches several groups is
            // delivered by every matching branch.
            if ((checkCmd(cmd, BedMSConstant.CMD_WIFI_CONFIGURATION) || checkCmd(cmd, BedMSConstant.CMD_SEARCH_WIFI_STATUS) || checkCmd(cmd, BedMSConstant.CMD_TEST_MODE))) {
                // The reply is dropped when no onSendResponseCallback is registered; reqId, not
                // the address byte, is passed as target.
                if (Ble.get().onSendResponseCallback != null) {
                    logv("收到的数据: " + ByteUtil.bytesToHexString(ByteUtil.intsToBytes(stepList.toIntArray())), "配网")
                    Ble.get().onSendResponseCallback!!.onReceived(
                        target = reqId, cmd = cmd, data = stepList
                    )

                }
            }

            if (checkCmd(cmd, StandardConstant.ALL_VERSION_CMD)) {
                if (Ble.get().onSendResponseCallback != null) {
                    logv("收到的数据: " + result, "哈哈哈")
                    Ble.get().onSendResponseCallback!!.onReceived(
                        target = reqId, cmd = cmd, data = stepList
                    )

                }
            }


            //升级部分
            if ((checkCmd(cmd, BedConstant.CMD_UPGRADE_START)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_STOP)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_1)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_2)
                || checkCmd(cmd, StandardConstant.GET_VERSION_INFO_CMD)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_4)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_5)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_6)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_PROGRESS_7)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_START)
                || checkCmd(cmd, BedConstant.CMD_UPGRADE_STOP))
            ) {
                if (Ble.get().onSendResponseCallback != null) {
                    logv("收到的数据: " + result, "哈哈哈")
                    Ble.get().onSendResponseCallback!!.onReceived(
                        target = reqId, cmd = cmd, data = stepList
                    )

                }
            }

            if (checkCmd(cmd, LongConstant.CMD_HEX5130)) {
                // Any length other than 16 is read as entries 4 to 19, so a payload shorter than
                // 20 throws into the catch.
                if (stepList.size != 16) {
                    stepList = stepList.subList(4, 20)
                }
                // Entries are reversed before hex encoding, so a payload whose last entry is 0xAB
                // yields a string beginning with AB.
                val reversedArray = stepList.toIntArray().reversedArray()
                val byteArray = ByteArray(reversedArray.size)
                var i = 0
                for (x in reversedArray) {
                    byteArray[i] = x.toByte()
                    i++
                }
                val hexString = byteArray.toHexString()
                MMKV.defaultMMKV().encode("DEVICE_ID", hexString)
                logv("cmd_hex5130: $hexString", "哈哈哈")
                ChairInfo.get().liveDataMassageDeviceId.value = hexString
            }


        }  catch (e: Exception) {
            // Any failure while decoding, such as an index past the end of a short frame, is
            // logged here and the rest of that frame is skipped.
            e.printStackTrace()
            logv(e.message ?: e.toString(), "数据解析异常")
        }
    }
    /**
     * Accepts the command as given or in its reply form, with the top bit of the first byte set:
     * the constant [0x01, 0x02] matches both [0x01, 0x02] and [0x81, 0x02].
     */
    private fun checkCmd(cmd: ByteArray, cmd2: ByteArray): Boolean {
        if (cmd.contentEquals(receivedCMD(cmd2))) {
            return true
        } else if (cmd.contentEquals(cmd2)) {
            return true
        }
        return false
    }

    private fun receivedCMD(cmd: ByteArray): ByteArray {
        // Works on a copy so that setting the bit leaves the passed constant array unchanged.
        val newCmd = cmd.copyOf(cmd.size)
        newCmd[0] = (newCmd[0] or 0x80.toByte())
        return newCmd
    }

    val head = byteArrayOf(0x55.toByte(), 0xAA.toByte())



}
