/*
 * Feeds hand-built status data to each consumer and reads what lands in the shared ChairState and
 * BedState singletons. Tests that depend on the model first set Single's connectDevice.
 * resetDeviceState runs after each test and clears the singletons, so values cannot leak into the
 * next test.
 */
package com.rensadex.module.device.function.order.consume

import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.lib_net.bean.StatusInfo
import com.rensadex.module.device.BedState
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.function.order.consume.msconsume.BedMsNetOrderConsumer
import com.rensadex.module.device.function.transmit.receive.K10SeriesReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** What each technology's consumer reads from a status frame into ChairState. */
class OrderConsumerTest : AppTest() {

    private val state get() = ChairState.get()

    @After
    fun reset() = resetDeviceState()

    @Test
    fun standardStatusGivesRunningProgramTimeAndStrength() {
        // The connected model decides model-dependent readings, such as whether an air-only
        // program code maps to a program.
        Single.get().connectDevice = SupportDevice.support.first { it.title == "A39" }
        val consumer = StandardBleOrderConsumer()
        val data = MutableList(122) { 0 }
        data[2] = 0x2C; data[3] = 0x01   // 300 s left, low byte first
        data[16] = 5                     // auto program 5
        data[24] = 3                     // running
        data[120] = 0x0C                 // strength 4 in the low three bits
        consumer.parse(data)
        // Runs anything queued on the main looper so the state values are current before the
        // asserts.
        ShadowLooper.idleMainLooper()
        assertEquals(300, state.remainTime.value)
        // Running state 3 shows as chairStatus 1, while resetting state 1 below shows as 3.
        assertEquals(1, state.chairStatus.value)
        assertEquals(true, state.isChairOn.value)
        assertEquals(true, state.isProgramAutoOpen.value)
        assertEquals(4, state.autoIntensity.value)

        // An air-only program code is shown as its program on chairs with air auto programs.
        data[13] = 0x80
        consumer.parse(data)
        assertEquals(0x6C, state.programAuto.value)

        // Resetting (running state 1) is no auto program; stopped (0) is off.
        data[24] = 1
        consumer.parse(data)
        assertEquals(3, state.chairStatus.value)
        assertEquals(false, state.isAutoOpen.value)
        data[24] = 0
        consumer.parse(data)
        assertEquals(false, state.isChairOn.value)
        assertEquals(false, state.isProgramAutoOpen.value)
    }

    @Test
    fun longStatusPacksTimeHeatAndAirIntoSharedBytes() {
        Single.get().connectDevice = SupportDevice.support.first { it.title == "A60" }
        val result = MutableList(32) { 0 }
        result[2] = 0x1B                 // air level 3, heat 3
        result[3] = 0x21; result[4] = 0x10 // foot position 1, time 1 * 256 + 16
        LongBleOrderConsumer().parse(result)
        assertEquals(272, state.remainTime.value)
        assertEquals(1, state.settingMotorPosition.value)
        assertEquals(3, state.airLevel.value)
        assertEquals(3, state.settingHeatBack.value)
    }

    @Test
    fun k10FrameNeedsTheTwosComplementChecksum() {
        // Header 55 AA, then the fields, with the time 0x012C sent high byte first.
        val frame = listOf(0x55, 0xAA, 1, 2, 6, 3, 1, 0x01, 0x2C)
        val sum = frame.sum()
        val receiver = K10SeriesReceiver(K10SeriesOrderConsumer())
        // The last byte is the two's complement of the byte sum. Here the sum is 313 and 313 &
        // 0xFF is 0x39, so the byte is 0xC7, and all ten bytes sum to 512, which is 0 modulo 256.
        receiver.parseOriginData((frame + ((sum.inv() + 1) and 0xFF)).map { it.toByte() }.toByteArray())
        assertEquals(1, state.chairSwitch.value)
        assertEquals(3, state.pulseMode.value)   // mode byte 2 is mode 3
        assertEquals(6, state.pulseStrength.value)
        assertEquals(300, state.remainTime.value) // high byte first here
        // A wrong checksum leaves the state alone.
        receiver.parseOriginData((listOf(0x55, 0xAA, 0, 0, 0, 0, 0, 0, 0) + 2).map { it.toByte() }.toByteArray())
        // The nine bytes above sum to 255, so only 1 would pass. With 2 the zeroed switch is never
        // applied and stays 1.
        assertEquals(1, state.chairSwitch.value)
    }

    @Test
    fun netReportGoesOnPastAnEntryWithoutValue() {
        // The first entry has a null value; the consumer must skip it and still apply ChairSwitch
        // from the second.
        NormalNetOrderConsumer().parse(listOf(StatusInfo(null, "ChairPause", null, null, null, null), StatusInfo(null, "ChairSwitch", null, null, null, "1")))
        assertEquals(1, state.chairSwitch.value)
    }

    @Test
    fun bedNetProgramShowsAsRunning() {
        // Program 12 is an intelligence program (10..39).
        BedMsNetOrderConsumer().parse(listOf(StatusInfo(null, "ProgramMode", null, null, null, "12")))
        assertEquals(true, BedState.get().isRunningIntelligence.value)
    }
}
