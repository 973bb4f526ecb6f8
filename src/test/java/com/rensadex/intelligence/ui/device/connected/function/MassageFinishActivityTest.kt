/*
 * Checks the sleep row on MassageFinishActivity for an A70Max. Tapping its check must send Sleep 1
 * to the chair. The chair's lambda then sets status byte 101 to 1 shl 4, which is 16, and the
 * check shows selected once the app reads that status.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class MassageFinishActivityTest : AppTest() {

    /** An A70Max whose sleep mode is status byte 101 bit 4. */
    private val chair = ChairPlayer("A70Max", "C0:00:00:00:5E:01", "Standard.json", 0x2001, 2, 122) { status, property, value ->
        when (property) {
            "ChairSwitch" -> status[24] = if (value == 1) 3 else 0
            "Sleep" -> status[101] = value shl 4
        }
    }

    @After
    fun disconnect() {
        // Disconnects if a device was set, removes the player from BleManager and idles one second
        // so posted disconnect work lands before the state reset.
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        BleManager.getInstance().removeDevice(chair)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        resetDeviceState()
    }

    @Test
    fun aSleepOptionIsSentToTheChairAndShownChosen() {
        connectAsTheApp(chair, "A70Max")
        val activity = Robolectric.buildActivity(MassageFinishActivity::class.java).setup().get()
        // The first child of the sleep block is expected to be the sleep mode row.
        val row = activity.findViewById<ViewGroup>(R.id.ll_sleep).getChildAt(0)
        assertEquals("睡眠模式", row.findViewById<TextView>(R.id.tv_sleep_title).text.toString())
        val check = row.findViewById<View>(R.id.iv_sleep_check)
        check.performClick()
        // Uses lastOrNull, so another command sent after Sleep 1 would keep this wait from
        // passing.
        waitFor { chair.received.lastOrNull() == ("Sleep" to 1) }
        // The selection follows the status byte set by the chair, not the tap itself.
        waitFor { check.isSelected }
    }
}
