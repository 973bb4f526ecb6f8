package com.rensadex.intelligence.ui.device.connected.function

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.net.NetChair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.addFirmware
import standin.server.netDevices
import standin.server.netUpgrades
import java.util.concurrent.ConcurrentHashMap

/** A Wi-Fi chair's main board upgraded by the IoT cloud: the app sends the release, follows the progress and the chair's restart. */
class WifiUpgradeActivityTest : AppTest() {

    private val mac = "A0:B1:C2:D3:14:05"

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        ShadowLooper.idleMainLooper()
        resetDeviceState()
        netDevices.remove(mac)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Signs in, connects an RT7709 whose main board reports [mainVersion] and opens its upgrade page from the settings. */
    private fun openUpgrade(phone: String, mainVersion: String, mac: String = this.mac): WifiUpgradeActivity {
        signIn(phone)
        server.addFirmware("RT7709", "RT_Main", "1.05", 105, ByteArray(64) { it.toByte() })
        netDevices[mac] = ConcurrentHashMap(mapOf("ChairSwitch" to "0", "ChairStatus" to "0", "ModuleVersion" to """{"main":"$mainVersion","userInterface":"2.00"}"""))
        val device = SupportDevice.support.first { it.title == "RT7709" } as NetChair
        Single.get().connectDevice = device
        device.mac = mac
        device.initIoTDevice(mac)
        DeviceConnectManagerUtil.setWiFiConnectValue(2)

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { views(settings.window.decorView).any { it is TextView && it.text == "固件升级" } }
        var item: View = views(settings.window.decorView).first { it is TextView && it.text == "固件升级" }
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        return Robolectric.buildActivity(WifiUpgradeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    @Test
    fun mainBoardUpgradesThroughTheCloud() {
        val upgrade = openUpgrade("13800001405", "1.02")
        val list = upgrade.findViewById<RecyclerView>(R.id.rc_upgrade)
        val main = { views(list).filterIsInstance<TextView>().firstOrNull { it.id == R.id.version && it.text == "v1.02" }?.parent as View? }
        waitFor(10_000) { main()?.findViewById<TextView>(R.id.action)?.text == "更新" }
        main()!!.findViewById<View>(R.id.action).performClick()

        waitFor(30_000) { upgrade.findViewById<TextView>(R.id.upgrade_hint).text == "升级完成" }
        assertEquals("1.05", netUpgrades[mac]!!["version"])
        assertEquals("RT_Main", netUpgrades[mac]!!["nwm_model"])
        // The version check that follows reads the new release from the chair.
        waitFor { views(list).any { it is TextView && it.text == "v1.05" } }
    }

    @Test
    fun mainBoardReportingAWholeNumberVersionIsOfferedTheUpgrade() {
        val upgrade = openUpgrade("13800001406", "1")
        val list = upgrade.findViewById<RecyclerView>(R.id.rc_upgrade)
        val main = { views(list).filterIsInstance<TextView>().firstOrNull { it.id == R.id.version && it.text == "v1" }?.parent as View? }
        waitFor(10_000) { main()?.findViewById<TextView>(R.id.action)?.text == "更新" }
    }

    @Test
    fun anUpgradeTheCloudDropsEndsInAFailure() {
        val dropped = "A0:B1:C2:D3:14:07"
        val upgrade = openUpgrade("13800001407", "1.02", dropped)
        val list = upgrade.findViewById<RecyclerView>(R.id.rc_upgrade)
        val main = { views(list).filterIsInstance<TextView>().firstOrNull { it.id == R.id.version && it.text == "v1.02" }?.parent as View? }
        waitFor(10_000) { main()?.findViewById<TextView>(R.id.action)?.text == "更新" }
        main()!!.findViewById<View>(R.id.action).performClick()

        // The cloud takes the release, then drops it: the next progress look answers without data.
        waitFor(30_000) { netUpgrades.containsKey(dropped) }
        netUpgrades.remove(dropped)
        waitFor(30_000) { upgrade.findViewById<View>(R.id.progress_view).visibility == View.GONE }
        assertEquals("更新失败!", latestToast())
        netDevices.remove(dropped)
    }
}
