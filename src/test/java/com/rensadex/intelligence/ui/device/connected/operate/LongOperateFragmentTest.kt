/*
 * Tests the long chair operate page against an A60 ChairPlayer that records every property it
 * receives as name-value pairs. openPage connects as the app, builds MainActivity, waits for the
 * nested LongOperateFragment, and waits for the chair to be on. It clicks the page's switch only
 * for models other than A60. Each test finds controls by visible text through a recursive view
 * walk, opens child dialogs by fragment tag, and clicks inside them. It waits for ChairState to
 * reflect the change before checking the last keys the chair received. The @After method unplugs
 * the chair.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class LongOperateFragmentTest : AppTest() {

    private val chair = ChairPlayer.long("A60")

    /**
     * Depth-first with the parent before its children, so first { } returns the outermost match in
     * layout order; a view with no children gives a one-element list.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The nearest view, [v] or an ancestor, that takes clicks. */
    private fun clickable(v: View): View = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }

    /**
     * The whole text must match exactly, so a label with extra characters is not found and the
     * call throws.
     */
    private fun text(root: View, text: String): View = views(root).first { it is TextView && it.text.toString() == text }

    private fun openPage(title: String = "A60"): Pair<FragmentActivity, LongOperateFragment> {
        connectAsTheApp(chair, title)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A lambda rather than a value, because the fragment is not attached yet right after
        // setup; every call searches again.
        val page = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LongOperateFragment>().firstOrNull() }
        waitFor { page()?.view != null }
        // A60 supports upgrades, so setting it up switched it on; another model is switched on from the page.
        if (title != "A60") page()!!.requireView().findViewById<View>(R.id.device_switch).performClick()
        // Both paths meet here, so callers always get a page whose chair ChairState reports as on.
        waitFor { ChairState.get().isChairOn.value == true }
        return activity to page()!!
    }

    @After
    fun disconnect() {
        unplug(chair)
    }

    @Test
    fun playStartsTheFirstProgram() {
        val (_, page) = openPage()
        page.requireView().findViewById<View>(R.id.btn_pro_play).performClick()
        waitFor { ChairState.get().programAuto.value == 1 }
        waitFor { page.requireView().findViewById<TextView>(R.id.adjust_time).text.toString() == "20:00" }
        // This is an exact list: ChairSwitch 1 still goes out first, even though openPage already
        // waited for the chair to be on, and then program 1 follows.
        assertEquals(listOf("ChairSwitch" to 1, "ProgramAuto" to 1), chair.received)
    }

    @Test
    fun heatTimeAndStopDialogsSendTheirKeys() {
        val (_, page) = openPage()
        val root = page.requireView()
        // Heat option -> its dialog's "高" gear for the back.
        clickable(text(root, "加热调节").let { (it.parent as ViewGroup).getChildAt(0) }).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("heat")?.view != null }
        clickable(text(page.childFragmentManager.findFragmentByTag("heat")!!.requireView(), "高")).performClick()
        // Waiting on ChairState first lets the round trip finish, so received.last() is read only
        // after the heat key has arrived.
        waitFor { ChairState.get().settingHeatBack.value == 3 }
        assertEquals("SettingHeatBack" to 3, chair.received.last())

        // The time shown opens the time dialog; 10 minutes comes back as the remaining time.
        root.findViewById<View>(R.id.adjust_time).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("time")?.view != null }
        clickable(text(page.childFragmentManager.findFragmentByTag("time")!!.requireView(), "10分钟")).performClick()
        waitFor { root.findViewById<TextView>(R.id.adjust_time).text.toString() == "10:00" }
        assertEquals("SettingMassageTime" to 10, chair.received.last())

        // Pausing a running massage asks first; confirming pauses the chair.
        root.findViewById<View>(R.id.play_or_pause).performClick()
        // Idling runs the posted dialog show, so getLatestDialog returns the stop dialog rather
        // than an older one.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_stop_ok).performClick()
        waitFor { ChairState.get().chairPause.value == 1 }
        assertEquals("ChairPause" to 1, chair.received.last())
    }

    @Test
    fun yn8010HeatHasOneGearThatTogglesTheBack() {
        val (_, page) = openPage("YN8010")
        clickable(text(page.requireView(), "加热调节").let { (it.parent as ViewGroup).getChildAt(0) }).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("heat")?.view != null }
        val sheet = page.childFragmentManager.findFragmentByTag("heat")!!.requireView()
        val gear = text(sheet, "开")
        // Every Button in the sheet except option_btn must be this single gear, so the YN8010
        // sheet offers no other heat levels.
        assertEquals(listOf(gear), views(sheet).filter { it is Button && it.id != R.id.option_btn })
        clickable(gear).performClick()
        waitFor { ChairState.get().settingHeatBack.value == 1 }
        // Clicking the same gear a second time sends 0, so it toggles between 1 and 0 instead of
        // stepping up.
        clickable(gear).performClick()
        waitFor { ChairState.get().settingHeatBack.value == 0 }
        assertEquals(listOf("SettingHeatBack" to 1, "SettingHeatBack" to 0), chair.received.takeLast(2))
    }
}
