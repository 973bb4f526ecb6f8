/*
 * Exercises the normal chair operate page against an RT6880 ChairPlayer that records both raw
 * frames and property pairs. openPage connects as the app, builds MainActivity and waits for the
 * nested NormalOperateFragment. It does not wait for the chair to be on, so the first play click
 * has to switch the chair on itself. tap opens an adjust option by its label and presses one
 * button inside the tagged dialog. The program test loops over two models, unplugging between
 * them, and clicks every program that the grid's adapter offers.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.TextView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.page.AutoProPageFragment
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class NormalOperateFragmentTest : AppTest() {

    private val chair = ChairPlayer.normal("RT6880")

    @After
    fun disconnect() {
        unplug(chair)
    }

    /**
     * Flattens the tree with the parent first, so first { } finds the outermost match in layout
     * order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun openPage(title: String = "RT6880"): NormalOperateFragment {
        connectAsTheApp(chair, title)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NormalOperateFragment>().firstOrNull() }
        waitFor { page()?.view != null }
        return page()!!
    }

    /** Opens the adjust option titled [option] and taps (a real press) the first dialog button that [button] picks. */
    private fun tap(page: NormalOperateFragment, option: String, tag: String, button: (View) -> Boolean) {
        val label = views(page.requireView()).first { it is TextView && it.text == option }
        (label.parent as ViewGroup).getChildAt(0).performClick()
        // The dialog is looked up by tag in the page's child manager, not the activity's; the wait
        // covers both the commit and the inflation of its view.
        waitFor { page.childFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        // The view is pressed before clicking, as a finger would leave it; first(button) throws if
        // no view in the dialog matches.
        views(dialog).first(button).apply { isPressed = true }.performClick()
    }

    @Test
    fun playSwitchesTheChairOnThenStartsTheFirstProgram() {
        val page = openPage()
        page.requireView().findViewById<View>(R.id.btn_pro_play).performClick()
        // The chair is off: first the switch key, half a second later the program key.
        waitFor { ChairState.get().programAuto.value == 1 }
        waitFor { page.requireView().findViewById<TextView>(R.id.adjust_time).text.toString() == "20:00" }
        // isChairOn is read directly, not waited on, because it must already be true once the
        // program has started.
        assertEquals(true, ChairState.get().isChairOn.value)
        // Exactly two frames, in this order; each byte is masked with 0xFF so signed Kotlin bytes
        // compare as 0..255.
        assertEquals(listOf(listOf(0xF0, 0x83, 0x02, 0x7A, 0xF1), listOf(0xF0, 0x83, 0x08, 0x74, 0xF1)),
            chair.frames.map { f -> f.map { it.toInt() and 0xFF } })
    }

    @Test
    fun attitudeAirAndFootRollerDialogsSendTheirKeys() {
        val page = openPage()
        tap(page, "姿态调节", "attitude") { it is Button && it.text == "零重力1" }
        waitFor { ChairState.get().settingZeroGravity.value == 1 }
        tap(page, "气压调节", "air") { it.id == R.id.btn_air_option } // the first area: the whole body
        // The null-safe first() reads only the first area's flag, and the wait keeps polling while
        // airPorts is still null.
        waitFor { ChairState.get().airPorts.value?.first() == true }
        // The same dialog holds the foot roller's speeds.
        views(page.childFragmentManager.findFragmentByTag("air")!!.requireView()).first { it is Button && it.text == "中" }
            .apply { isPressed = true }.performClick()
        waitFor { ChairState.get().settingSpeedWheel.value == 2 }
        // takeLast(3) ignores keys sent earlier during setup, but these three must arrive in
        // exactly this order.
        assertEquals(listOf("SettingZeroGravity" to 1, "AirBag" to 1, "SettingSpeedWheel" to 2), chair.received.takeLast(3))
    }

    @Test
    fun everyProgramOfferedShowsAsRunning() {
        // RT6039S counts programs 1-6 as auto, the other normal chairs every program but 7 (manual).
        for (title in listOf("RT6880", "RT6039S")) {
            val page = openPage(title)
            page.requireView().findViewById<View>(R.id.btn_pro_play).performClick() // switches the chair on
            waitFor { ChairState.get().programAuto.value == 1 }
            // The program grid sits in an AutoProPageFragment nested in the page, and its
            // adapter's data is the list of programs the model offers.
            val grid = page.childFragmentManager.fragments.filterIsInstance<AutoProPageFragment>().first().requireView().findViewById<GridView>(R.id.gv_auto)
            (grid.adapter as AutoProPageFragment.AutoProgrammerAdapter).data.forEachIndexed { i, program ->
                grid.performItemClick(null, i, i.toLong())
                // Each program must come back with its own value and with isAutoOpen true, so
                // every offered program has to be reported as an auto program.
                waitFor { ChairState.get().programAuto.value == program.value && ChairState.get().isAutoOpen.value == true }
                waitFor { page.requireView().findViewById<TextView>(R.id.running_programmer_name).text.toString() == program.title }
            }
            // Unplugged inside the loop so the next model connects to fresh state; @After unplugs
            // again after the last one.
            unplug(chair)
        }
    }
}
