/*
 * Round-trips a standard 55 AA frame. StandardOrderProducer builds the header, command, length and
 * data, and CrcUtil.setParamCRC appends the CRC. ParseUtil.parse then scans raw bytes for sealed
 * frames and hands each whole frame that passes its CRC to the receiver's parseBean. It returns
 * the bytes it could not use yet, which the caller must put in front of the next read.
 */
package com.rensadex.module.device

import com.rensadex.intelligence.AppTest
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.module.device.function.order.produce.StandardOrderProducer
import com.rensadex.module.device.function.transmit.receive.BleReceiver
import com.rensadex.module.device.function.transmit.send.BleSender
import com.rensadex.module.device.technology.StandardConstant
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceFrameTest : AppTest() {

    private val sender = object : BleSender {
        override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {}
        override fun pauseLooper(enable: Boolean) {}
        override fun onFinish() {}
    }

    private class Frames : BleReceiver {
        val frames = mutableListOf<List<Int>>()
        override fun parseOriginData(result: ByteArray) {}
        override fun parseBean(result: List<Int>) { frames.add(result) }
    }

    /** A 55 AA frame as the producer builds it and the sender seals it with its CRC. */
    private fun frame(data: List<Int>): ByteArray = CrcUtil.setParamCRC(
        ByteUtil.intsToBytes(StandardOrderProducer(sender).produceByCmd(1, StandardConstant.cmd, data).toIntArray())
    )

    @Test
    fun sealedFrameIsFoundAfterNoiseAndSplitAcrossReads() {
        val sealed = frame(listOf(7, 8, 9))
        // 9 bytes of header, command and length, the 3 data bytes from index 9, then 2 CRC bytes.
        assertEquals(3 + 11, sealed.size)
        val receiver = Frames()
        val firstRead = byteArrayOf(0x01, 0x55) + sealed.copyOfRange(0, 6)
        // An incomplete frame is kept whole for the next read.
        val kept = ParseUtil.parse(firstRead, receiver)
        assertArrayEquals(firstRead, kept)
        // The rest of the frame plus a stray 0x55: the leading 0x01 and the lone 0x55 are skipped
        // and the one frame is delivered. The trailing 0x55 comes back as a possible start of the
        // next frame.
        val left = ParseUtil.parse(kept + sealed.copyOfRange(6, sealed.size) + byteArrayOf(0x55), receiver)
        assertEquals(listOf(ByteUtil.bytesToList(sealed)), receiver.frames)
        assertArrayEquals(byteArrayOf(0x55), left)
    }

    @Test
    fun frameWithABadCrcIsDropped() {
        val sealed = frame(listOf(7, 8, 9))
        // Index 9 is the first data byte, so the CRC no longer matches.
        sealed[9] = (sealed[9] + 1).toByte()
        val receiver = Frames()
        ParseUtil.parse(sealed, receiver)
        assertEquals(emptyList<List<Int>>(), receiver.frames)
    }

    @Test
    fun lengthIsWrittenLowByteFirst() {
        // Length 300 is 0x012C, so bytes 7 and 8 read 0x2C then 0x01.
        val sealed = frame(List(300) { 0 })
        assertEquals(0x2C, sealed[7].toInt() and 0xFF)
        assertEquals(0x01, sealed[8].toInt())
        assertEquals(true, CrcUtil.isPassCRC(sealed, 2))
    }
}
