/*
 * Checks the exact frames producers build for a named property, value and mode string. Standard
 * and long frames share one layout: 55 AA, three fixed bytes, two command-id bytes, a two-byte
 * length low first, then the data. The normal frame ends with a checksum byte and 0xF1. The small
 * series put the mode from the third argument into the frame, and every producer gives an empty
 * list for a property its asset lacks.
 */
package com.rensadex.module.device.function.order.produce

import com.rensadex.intelligence.AppTest
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.lib_base.util.CrcUtil
import com.rensadex.lib_ble.callbacks.SendResponseCallBack
import com.rensadex.module.device.function.transmit.send.BleSender
import org.junit.Assert.assertEquals
import org.junit.Test

/** The frame each technology's producer builds for a property from its command asset. */
class OrderProducerTest : AppTest() {

    private val sender = object : BleSender {
        override fun sendCommand(datas: List<Int>, callback: SendResponseCallBack?) {}
        override fun pauseLooper(enable: Boolean) {}
        override fun onFinish() {}
    }

    @Test
    fun standardAndLongFramesCarryTheTwoCommandBytesLowFirst() {
        // ProgramAuto 3 is command 0403: key 04, value 03, sent low byte first.
        assertEquals(listOf(0x55, 0xAA, 1, 3, 0, 0x01, 0x20, 2, 0, 3, 4), StandardOrderProducer(sender).produce("ProgramAuto", 3, "00"))
        // Only bytes 5 and 6 differ from the standard frame.
        assertEquals(listOf(0x55, 0xAA, 1, 3, 0, 0x24, 0x02, 2, 0, 3, 4), LongOrderProducer(sender).produce("ProgramAuto", 3, "00"))
    }

    @Test
    fun normalFrameIsSealedWithTheChecksumItsReceiverChecks() {
        val frame = NormalOrderProducer(sender).produce("ChairSwitch", 1, "00")
        // The fourth byte equals what getNormalCheckSum gives for the whole frame, so a receiver
        // running that check accepts it.
        assertEquals(listOf(0xF0, 0x83, 2, 0x7A, 0xF1), frame)
        assertEquals(0x7A.toByte(), CrcUtil.getNormalCheckSum(ByteUtil.intsToBytes(frame.toIntArray())))
        // A property the asset lacks gives no frame at all.
        assertEquals(emptyList<Int>(), NormalOrderProducer(sender).produce("NoSuchKey", 1, "00"))
    }

    @Test
    fun smallSeriesFramesTakeTheModeByte() {
        // K10: header reversed, mode, 0x03, command, two zero bytes; K20/T20: 0xFE, mode, 0x01, command.
        assertEquals(listOf(0xAA, 0x55, 1, 3, 5, 0, 0), K10SeriesOrderProducer(sender).produce("PulseMode", 3, "01"))
        // The third argument sets the mode byte: "02" becomes 2 here and "04" becomes 4 below.
        assertEquals(listOf(0xFE, 2, 1, 0x23), T20SeriesOrderProducer(sender).produce("SmallHeat", 2, "02"))
        assertEquals(listOf(0xFE, 4, 1, 0x25), K20SeriesOrderProducer(sender).produce("SmallVoice", 0, "04"))
    }

    @Test
    fun smallSeriesGiveNoFrameForAPropertyTheAssetLacks() {
        assertEquals(emptyList<Int>(), K10SeriesOrderProducer(sender).produce("NoSuchKey", 1, "01"))
        assertEquals(emptyList<Int>(), K20SeriesOrderProducer(sender).produce("NoSuchKey", 1, "01"))
        assertEquals(emptyList<Int>(), T20SeriesOrderProducer(sender).produce("NoSuchKey", 1, "01"))
    }
}
