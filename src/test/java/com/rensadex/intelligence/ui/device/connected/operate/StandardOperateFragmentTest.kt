package com.rensadex.intelligence.ui.device.connected.operate

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class StandardOperateFragmentTest : AppTest() {

    private val chair = StandardChairPlayer("A39")

    /** Connects the chair as the app's connect screens do (Ble.connect, then initDevice and state 2). */
    private fun connect(title: String) {
        BleManager.getInstance().addDevice(chair)
        val device = SupportDevice.support.first { it.title == title }
        Single.get().connectDevice = device
        val bleDevice = BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(chair.mac), chair.name, chair.mac, -60, null)
        var connected = false
        Ble.get().connect(BluetoothItem(bleDevice = bleDevice), {}, { throw AssertionError(it.toString()) }, {
            device.mac = chair.mac
            device.initDevice()
            DeviceConnectManagerUtil.bleConnectValue = 2
            connected = true
        }, true, device as com.rensadex.module.device.base.BleDevice)
        waitFor { connected }
    }

    private fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun operatePage(activity: FragmentActivity): StandardOperateFragment? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StandardOperateFragment>().firstOrNull()

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        BleManager.getInstance().removeDevice(chair)
        ShadowLooper.idleMainLooper()
        resetDeviceState()
    }

    @Test
    fun startAProgramAndChangeTheStrength() {
        connect("A39")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { operatePage(activity)?.view != null }
        val page = operatePage(activity)!!
        // Connecting switched the chair on; the play button starts the first auto program.
        waitFor { ChairState.get().isChairOn.value == true }
        page.requireView().findViewById<View>(R.id.btn_pro_play).performClick()
        waitFor { ChairState.get().programAuto.value == 1 }
        waitFor { page.requireView().findViewById<TextView>(R.id.adjust_time).text.toString() == "20:00" }
        assertTrue(chair.received.contains("ProgramAuto" to 1))

        // The strength option opens its dialog; a gear button sends SettingStrength3D and lights up
        // once the chair reports the new strength.
        val strength = views(page.requireView()).filterIsInstance<TextView>().first { it.text == "力度调节" }
        ((strength.parent as ViewGroup).getChildAt(0)).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("力度调节")?.view != null }
        val dialog: Fragment = activity.supportFragmentManager.findFragmentByTag("力度调节")!!
        waitFor { views(dialog.requireView()).any { it is TextView && it.text == "3" } }
        val gear = views(dialog.requireView()).filterIsInstance<TextView>().first { it.text == "3" }
        gear.performClick()
        waitFor { ChairState.get().autoIntensity.value == 3 }
        waitFor { gear.isSelected }
        assertEquals("SettingStrength3D" to 3, chair.received.last())
    }
}
