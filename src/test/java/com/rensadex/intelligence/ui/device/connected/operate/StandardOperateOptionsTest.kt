/*
 * Drives the standard operate page's option sheets against a scripted chair and checks both
 * directions: a tap on a gear must send the matching setting, and the chair's reported status must
 * decide which gear is lit. Each test calls operatePage first. It connects the chair, starts
 * MainActivity and waits until the operate fragment has a view and ChairState reports the chair
 * on. The activity field is set only at that point. Sheets are found by tag, in either the page's
 * child fragment manager or the activity's, and their buttons are found by text through a
 * recursive walk of the view tree. The chair field is unplugged after every test, so a test that
 * swaps it must do so before connecting.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The A70Max's option sheets: zero gravity in its attitude sheet, volume and light in its atmosphere sheet, its speed sheet; the A36Smart's foot air sheet. */
class StandardOperateOptionsTest : AppTest() {

    /**
     * A var so a test can swap in another model before connecting; the After method unplugs
     * whichever chair this holds when the test ends.
     */
    private var chair = ChairPlayer.standard("A70Max", "C0:00:00:12:00:70")
    private lateinit var activity: FragmentActivity

    /**
     * Lists a view and all its descendants depth first, parent before children, so searches by
     * text or type cover the whole sheet.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Collects every fragment reachable from fm, each followed by its own nested child fragments,
     * so the operate page is found however deep it sits.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun operatePage(title: String = "A70Max"): StandardOperateFragment {
        connectAsTheApp(chair, title)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { all(activity.supportFragmentManager).any { it is StandardOperateFragment && it.view != null } }
        waitFor { ChairState.get().isChairOn.value == true }
        return all(activity.supportFragmentManager).filterIsInstance<StandardOperateFragment>().first { it.view != null }
    }

    /** The option's button above its title. */
    private fun option(page: Fragment, title: String): View =
        (views(page.requireView()).filterIsInstance<TextView>().first { it.text == title }.parent as ViewGroup).getChildAt(0)

    /**
     * Waits until a Button with exactly this text exists under sheet, so a sheet still building
     * its gears is not searched too early.
     */
    private fun button(sheet: View, text: String): Button {
        waitFor { views(sheet).any { it is Button && it.text == text } }
        return views(sheet).filterIsInstance<Button>().first { it.text == text }
    }

    @After
    fun disconnect() {
        unplug(chair)
    }

    @Test
    fun zeroGravityInTheAttitudeSheet() {
        val page = operatePage()
        option(page, "姿态调节").performClick()
        // The attitude sheet lives in the page's own child fragment manager, while the atmosphere
        // and speed sheets below are looked up in the activity's fragment manager under their
        // titles.
        waitFor { page.childFragmentManager.findFragmentByTag("attitude")?.view != null }
        val sheet = page.childFragmentManager.findFragmentByTag("attitude")!!.requireView()
        val gear = button(sheet, "零重力1")
        // The gears send only on a finger's pressed click; the chair's reported angle lights one.
        gear.isPressed = true
        gear.performClick()
        waitFor { gear.isSelected }
        assertEquals("SettingZeroGravity" to 1, chair.received.last())
        // Lighting a gear must also clear the sheet's off button.
        assertFalse(button(sheet, "关").isSelected)
    }

    @Test
    fun volumeAndLightInTheAtmosphereSheet() {
        val page = operatePage()
        option(page, "氛围调节").performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("氛围调节")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("氛围调节")!!.requireView()
        val middle = button(sheet, "中")
        middle.performClick()
        waitFor { middle.isSelected }
        assertEquals("SettingVolume" to 8, chair.received.last())
        // An odd volume set on the chair itself lights the next even step.
        chair.status[108] = 3
        waitFor { button(sheet, "低").isSelected && !middle.isSelected }

        val on = button(sheet, "开")
        on.performClick()
        waitFor { on.isSelected }
        assertEquals("SettingRgb" to 1, chair.received.last())
        assertFalse(button(sheet, "关").isSelected)
    }

    @Test
    fun unselectedGearsInTheAtmosphereSheetUseTheTitleColour() {
        val page = operatePage()
        option(page, "氛围调节").performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("氛围调节")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("氛围调节")!!.requireView()
        val titleColour = activity.getColor(R.color.text_color_title)
        // An empty state set reads the colour a button shows when it is neither selected nor
        // pressed.
        assertEquals(titleColour, button(sheet, "中").textColors.getColorForState(intArrayOf(), 0))
        assertEquals(titleColour, button(sheet, "关").textColors.getColorForState(intArrayOf(), 0))
    }

    @Test
    fun speedSheetNeedsAProgramAndSetsEveryArea() {
        val page = operatePage()
        val speed = option(page, "速度调节")
        // The speed option is disabled until a program plays; tapping play is what enables it.
        assertFalse(speed.isEnabled)
        page.requireView().findViewById<View>(R.id.btn_pro_play).performClick()
        waitFor { speed.isEnabled }
        // The program runs every area at speed 1.
        chair.status[120] = 0x48
        chair.status[121] = 0x12
        speed.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("速度调节")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("速度调节")!!.requireView()
        waitFor { button(sheet, "1").isSelected }
        val fast = button(sheet, "3")
        fast.performClick()
        waitFor { fast.isSelected }
        assertEquals("SettingMassageSpeedAreaAll" to 3, chair.received.last())
        // Setting every area also updates ChairState's hip level to the same speed, 3 here.
        assertEquals(3, ChairState.get().liveDataSteMsgHipLevel.value)
    }

    @Test
    fun footAirSheetSendsItsMode() {
        chair = ChairPlayer.standard("A36Smart", "C0:00:00:12:00:36")
        val page = operatePage("A36Smart")
        option(page, "足部气囊").performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("footAir")?.view != null }
        val sheet = page.childFragmentManager.findFragmentByTag("footAir")!!.requireView()
        assertEquals("足部气囊", sheet.findViewById<TextView>(R.id.bottom_title).text.toString())
        button(sheet, "模式2").performClick()
        // Checked with contains rather than last, so other frames sent after the mode do not fail
        // the test.
        waitFor { chair.received.contains("SettingFootAir" to 2) }
    }
}
