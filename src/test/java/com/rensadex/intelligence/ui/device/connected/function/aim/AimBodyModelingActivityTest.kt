/*
 * Tests the AIM body-modeling flow against an A70Max simulated by ChairPlayer. The chair's apply
 * lambda maps key commands onto status bytes, and its answer hook serves the AIM info (0x2008) and
 * user data (0x0253) commands, with step read live from the test. The test opens the settings from
 * the operate page and starts AIM from there. It drives the detection by writing status bytes and
 * step, saves, and then delivers the activity result back to settings. Settings is then checked
 * for reading the data back and storing it on the server.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.function.SettingActivity
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.StandardOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.bodyStore
import java.util.concurrent.TimeUnit

class AimBodyModelingActivityTest : AppTest() {

    /** Test step the chair reports on its AIM info command (0x2008). */
    private var step = 0

    /** An A70Max: SettingAIMCMD 1 enters AIM mode (running), 3 saves and leaves it. */
    private val chair = ChairPlayer("A70Max", "C0:00:00:00:70:01", "Standard.json", 0x2001, 2, 122) { status, property, value ->
        when {
            // Byte 24 takes 3 on and 0 off. AIM start writes 2 there and sets bit 0x20 of byte 65,
            // which saving clears again.
            property == "ChairSwitch" -> status[24] = if (value == 1) 3 else 0
            property == "SettingAIMCMD" && value == 1 -> { status[24] = 2; status[65] = status[65] or 0x20 }
            property == "SettingAIMCMD" && value == 3 -> status[65] = status[65] and 0x20.inv()
        }
    }.apply {
        // The target board is ignored; both replies are framed as coming from board 1.
        answer = { _, cmd, _ ->
            when (cmd) {
                // The step sits at data index 4 of the eight-byte reply.
                0x2008 -> listOf(reply(1, cmd, listOf(0, 0, 0, 0, step, 0, 0, 0)))
                // The user's AIM data: program 3 and 30 minutes left.
                0x0253 -> listOf(reply(1, cmd, List(40) { if (it == 31) 3 else if (it == 36) 30 else 0 }))
                else -> emptyList()
            }
        }
    }

    /**
     * Looks through the top-level fragments and one level of their child fragments only, and
     * returns the first of the given type.
     */
    private fun <T> shown(activity: FragmentActivity, type: Class<T>): T? =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance(type).firstOrNull()

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        BleManager.getInstance().removeDevice(chair)
        // One second of looper time lets delayed disconnect work run before the singletons are
        // reset.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        resetDeviceState()
    }

    @Test
    fun oneBodyScanReachesItsResultAndIsSaved() {
        signIn("13900000070")
        connectAsTheApp(chair, "A70Max")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(main, StandardOperateFragment::class.java)?.view != null }
        // Settings are opened only once ChairState reports the chair on.
        waitFor { ChairState.get().isChairOn.value == true }
        shown(main, StandardOperateFragment::class.java)!!.requireView().findViewById<View>(R.id.con_setting).performClick()
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // (The operate page holds the AIM tap's 3 s debounce key as it opens.) The AIM item switches the chair to user 9 and starts modeling; the chair's AIM mode opens the body detection.
        while (shadowOf(setting).nextStartedActivityForResult != null) Unit
        // Three seconds of looper time let the operate page's debounce key expire before the tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        setting.findViewById<View>(R.id.cl_aim).performClick()
        waitFor { shadowOf(setting).peekNextStartedActivityForResult() != null }
        // The user switch must be received before the AIM command, in that order.
        assertEquals(listOf("SettingKeyUser" to 9, "SettingAIMCMD" to 1), chair.received.takeLast(2))
        val request = shadowOf(setting).nextStartedActivityForResult.intent
        val controller = Robolectric.buildActivity(AimBodyModelingActivity::class.java, request).setup()
        val aim = controller.get()
        waitFor { shown(aim, AimBodyDetectFragment::class.java)?.view != null }

        // Shoulders found (status byte 27 bit 3), test step 5: the result page; saving sends SettingAIMCMD 3.
        chair.status[27] = 0x08
        waitFor { ChairState.get().shdIsOk.value == 1 }
        step = 5
        waitFor { shown(aim, AimResultFragment::class.java)?.view != null }
        shown(aim, AimResultFragment::class.java)!!.requireView().findViewById<View>(R.id.tv_save).performClick()
        waitFor { aim.isFinishing }
        assertEquals("SettingAIMCMD" to 3, chair.received.last())

        // The settings page reads the user's data back from the chair and saves it to the server.
        controller.pause().stop().destroy()
        shadowOf(setting).receiveResult(request, shadowOf(aim).resultCode, shadowOf(aim).resultIntent)
        waitFor { server.bodyStore.aim["13900000070"]?.get("A70Max") != null }
        // Matches bytes 31 to 36 of the 0x0253 answer: 3, four zeros and 30.
        assertEquals("3,0,0,0,0,30", server.bodyStore.aim["13900000070"]!!["A70Max"])
        waitFor { latestToast() == "保存成功" }
    }
}
