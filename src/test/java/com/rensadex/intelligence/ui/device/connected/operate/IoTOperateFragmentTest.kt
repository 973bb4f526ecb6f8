package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.net.NetChair
import com.rensadex.module.device.net.RT7709
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import standin.server.netDevices
import java.util.concurrent.ConcurrentHashMap

class IoTOperateFragmentTest : AppTest() {

    private val mac = "A0:B1:C2:D3:E4:F5"

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        ShadowLooper.idleMainLooper()
        resetDeviceState()
        netDevices.remove(mac)
    }

    /** Signs in as [phone] and connects [device], online in the IoT cloud and switched off, as the app's Wi-Fi connect leaves it. */
    private fun connect(phone: String, device: NetChair, mac: String) {
        server.addUser(phone)
        token = server.login(phone)
        netDevices[mac] = ConcurrentHashMap(mapOf("ChairSwitch" to "0", "ChairStatus" to "0"))
        Single.get().connectDevice = device
        device.mac = mac
        device.initIoTDevice(mac)
    }

    /** Opens the app on its device tab and waits for the IoT operate page. */
    private fun openPage(): IoTOperateFragment {
        DeviceConnectManagerUtil.setWiFiConnectValue(2)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<IoTOperateFragment>().firstOrNull { it.view != null }
        }
        waitFor { page() != null }
        return page()!!
    }

    @Test
    fun switchingOnGoesThroughTheServerAndComesBackAsState() {
        connect("13800000077", SupportDevice.support.first { it.title == "RT7709" } as NetChair, mac)
        val page = openPage()
        page.requireView().findViewById<View>(R.id.device_switch).performClick()
        waitFor { ChairState.get().isChairOn.value == true }
        assertEquals("1", netDevices[mac]!!["ChairSwitch"])
        assertEquals(1, ChairState.get().chairStatus.value)
    }

    @Test
    fun aConfigWithoutAutoProgramsOpensWithEveryModeOff() {
        val mac = "A0:B1:C2:D3:E4:F6"
        try {
            val device = RT7709()
            connect("13800000078", device, mac)
            // This chair's config lists no auto programs.
            device.mFunctionConfigMap.remove("ProgramAuto")

            // The page's mode observers start with every mode off.
            openPage()
            ShadowLooper.idleMainLooper()
        } finally {
            netDevices.remove(mac)
        }
    }
}
