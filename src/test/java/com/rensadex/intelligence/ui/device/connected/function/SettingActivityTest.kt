/*
 * Drives SettingActivity for an A70Max opened the way the app does. The test connects, waits for
 * the operate fragment in MainActivity, taps its settings button and follows the started intent.
 * One test sets the child lock and then pauses the chair, which disables the switch under a mask.
 * The other lets the chair enter AIM mode, follows the modeling screen's save request, and checks
 * that nothing is stored while the chair is not running.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.function.aim.AimBodyModelingActivity
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.StandardOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.server.bodyStore

class SettingActivityTest : AppTest() {

    /**
     * Kept nullable so the After hook can remove whatever player a test created.
     */
    private var chair: ChairPlayer? = null

    /** An A70Max whose child lock is status byte 101 bit 6 and whose AIM mode is byte 65 bit 5. */
    private fun openSettings(mac: String): Pair<ChairPlayer, SettingActivity> {
        // A child lock value of 1 sets status byte 101 to 1 shl 6, which is 0x40, the value the
        // lock test waits for.
        val player = ChairPlayer("A70Max", mac, "Standard.json", 0x2001, 2, 122) { status, property, value ->
            when (property) {
                "ChairSwitch" -> status[24] = if (value == 1) 3 else 0
                "ChildLockSwitch" -> status[101] = value shl 6
            }
        }
        // Stored before connecting, so the After hook removes the player even when a later step
        // fails.
        chair = player
        connectAsTheApp(player, "A70Max")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The operate fragment sits inside a child fragment manager and its view arrives later, so
        // the test waits for it.
        waitFor { operatePage(main)?.view != null }
        operatePage(main)!!.requireView().findViewById<View>(R.id.con_setting).performClick()
        return player to Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Looks one level down, into each top fragment's child fragments, for the first
     * StandardOperateFragment.
     */
    private fun operatePage(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StandardOperateFragment>().firstOrNull()

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        chair?.let { BleManager.getInstance().removeDevice(it) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        resetDeviceState()
    }

    @Test
    fun theChildLockSwitchLocksTheChair() {
        val (chair, setting) = openSettings("C0:00:00:00:12:01")
        val list = setting.findViewById<RecyclerView>(R.id.rc_setting)
        // Picks the row by its title text, so the test does not depend on the row's position in
        // the list.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.setting_title).text == setting.getString(R.string.child_lock) }
        val switch = row.findViewById<CompoundButton>(R.id.setting_switch)
        // The switch is marked pressed as a finger would leave it, then clicked.
        switch.isPressed = true
        switch.performClick()
        waitFor { chair.received.lastOrNull() == ("ChildLockSwitch" to 1) }
        // Both the chair's byte and the switch's checked state must agree before the test goes on.
        waitFor { chair.status[101] == 0x40 && switch.isChecked }

        // While the chair is paused the switch takes no input.
        chair.status[24] = chair.status[24] or 0x20
        // Setting bit 0x20 of byte 24 is how the test pauses the chair; the switch is then
        // disabled and the mask shown.
        waitFor { !switch.isEnabled }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.v_switch_mask).visibility)
    }

    @Test
    fun aimDataIsSavedOnlyFromARunningChair() {
        signIn("13900000071")
        val (chair, setting) = openSettings("C0:00:00:00:12:02")
        // Only command 0x0253 gets a reply, 40 zeros from target 1; every other command goes
        // unanswered.
        chair.answer = { _, cmd, _ -> if (cmd == 0x0253) listOf(chair.reply(1, cmd, List(40) { 0 })) else emptyList() }
        // The chair enters AIM mode on its own: the settings page opens the modeling screen.
        while (shadowOf(setting).nextStartedActivityForResult != null) Unit
        // Start requests made while opening are drained first, so only the one caused by the AIM
        // bit is checked.
        chair.status[65] = 0x20
        // Peeks, so the request stays queued for the read on the next line.
        waitFor { shadowOf(setting).peekNextStartedActivityForResult() != null }
        val request = shadowOf(setting).nextStartedActivityForResult.intent
        assertEquals(AimBodyModelingActivity::class.java.name, request.component!!.className)

        // It comes back asking for a save; the page blocks back and asks the chair for the user's data,
        // but the chair is on without running (status 1), so the update ends unsaved.
        shadowOf(setting).receiveResult(request, AimBodyModelingActivity.NEED_SAVE_AIM_INFO_CODE,
            Intent().putExtra(AimBodyModelingActivity.NEED_SAVE_AIM_INFO_KEY, true))
        // The mask blocks input while the page waits for the chair's data.
        waitFor { setting.findViewById<View>(R.id.v_mask).visibility == View.VISIBLE }
        // Back is swallowed while the mask is up.
        setting.onBackPressed()
        assertFalse(setting.isFinishing)
        waitFor { setting.findViewById<View>(R.id.v_mask).visibility != View.VISIBLE }
        // The chair was not running, so the server holds no AIM record for the user.
        assertNull(server.bodyStore.aim["13900000071"])
    }
}
