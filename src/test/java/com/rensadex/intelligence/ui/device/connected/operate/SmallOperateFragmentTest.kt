/*
 * Checks that each small device family switches on from SmallOperateFragment, and that two of the
 * page's sheets send keys. switchOn stores the player for cleanup, connects it as the app, presses
 * the page's switch and waits until the page shows 15:00. It then requires that one raw frame the
 * player received equals the bytes given for that family. The K20 test goes on to open the heat
 * sheet by fragment tag, and a second K10 opens the strength stepper.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class SmallOperateFragmentTest : AppTest() {

    private var chair: ChairPlayer? = null

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        chair?.let { BleManager.getInstance().removeDevice(it) }
        ShadowLooper.idleMainLooper()
        resetDeviceState()
    }

    /** Connects [player] as [title], presses the page's switch and waits for the time the device reports. */
    private fun switchOn(player: ChairPlayer, title: String, frame: List<Int>): SmallOperateFragment {
        chair = player
        connectAsTheApp(player, title)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SmallOperateFragment>().firstOrNull() }
        waitFor { page()?.view != null }
        page()!!.requireView().findViewById<View>(R.id.device_switch).performClick()
        waitFor { page()!!.requireView().findViewById<TextView>(R.id.remain_time).text.toString() == "15:00" }
        // Bytes are masked with 0xFF so they compare as 0..255, and any received frame may match,
        // so other frames sent around the switch do not matter.
        assertTrue(player.frames.any { f -> f.map { it.toInt() and 0xFF } == frame })
        return page()!!
    }

    @Test
    fun k10SeriesSwitchesOn() {
        switchOn(ChairPlayer.k10("K10-HiLink"), "K10-HiLink", listOf(0xAA, 0x55, 0x00, 0x03, 0x02, 0x00, 0x00, 0xFC))
    }

    @Test
    fun k20SeriesSwitchesOnAndItsHeatSheetSendsAGear() {
        val page = switchOn(ChairPlayer.k20("K20"), "K20", listOf(0xFE, 0x00, 0x01, 0x02, 0x01))
        page.requireView().findViewById<View>(R.id.adjust_btn_heat).performClick()
        // Idling lets the sheet's transaction commit before the tag lookup; the cast throws if
        // that tag holds a fragment that is not a DialogFragment.
        ShadowLooper.idleMainLooper()
        val sheet = page.childFragmentManager.findFragmentByTag("SmallHeat") as DialogFragment
        assertEquals("加热调节", sheet.requireView().findViewById<TextView>(R.id.dialog_title).text.toString())
        // The third radio child (index 2) is pressed first, as a finger would leave it, and is
        // then expected to send SmallHeat 2 somewhere in received.
        sheet.requireView().findViewById<RadioGroup>(R.id.rg).getChildAt(2).apply { isPressed = true; performClick() }
        waitFor { chair!!.received.contains("SmallHeat" to 2) }
    }

    /** T20 sends its switch key as a toggle; its time is two bytes, high first. */
    @Test
    fun t20SwitchesOn() {
        switchOn(ChairPlayer.t20("T20"), "T20", listOf(0xFE, 0x00, 0x01, 0x01, 0x00))
    }

    /** The strength stepper's "+" sends the next pulse strength, which the device reports back. */
    @Test
    fun strengthStepperRaisesThePulseStrength() {
        // This K10 uses its own mac but expects the same switch frame as k10SeriesSwitchesOn.
        val page = switchOn(ChairPlayer.k10("K10-HiLink", "C0:00:00:00:10:02"), "K10-HiLink", listOf(0xAA, 0x55, 0x00, 0x03, 0x02, 0x00, 0x00, 0xFC))
        page.requireView().findViewById<View>(R.id.adjust_btn_strength).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("PulseStrength")?.view != null }
        val stepper = page.childFragmentManager.findFragmentByTag("PulseStrength")!!.requireView()
        stepper.findViewById<View>(R.id.increase).performClick()
        // The counter shows 1 only after the device reports it, and the last key received must be
        // that same strength.
        waitFor { stepper.findViewById<TextView>(R.id.cd).text.toString() == "1" }
        assertEquals("PulseStrength" to 1, chair!!.received.last())
    }
}
