/*
 * Collects raw BLE bytes into a pending buffer and passes that buffer, with this receiver, to
 * ParseUtil.parse, keeping whatever it returns as the new buffer. parseBean reads one frame as a
 * list of ints: target at index 2, type at 3, a two-byte command at 5–6, a little-endian length at
 * 7–8 and the payload from index 9. Frames not addressed to ChairConstant.LOCAL_ADDRESS are
 * dropped. The command is then tested against each known command, in both plain and response form.
 * Matching payloads go to the order consumer, to ChairState and ChairInfo values, to MMKV or to
 * Ble's response callback.
 */
package com.rensadex.module.device.function.transmit.receive

import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.toHexString
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.Ble
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.ParseUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.function.order.consume.StandardBleOrderConsumer
import com.rensadex.module.device.technology.LongConstant
import com.rensadex.module.device.technology.StandardConstant
import com.tencent.mmkv.MMKV
import kotlin.experimental.or

/**
 * 解析具体命令数据并处理事务相关逻辑
 */
class StandardBleReceiver constructor(
    var consumer: StandardBleOrderConsumer,
) : BleReceiver {

    /**
     * Bytes not yet consumed, kept between calls so that a frame split across several
     * notifications can still be completed.
     */
    private var tempRes = byteArrayOf()

    val head = byteArrayOf(0x55.toByte(), 0xaa.toByte())

    override fun parseOriginData(result: ByteArray) {
        // Appends the new chunk before parsing, so a frame's tail arriving later joins its head.
        tempRes = CrcUtil.concat(tempRes, result, result.size)
        // Whatever ParseUtil.parse returns becomes the start of the buffer for the next call.
        tempRes = ParseUtil.parse(tempRes, this)
    }

    override fun parseBean(result: List<Int>) {
        try {
            //是否是发给当前设备的
            val target: Int = result[2]
            val type: Int = result[3] and 0xff
            // Built with the high byte first from wire bytes 6 then 5, so the command arrives low
            // byte first: wire 0x53, 0x02 gives {0x02, 0x53}.
            val cmd = byteArrayOf(
                (result[6] and 0xff).toByte(),
                (result[5] and 0xff).toByte()
            )
            // Little-endian length, for example 0x10, 0x00 gives 16; the final mask keeps it to 16
            // bits.
            val resultLength = ((result[7] and 0xff) or (result[8] shl 8)) and 0xffff
            // If the frame is shorter than 9 + length, subList throws and the catch below drops
            // the frame.
            val data = result.subList(9, 9 + resultLength)
            //数据从第9位开始
            if (target != ChairConstant.LOCAL_ADDRESS) {
                logv("parseBean: 收到一个不是发给‘当前设备’的命令，target!=0x$target", "示例厂商")
                return
            }
            // These are separate ifs rather than else-ifs, so a command matching several constants
            // runs every matching branch in order.
            if (checkCmd(cmd, StandardConstant.cmd)) {
                //质检上传数据，设备传数据给app
                consumer.parse(data)
            }
            if (checkCmd(cmd, ChairConstant.AIM_GET_DOING_INFO_CMD)) {
                //获取按摩轨迹
                parse2008Aim(
                    type = type, cmd = cmd, data = data
                )
            }
            if (checkCmd(cmd, ChairConstant.CMD_GET_CRT_USER_INFO)) {
                //用户信息
                parse0253UserInfo(type = type, cmd = cmd, data = data, result = result)
            }

            if (checkCmd(cmd, ChairConstant.CMD_GET_PREFERENCE)) {
                parse024aPreference(type = type, cmd = cmd, data = data, result = result)
            }

            if (checkCmd(cmd, ChairConstant.CMD_QUERY_LOCAL_PRO)) {
                logv("已购程序结果：\n$data", "获取")
                //标记无权限的program
                val freeList = mutableListOf<Int>()
                val map: LinkedHashMap<Int, Int> = linkedMapOf()//key:sid,value:localId
                for ((orderIndex, localIndex) in ChairConstant.LOCAL_ID_LIST.withIndex()) {
                    // Bit orderIndex of the first payload byte flags whether the program at that
                    // position is purchased; only data[0] is read, so positions above 7 always
                    // read 0.
                    val isAuthor = data[0] shr orderIndex and 0x01
                    if (isAuthor == 1) {
                        //如果该位结果为1，说明被用户购买了，则根据地址截取sid
                        val startIndex = (orderIndex * 4) + 8
                        val sidList = data.subList(startIndex, startIndex + 4)
                        //sid
                        val sid =
                            sidList[0] + (sidList[1] * 256) + (sidList[2] * 256 * 256) + (sidList[3] * 256 * 256 * 256)
                        logv("sid：$sid；localId：${localIndex}", "已购程序")
                        map[sid] = localIndex
                    } else {
                        freeList += localIndex
                    }
                }
                // Both values are replaced as a whole on every reply, so slots missing from this
                // reply do not survive.
                ChairInfo.get().freeLocalIdList.setValue(freeList)
                ChairInfo.get().localProgramMap.setValue(map)
            }
            if (checkCmd(cmd, ChairConstant.CMD_CUSTOM_READ_TEMP)) {
                logv("已购程序结果：\n$data", "获取")

                // Returning here also skips every later command check for this frame.
                if (data.size < 16) {
                    //防止下标越界
                    logv("024C 数据长度不够,需要:16,收到:${data.size}", "获取")
                    return
                }

                // Infix operators run left to right, so each term is (byte and 0xff) shl n, giving
                // a little-endian 32-bit value. The Long mask keeps it unsigned, so a top byte of
                // 0xFF yields about 4.28 billion rather than a negative number.
                val tmpMsgId = (data[3] and 0xff shl 24 or (data[2] and 0xff shl 16) or
                        (data[1] and 0xff shl 8) or (data[0] and 0xff)).toLong() and 0xffffffffL
                ChairInfo.get().tmpMsgId.setValue(tmpMsgId)
                Ble.get().onSendResponseCallback?.onReceived(type, cmd, data)
            }
            if (checkCmd(cmd, ChairConstant.CMD_CLEAN_PRO)) {
                // Cleaning counts as successful only when the first payload byte is 0.
                ChairState.get().cleanResult.setValue(data[0] == 0)
            }
            if (checkCmd(cmd, ChairConstant.CMD_WRITE_PRO)) {
                // Write and try responses reach the callback with a null command, unlike the other
                // forwarded replies.
                Ble.get().onSendResponseCallback?.onReceived(type, null, data)
            }
            if (checkCmd(cmd, ChairConstant.CMD_TRY_PRO)) {
                Ble.get().onSendResponseCallback?.onReceived(type, null, data)
            }
            // Version replies are forwarded only when a response callback is registered; otherwise
            // they are ignored.
            if (checkCmd(cmd, StandardConstant.ALL_VERSION_CMD) && Ble.get().onSendResponseCallback != null) {
                logv("收到的数据: $result", "哈哈哈")
                Ble.get().onSendResponseCallback!!.onReceived(type, cmd, data)
            }
            if (
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_START) || checkCmd(
                    cmd,
                    ChairConstant.CMD_UPGRADE_STOP
                ) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_1) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_2) ||
                checkCmd(cmd, StandardConstant.GET_VERSION_INFO_CMD) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_4) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_5) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_6) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_PROGRESS_7) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_START) ||
                checkCmd(cmd, ChairConstant.CMD_UPGRADE_STOP)
            ) {
                if (Ble.get().onSendResponseCallback != null) {
                    logv("收到的数据: $result", "哈哈哈")
                    Ble.get().onSendResponseCallback!!.onReceived(type, cmd, data)
                }
            }

            if (checkCmd(cmd, LongConstant.CMD_HEX5130)) {
                // A 16-byte payload is used whole; any other length uses bytes 4..19, which
                // throws, and is caught, if fewer than 20 bytes are present.
                val ints = if (data.size == 16) {
                    data.toIntArray()
                } else {
                    data.subList(4, 20).toIntArray()
                }
                // The bytes are reversed before hex formatting, so the last payload byte is
                // printed first.
                val toHexString = (ints.reversedArray().map {
                    it.toByte()
                }).toByteArray().toHexString()
                MMKV.defaultMMKV().encode("DEVICE_ID", toHexString)
                logv("cmd_hex5130: $toHexString", "哈哈哈")
                ChairInfo.get().liveDataMassageDeviceId.value = toHexString
            }
        } catch (e: Exception) {
            // Every parsing exception ends up here, so a malformed frame is logged and dropped
            // instead of stopping the receive path.
            e.printStackTrace()
            logv(e.message ?: e.toString(), "数据解析异常")
        }
    }

    private fun parse024aPreference(
        type: Int,
        cmd: ByteArray,
        data: List<Int>,
        result: List<Int>
    ) {
        // The three favourites sit 32 bytes apart in the payload, at offsets 8, 40 and 72.
        val favData = mutableListOf<Int>()
        favData += data[8]
        favData += data[40]
        favData += data[72]
        //对比上一次数据，如果变化了则更新
        if (ChairState.get().heardChooseList.value.isNullOrEmpty() || (
                    (ChairState.get().heardChooseList.value?.get(0) != data[8]) || (ChairState.get().heardChooseList.value?.get(
                        1
                    ) != data[40]) || (ChairState.get().heardChooseList.value?.get(2) != data[72])
                    )
        ) {
            ChairState.get().heardChooseList.postValue(favData)
        }
    }


    /**
     * 解析 0x0253 获取用户当前设置
     */
    private fun parse0253UserInfo(
        type: Int,
        cmd: ByteArray,
        data: List<Int>,
        result: List<Int>
    ) {
        val list = mutableListOf<Int>()

        logd("校验结果：${ByteUtil.formatHexString(ByteUtil.listToBA(result), true)}", "0253userInfo")
        // Favourites are taken from bytes 21–23 of this reply only on devices without the new
        // collect list; other devices leave heardChooseList alone here.
        if (!Single.get().connectDevice.isNewCollectList) {
            if (ChairState.get().heardChooseList.value.isNullOrEmpty() ||
                (ChairState.get().heardChooseList.value?.get(0) != data[21]) ||
                (ChairState.get().heardChooseList.value?.get(1) != data[22]) ||
                (ChairState.get().heardChooseList.value?.get(2) != data[23])
            ) {
                ChairState.get().heardChooseList.postValue(
                    mutableListOf(
                        data[21],
                        data[22],
                        data[23]
                    )
                )
            }
        }

        val status = data[35]

        // AIMUserData receives six entries in this fixed order: program, bridge left/right, bridge
        // up/down, leg stretch, spiral speed, remaining minutes.
        list += data[31]//程序
        list += (data[32].and(0xff).shr(3)).and(0x07)//桥左右
        // Bits 6–7 of byte 32 give the low two bits and bit 0 of byte 33 gives bit 2: 0xC0 and
        // 0x01 give 3 + 4 = 7.
        list += ((data[32].and(0xff).shr(6)).and(0x03)) + ((data[33].and(0xff).and(0x01)) * 4)//桥上下
        list += (data[33].and(0xff).shr(1)).and(0x07)//腿伸缩
        // Bit 7 of byte 33 becomes bit 0, bit 0 of byte 34 becomes bit 1 and bit 1 of byte 34
        // becomes bit 2: 0x80 and 0x03 give 1 + 2 + 4 = 7.
        list += ((data[33].and(0xff).shr(7)).and(0x01)) + ((data[34].and(0xff).shr(1)).and(0x01) * 4) + (data[34].and(
            0xff
        ).and(0x01) * 2) //螺旋速
        // Little-endian minutes from bytes 36–37: 0x2C, 0x01 give 300.
        list += (
                data[37].and(0xff).shl(8) or data[36].and(0xff)
                ).and(0xffff)//剩余时间（min）,低位在前，高位在后
        ChairState.get().AIMUserData.postValue(list)

        // The full payload is published as well, beside the decoded fields above.
        ChairInfo.get().crtUserInfo.postValue(data.toMutableList())
    }

    /**
     * 解析按照轨迹
     */
    private fun parse2008Aim(type: Int, cmd: ByteArray, data: List<Int>) {
        /**轰动加速剩余时间*/
        val remain = data[6] and 0xff
        // Each field is posted only when it is unset or differs from the current value, so
        // repeated identical frames trigger no new posts.
        if (ChairState.get().steAdjOnRemainTime.value == null || ChairState.get().steAdjOnRemainTime.value!! != remain) {
            ChairState.get().steAdjOnRemainTime.postValue(remain)
        }
        /**脚底轰动讲过时间*/
        val footSkip = data[7] and 0xff
        if (ChairState.get().steFootAdjSkipRemainTime.value == null || ChairState.get().steFootAdjSkipRemainTime.value!! != footSkip) {
            ChairState.get().steFootAdjSkipRemainTime.postValue(footSkip)
        }
        /**测试步骤*/
        val testId = data[4] and 0xff
        if (ChairState.get().steTestStep.value == null || ChairState.get().steTestStep.value!! != testId) {
            ChairState.get().steTestStep.postValue(testId)
        }
        /**执行步骤*/
        val runStepValue = data[5] and 0xff
        if (ChairState.get().runStep.value == null || ChairState.get().runStep.value!! != runStepValue) {
            ChairState.get().runStep.postValue(runStepValue)
        }
        // Bits 3–5 of byte 0, giving 0..7.
        val neck = (data[0] and 0xff).ushr(3) and 0x07
        if (ChairState.get().settingAIMSteNeck.value == null || ChairState.get().settingAIMSteNeck.value!! != neck) {
            ChairState.get().settingAIMSteNeck.postValue(neck)
        }
        // Uses the same split as the bridge up/down field: byte 0 = 0x40 and byte 1 = 0x01 give 1
        // | 4 = 5.
        val shd =
            ((data[0] and 0xff).ushr(6)) and 0x03 or //前两bit
                    ((data[1] and 0xff and 0x01) * 4) //第三bit
        if (ChairState.get().settingAIMSteShd.value == null || ChairState.get().settingAIMSteShd.value!! != shd) {
            ChairState.get().settingAIMSteShd.postValue(shd)
        }
        val back = ((data[1] and 0xff).ushr(1)) and 0x07
        if (ChairState.get().settingAIMSteBack.value == null || ChairState.get().settingAIMSteBack.value!! != back) {
            ChairState.get().settingAIMSteBack.postValue(back)
        }
        // byte 1 = 0x80 and byte 2 = 0x03 give 1 | 4 | 2 = 7.
        val wst =
            (((data[1] and 0xff).ushr(7)) and 0x01 or //第一bit
                    (((data[2] and 0xff).ushr(1)) and 0x01) * 4 or //第三bit
                    ((data[2] and 0xff and 0x01)) * 2)
        if (ChairState.get().settingAIMSteWst.value == null || ChairState.get().settingAIMSteWst.value!! != wst) {
            ChairState.get().settingAIMSteWst.postValue(wst)
        }
        val tempAimLevel = ((data[3] and 0xff) and (0x07)) //按摩等级档位 0档位不用管
        if (ChairState.get().steTempAimLevel.value == null || ChairState.get().steTempAimLevel.value!! != tempAimLevel) {
            ChairState.get().steTempAimLevel.postValue(tempAimLevel)
        }
        // The top two bits of byte 3, the same byte whose low three bits give the level above.
        val adjOn = (((data[3] and 0xff)).ushr(6)) and (0x03) //轰动咬合状态
        if (ChairState.get().steAdjOn.value == null)
            ChairState.get().steAdjOn.postValue(adjOn)
        else if (ChairState.get().steAdjOn.value!! != adjOn) {
            ChairState.get().steAdjOn.postValue(adjOn)
        }
    }

    /**
     * Matches either the response form, with the top bit of the first byte set, or the plain form:
     * for {0x02, 0x53}, both {0x82, 0x53} and {0x02, 0x53} match.
     */
    private fun checkCmd(cmd: ByteArray, cmd2: ByteArray): Boolean {
        if (cmd.contentEquals(receivedCMD(cmd2))) {
            return true
        }
        return cmd.contentEquals(cmd2)
    }

    /**
     *  mcu收命令和发响应格式区别为：收命令没有响应高位，发响应有响应高位
     */
    private fun receivedCMD(cmd: ByteArray): ByteArray {
        // Works on a copy, because setting the bit in place would change the shared constant and
        // break later comparisons against it.
        val clone = cmd.clone()
        clone[0] = (clone[0] or 0x80.toByte())
        return clone
    }
}
