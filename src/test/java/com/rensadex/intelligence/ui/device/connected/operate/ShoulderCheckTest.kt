package com.rensadex.intelligence.ui.device.connected.operate

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.shoulder.ShoulderCheckActivity
import com.rensadex.intelligence.ui.device.connected.operate.shoulder.ShoulderCheckAdjustBodyFragment
import com.rensadex.intelligence.ui.device.connected.operate.shoulder.ShoulderCheckCoreMoveFragment
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The chair's shoulder check (status byte 27: 1 scanning, 2 adjustable) as the device page shows it. */
class ShoulderCheckTest : AppTest() {

    private var chair: ChairPlayer? = null

    /** A standard chair that ends its shoulder check on ShoulderAdjustSkip or SettingAIMCMD 5. */
    private fun connect(title: String, mac: String): ChairPlayer {
        val player = ChairPlayer(title, mac, "Standard.json", 0x2001, 2, 122) { status, property, _ ->
            when (property) {
                "ChairSwitch" -> status[24] = 3
                "ShoulderAdjustSkip", "SettingAIMCMD" -> status[27] = 0
            }
        }
        chair = player
        connectAsTheApp(player, title)
        return player
    }

    private fun <T> shown(activity: FragmentActivity, type: Class<T>): T? =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance(type).firstOrNull()

    private fun hold(button: View) {
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        chair?.let { BleManager.getInstance().removeDevice(it) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        resetDeviceState()
    }

    @Test
    fun theShoulderPageMovesTheRollersAndSkipReturnsToTheOperatePage() {
        val chair = connect("A39", "C0:00:00:00:27:39")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(main, StandardOperateFragment::class.java)?.view != null }
        chair.status[27] = 2
        waitFor { shown(main, ShoulderCheckFragment::class.java)?.view != null }
        val page = shown(main, ShoulderCheckFragment::class.java)!!.requireView()
        waitFor { page.findViewById<View>(R.id.btn_adjust_skip).visibility == View.VISIBLE }
        assertEquals("可手动调节位置", page.findViewById<TextView>(R.id.check_progress_title).text.toString())

        hold(page.findViewById(R.id.btn_adjust_up))
        waitFor { chair.received.takeLast(2) == listOf("SettingMotorControl" to 1, "SettingMotorControl" to 0) }
        page.findViewById<View>(R.id.btn_adjust_skip).performClick()
        waitFor { shown(main, StandardOperateFragment::class.java)?.view != null }
        assertEquals("ShoulderAdjustSkip" to 0, chair.received.last())
    }

    /** The operate page starts the shoulder check once the chair starts scanning (status 27 = 1). */
    private fun startShoulderCheck(chair: ChairPlayer): ActivityController<ShoulderCheckActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(main, StandardOperateFragment::class.java)?.view != null }
        while (shadowOf(main).nextStartedActivity != null) Unit
        chair.status[27] = 1
        waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == ShoulderCheckActivity::class.java.name }
        return Robolectric.buildActivity(ShoulderCheckActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun aChairWithFootAdjustShowsTheCoreMoveThenTheShoulderStep() {
        val chair = connect("A70Plus2.0", "C0:00:00:00:27:70")
        val check = startShoulderCheck(chair).get()
        waitFor { shown(check, ShoulderCheckCoreMoveFragment::class.java)?.view != null }

        chair.status[27] = 2
        waitFor { shown(check, ShoulderCheckAdjustBodyFragment::class.java)?.view != null }
        val step = shown(check, ShoulderCheckAdjustBodyFragment::class.java)!!.requireView()
        waitFor { step.findViewById<View>(R.id.btn_adjust_up).isEnabled }
        hold(step.findViewById(R.id.btn_adjust_up))
        waitFor { chair.received.takeLast(2) == listOf("SettingMotorControl" to 1, "SettingMotorControl" to 0) }
        step.findViewById<View>(R.id.tv_shoulder_item_sure).performClick()
        waitFor { check.isFinishing }
        assertEquals("SettingAIMCMD" to 5, chair.received.last())
    }

    @Test
    fun aHeldAdjustStopsWhenTheChairLeavesTheShoulderStep() {
        val chair = connect("A70Plus2.0", "C0:00:00:00:27:71")
        val check = startShoulderCheck(chair).get()
        chair.status[27] = 2
        waitFor { shown(check, ShoulderCheckAdjustBodyFragment::class.java)?.view != null }
        val up = shown(check, ShoulderCheckAdjustBodyFragment::class.java)!!.requireView().findViewById<View>(R.id.btn_adjust_up)
        waitFor { up.isEnabled }
        val now = SystemClock.uptimeMillis()
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor { up.isPressed && chair.received.lastOrNull() == ("SettingMotorControl" to 1) }
        // The chair scans again while the finger is still down; the finger is lifted afterwards.
        chair.status[27] = 1
        waitFor { !up.isEnabled }
        up.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor { chair.received.lastOrNull() == ("SettingMotorControl" to 0) }
    }

    @Test
    fun aRecreatedShoulderStepKeepsItsTip() {
        val chair = connect("A70Plus2.0", "C0:00:00:00:27:72")
        val check = startShoulderCheck(chair)
        chair.status[27] = 2
        waitFor { shown(check.get(), ShoulderCheckAdjustBodyFragment::class.java)?.view != null }
        // the system re-creates the screen from its saved state, as after a rotation
        check.recreate()
        waitFor { shown(check.get(), ShoulderCheckAdjustBodyFragment::class.java)?.view != null }
        val step = shown(check.get(), ShoulderCheckAdjustBodyFragment::class.java)!!.requireView()
        assertEquals("肩部位置确认 | ", step.findViewById<TextView>(R.id.tv_function_tip).text.toString())
    }

    @Test
    fun curveSweepShowsTheWalkLayerThenLetsTheUserFinish() {
        val chair = connect("A60Pro", "C0:00:00:00:27:60")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(main, StandardOperateFragment::class.java)?.view != null }
        chair.status[8] = 50
        chair.status[27] = 1
        waitFor { shown(main, CurveSweepFragment::class.java)?.view != null }
        val page = shown(main, CurveSweepFragment::class.java)!!.requireView()
        val layers = page.findViewById<android.view.ViewGroup>(R.id.fl_movement_walk)
        waitFor { layers.getChildAt(8).visibility == View.VISIBLE }
        assertEquals(1, (0 until layers.childCount).count { layers.getChildAt(it).visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.btn_done).visibility)

        chair.status[27] = 2
        waitFor { page.findViewById<View>(R.id.btn_done).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.btn_done).performClick()
        waitFor { chair.received.lastOrNull() == ("ShoulderAdjustSkip" to 0) }
        waitFor { shown(main, StandardOperateFragment::class.java)?.view != null }
    }
}
