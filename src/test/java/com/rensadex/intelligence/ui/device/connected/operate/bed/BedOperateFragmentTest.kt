/*
 * Connects a bed as the app would, starts MainActivity and taps the power switch on its operate
 * page. The PowerState 1 frame must reach the bed, BedState must turn on and the switch must be
 * drawn selected.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import android.view.View
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class BedOperateFragmentTest : AppTest() {

    private val bed = ChairPlayer.bed("MS500")

    @After
    fun disconnect() {
        unplug(bed)
    }

    @Test
    fun powerButtonSwitchesTheBedOn() {
        connectAsTheApp(bed, "MS500")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A lambda so each call searches again, because the fragment may not exist yet; only the
        // first level of child fragments is searched.
        val page = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BedOperateFragment>().firstOrNull() }
        waitFor { page()?.view != null }
        val switch = page()!!.requireView().findViewById<View>(R.id.device_switch)
        switch.performClick()
        waitFor { BedState.get().powerSwitch.value == true }
        // Both the state and the switch's selected look are awaited, as each can trail the click.
        waitFor { switch.isSelected }
        assertTrue(bed.received.contains("PowerState" to 1))
    }
}
