/*
 * Checks that the area picked on the massage-area screen reaches the bed only while the bed
 * reports power on. The test connects the bed as the app does, then selects the left area. A first
 * confirm, with the bed off, must show a toast and keep the screen open. After the bed's status
 * turns on, a second confirm must send SettingMassageSide 1 and close the screen.
 */
package com.rensadex.intelligence.ui.connect

import android.view.View
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class MassageAreaActivityTest : AppTest() {

    /**
     * One bed per test class under model MS500, unplugged again by the After hook.
     */
    private val bed = ChairPlayer.bed("MS500", "C0:00:00:00:05:09")

    @After
    fun disconnect() {
        unplug(bed)
    }

    @Test
    fun pickedAreaGoesToThePoweredBed() {
        connectAsTheApp(bed, "MS500")
        val act = Robolectric.buildActivity(MassageAreaActivity::class.java).setup().get() // as bed settings open it
        act.findViewById<View>(R.id.v_range_left).performClick()
        assertTrue(act.findViewById<View>(R.id.iv_range_left).isSelected)
        // The bed starts with power off, so this confirm is refused and nothing is sent.
        act.findViewById<View>(R.id.tv_sure).performClick() // the bed is off
        assertEquals("Turn the power on before operating", latestToast())
        assertFalse(act.isFinishing)

        bed.status[6] = 4 // switched on at the bed
        // The app has to read the changed status into BedState first; a click before that would be
        // refused again.
        waitFor { BedState.get().powerSwitch.value == true }
        act.findViewById<View>(R.id.tv_sure).performClick()
        // The left area goes out as SettingMassageSide with value 1.
        waitFor { bed.received.contains("SettingMassageSide" to 1) }
        assertTrue(act.isFinishing)
    }
}
