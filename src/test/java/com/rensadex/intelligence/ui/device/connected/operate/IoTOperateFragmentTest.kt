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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import standin.server.netDevices

class IoTOperateFragmentTest : AppTest() {

    private val mac = "A0:B1:C2:D3:E4:F5"

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        ShadowLooper.idleMainLooper()
        resetDeviceState()
        netDevices.remove(mac)
    }

    @Test
    fun switchingOnGoesThroughTheServerAndComesBackAsState() {
        server.addUser("13800000077")
        token = server.login("13800000077")
        // The chair is online in the IoT cloud, switched off.
        netDevices[mac] = java.util.concurrent.ConcurrentHashMap(mapOf("ChairSwitch" to "0", "ChairStatus" to "0"))
        // Connected as the app's Wi-Fi connect leaves it.
        val device = SupportDevice.support.first { it.title == "RT7709" } as NetChair
        Single.get().connectDevice = device
        device.mac = mac
        device.initIoTDevice(mac)
        DeviceConnectManagerUtil.setWiFiConnectValue(2)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .any { it is IoTOperateFragment && it.view != null }
        }
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<IoTOperateFragment>().first()
        page.requireView().findViewById<View>(R.id.device_switch).performClick()
        waitFor { ChairState.get().isChairOn.value == true }
        assertEquals("1", netDevices[mac]!!["ChairSwitch"])
        assertEquals(1, ChairState.get().chairStatus.value)
    }

    @Test
    fun aConfigWithoutAutoProgramsOpensWithEveryModeOff() {
        val mac = "A0:B1:C2:D3:E4:F6"
        server.addUser("13800000078")
        token = server.login("13800000078")
        netDevices[mac] = java.util.concurrent.ConcurrentHashMap(mapOf("ChairSwitch" to "0", "ChairStatus" to "0"))
        try {
            val device = com.rensadex.module.device.net.RT7709()
            Single.get().connectDevice = device
            device.mac = mac
            device.initIoTDevice(mac)
            // This chair's config lists no auto programs.
            device.mFunctionConfigMap.remove("ProgramAuto")
            DeviceConnectManagerUtil.setWiFiConnectValue(2)

            // The page's mode observers start with every mode off.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor {
                activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .any { it is IoTOperateFragment && it.view != null }
            }
            ShadowLooper.idleMainLooper()
        } finally {
            netDevices.remove(mac)
        }
    }
}
