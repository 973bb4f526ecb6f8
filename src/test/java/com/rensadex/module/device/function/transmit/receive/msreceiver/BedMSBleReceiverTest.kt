/*
 * Covers the MS bed protocol: the property frame BedMSOrderProducer builds, and status data
 * reaching BedState. Status goes in through BedMSBleReceiver, which must gather a frame split
 * across notifications, and also straight through BedMSBleOrderConsumer. The status tests first
 * connect and init the MS500 model so its config is loaded. After each test the connected device,
 * if any, is disconnected and the device state reset.
 */
package com.rensadex.module.device.function.transmit.receive.msreceiver

import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.bed.BedMSConstant
import com.rensadex.module.device.function.order.consume.msconsume.BedMSBleOrderConsumer
import com.rensadex.module.device.function.order.produce.msproduce.BedMSOrderProducer
import com.rensadex.module.device.function.transmit.send.BleSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The MS bed protocol: the four-byte property frame the producer builds, and what a status frame sets. */
class BedMSBleReceiverTest : AppTest() {

    private val sender = object : BleSender {
        override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {}
        override fun pauseLooper(enable: Boolean) {}
        override fun onFinish() {}
    }

    @After
    fun reset() {
        // The producer test never sets a connected device, hence the guard before disconnecting.
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        resetDeviceState()
    }

    @Test
    fun propertyFrameCarriesTheFourCommandBytesLowFirst() {
        // SettingDuration 1800 s is command 09000708: key 09, value 0x000708.
        assertEquals(
            listOf(0x55, 0xAA, 15, 3, 0, BedMSConstant.cmd[1].toInt(), BedMSConstant.cmd[0].toInt(), 4, 0, 0x08, 0x07, 0, 9),
            BedMSOrderProducer(sender).produce("SettingDuration", 1800, "00")
        )
    }

    @Test
    fun statusFrameSetsProgramTimesPowerAndAreas() {
        // The bed as connected: its config names the manual parts and modes.
        Single.get().connectDevice = SupportDevice.support.first { it.title == "MS500" }
        Single.get().connectDevice.initDevice()
        val data = MutableList(54) { 0 }
        data[0] = 0x0C                       // program 12, an intelligent one
        data[2] = 0x08; data[3] = 0x07       // target 1800 s
        data[4] = 0x3C                       // 60 s run
        data[6] = 0x04                       // power on
        // 0x93 is 0x80 + 0x10 + 3, which the asserts read as manual on, manual part 1 and
        // intelligent part 3.
        data[8] = 0x93                       // manual on, manual part 1, intelligent part 3
        // Status head: 55 AA, 3, 1, 0, the reversed cmd bytes and the length 54 low first.
        // setParamCRC then appends the CRC over all of it.
        val head = listOf(0x55, 0xAA, 3, 1, 0, BedMSConstant.cmd[1].toInt(), BedMSConstant.cmd[0].toInt(), 54, 0)
        val frame = CrcUtil.setParamCRC(ByteUtil.intsToBytes((head + data).toIntArray()))
        val receiver = BedMSBleReceiver(BedMSBleOrderConsumer())
        // Split across two notifications, as a long frame arrives.
        receiver.parseOriginData(frame.copyOfRange(0, 20))
        // The first 20 bytes alone hold no whole frame, so the receiver must keep them until this
        // second part arrives.
        receiver.parseOriginData(frame.copyOfRange(20, frame.size))
        val state = BedState.get()
        assertEquals(12, state.programValue.value)
        assertEquals(true, state.isRunningIntelligence.value)
        assertEquals(1800, state.targetTime.value)
        assertEquals(60, state.runTime.value)
        assertEquals(true, state.powerSwitch.value)
        assertEquals(true, state.manualSwitch.value)
        assertEquals(1, state.manualPart.value)
        assertEquals(3, state.intelligentPart.value)

        // A frame shorter than the 54 status bytes changes nothing.
        BedMSBleOrderConsumer().parse(List(53) { 0 })
        assertEquals(12, state.programValue.value)
    }

    @Test
    fun statusFrameSetsLevelsFlagsAndTheMusicMode() {
        Single.get().connectDevice = SupportDevice.support.first { it.title == "MS500" }
        Single.get().connectDevice.initDevice()
        val data = MutableList(54) { 0 }
        data[0] = 0xA1                       // a music-enjoy program
        data[12] = 5                         // volume
        data[16] = 3                         // vibration gear
        data[48] = 0x0C                      // music Bluetooth on, paused
        data[50] = 0x2C; data[51] = 0x01     // 300 s to stand-by
        BedMSBleOrderConsumer().parse(data)
        val state = BedState.get()
        assertEquals(true, state.isRunningMusicEnjoy.value)
        // 0xA1 is 161, outside the intelligence range 10..39, so only the music-enjoy flag is
        // true.
        assertEquals(false, state.isRunningIntelligence.value)
        assertEquals(5, state.volumeLevel.value)
        assertEquals(3, state.massageLevel.value)
        // 0x0C sets two bits, 0x08 and 0x04, which the asserts read as music Bluetooth on and
        // paused.
        assertEquals(true, state.musicBleSwitch.value)
        assertEquals(true, state.pauseFlag.value)
        // 300 is 0x012C, sent low byte first as 0x2C, 0x01.
        assertEquals(300, state.stbyCnt.value)
    }
}
