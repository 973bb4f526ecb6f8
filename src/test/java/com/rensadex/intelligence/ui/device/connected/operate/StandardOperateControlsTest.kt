package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The A39's controls besides programs and heat: sleep mode, the pinch guard, the resetting page, strength, the air sheet's foot roller. */
class StandardOperateControlsTest : AppTest() {

    private val chair = ChairPlayer.standard("A39", "C0:00:00:11:00:39")
    private lateinit var activity: FragmentActivity

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shown(): T? = all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /** Connects the chair, opens the device tab and waits until the chair is on. */
    private fun operatePage(player: ChairPlayer = chair, title: String = "A39"): StandardOperateFragment {
        connectAsTheApp(player, title)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown<StandardOperateFragment>() != null }
        waitFor { ChairState.get().isChairOn.value == true }
        return shown()!!
    }

    /** A finger's tap: the view is pressed while it clicks (the switches act only on pressed clicks). */
    private fun tap(v: View) {
        v.isPressed = true
        v.performClick()
        v.isPressed = false
    }

    private fun sleepRow(page: StandardOperateFragment): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rc_other_fun)
        waitFor { list.childCount > 0 }
        return list.getChildAt(0)
    }

    @After
    fun disconnect() {
        unplug(chair)
    }

    @Test
    fun sleepModeSwitchAndHint() {
        val page = operatePage()
        val row = sleepRow(page)
        assertEquals("睡眠模式", row.findViewById<TextView>(R.id.function_title).text)
        val switch = row.findViewById<CompoundButton>(R.id.function_action_switch)
        val content = row.findViewById<TextView>(R.id.tv_content)
        // The A39 reports sleep mode 0, which the row shows as on: the chair keeps the massage posture.
        waitFor { switch.isChecked && content.text == "维持按摩姿态" }

        tap(switch)
        waitFor { content.text == "静坐" }
        assertEquals("Sleep" to 1, chair.received.last())
        assertFalse(switch.isChecked)

        tap(switch)
        waitFor { content.text == "维持按摩姿态" }
        assertEquals("Sleep" to 0, chair.received.last())
        assertEquals(page.getString(R.string.tip_sleep_mode_on), latestToast())

        // The row's tip icon shows the hint for three seconds.
        val hint = page.requireView().findViewById<View>(R.id.tv_tips)
        row.findViewById<View>(R.id.iv_tips).performClick()
        assertEquals(View.VISIBLE, hint.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, hint.visibility)
    }

    @Test
    fun reorderedRowsFollowOnlyTheirOwnState() {
        // The RT8900AI lists perfume, then sleep; it is on, its sleep mode off.
        val rt = ChairPlayer.standard("RT8900AI", "C0:00:00:11:89:00").apply { status[24] = 3; status[101] = 0x10 }
        try {
            val list = operatePage(rt, "RT8900AI").requireView().findViewById<RecyclerView>(R.id.rc_other_fun)
            waitFor { list.childCount == 2 }
            // The data turns round: the row that showed sleep is bound to perfume.
            (list.adapter as com.rensadex.intelligence.ui.adapter.ChairConMoreAdapter).data.reverse()
            list.adapter!!.notifyDataSetChanged()
            waitFor { list.getChildAt(0).findViewById<TextView>(R.id.function_title).text == "睡眠模式" }
            // The chair's own remote turns sleep on: only the sleep row shows it.
            rt.status[101] = 0
            waitFor { list.getChildAt(0).findViewById<CompoundButton>(R.id.function_action_switch).isChecked }
            assertEquals("香氛开关", list.getChildAt(1).findViewById<TextView>(R.id.function_title).text)
            assertFalse(list.getChildAt(1).findViewById<CompoundButton>(R.id.function_action_switch).isChecked)
        } finally {
            unplug(rt)
        }
    }

    @Test
    fun pinchGuardDialog() {
        val page = operatePage()
        // Something is caught behind the back: the chair pauses and sets its guard bit.
        chair.status[24] = chair.status[24] or 0x20
        chair.status[14] = 0x01
        waitFor { page.childFragmentManager.findFragmentByTag("pinch")?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag("pinch")!!
        val title = dialog.requireView().findViewById<TextView>(R.id.title)
        val sure = dialog.requireView().findViewById<View>(R.id.bottom_sure)
        assertEquals("异物感应", title.text.toString())
        assertEquals(View.GONE, sure.visibility)

        // Once it is removed the dialog offers to go on; going on resumes the chair.
        chair.status[14] = 0
        waitFor { title.text.toString() == "异物已移除" && sure.visibility == View.VISIBLE }
        sure.performClick()
        waitFor { ChairState.get().chairPause.value == 0 }
        assertEquals("ChairPause" to 0, chair.received.last())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun resettingPageStopsTheChair() {
        operatePage()
        // Running state 1: the chair returns to its rest position, the device tab shows the resetting page.
        chair.status[24] = 1
        waitFor { shown<ResettingFragment>() != null }
        shown<ResettingFragment>()!!.requireView().findViewById<View>(R.id.stop).performClick()
        waitFor { shown<StandardOperateFragment>() != null }
        assertEquals("ChairSwitch" to 0, chair.received.last())
        assertEquals(false, ChairState.get().isChairOn.value)
    }

    @Test
    fun strengthNeedsAProgramAndPauseLocksTheControls() {
        val page = operatePage()
        val strength = views(page.requireView()).filterIsInstance<TextView>().first { it.text == "力度调节" }
        val button = (strength.parent as ViewGroup).getChildAt(0)
        // Strength sets the auto program's intensity: off while no program runs.
        assertFalse(button.isEnabled)
        page.requireView().findViewById<View>(R.id.btn_pro_play).performClick()
        waitFor { button.isEnabled }

        // Paused (from the chair's own remote): the sleep switch is locked under its mask, and a
        // command still sent is answered with the page's notice.
        val row = sleepRow(page)
        chair.status[24] = chair.status[24] or 0x20
        waitFor { !row.findViewById<View>(R.id.function_action_switch).isEnabled }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.v_switch_mask).visibility)
        button.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("力度调节")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("力度调节")!!
        waitFor { views(dialog.requireView()).any { it is TextView && it.text == "2" } }
        views(dialog.requireView()).filterIsInstance<TextView>().first { it.text == "2" }.performClick()
        waitFor { latestToast() == "按摩暂停中，无法操作" }
        waitFor { chair.received.contains("SettingStrength3D" to 2) }
    }

    @Test
    fun airSheetSetsTheFootRollerSpeed() {
        val page = operatePage()
        val air = views(page.requireView()).filterIsInstance<TextView>().first { it.text == "气压调节" }
        (air.parent as ViewGroup).getChildAt(0).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("air")?.view != null }
        // A39 is a long-air chair: the sheet's roller row holds its speeds.
        val middle = views(page.childFragmentManager.findFragmentByTag("air")!!.requireView()).first { it is Button && it.text == "中" }
        tap(middle)
        waitFor { middle.isSelected }
        assertEquals("SettingSpeedWheel" to 2, chair.received.last())
    }
}
