/*
 * Starts the app signed in as a user whose server record lists two saved devices: an A39 without a
 * mac and an RT6880 with the chair's mac. The test waits for a card of each on the unconnected
 * device page. Tapping connect on the RT6880 card must connect over BLE to that chair.
 */
package com.rensadex.intelligence.ui.device.unconnected

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.startMain
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.device.StandInChair
import standin.server.BackendServer

class HaveRecordFragmentTest : AppTest() {

    private val chair = StandInChair("RT6880-09", "11:22:33:44:55:09")

    @After
    fun disconnect() {
        unplug(chair)
    }

    @Test
    fun cardsShowSavedDevicesAndOneReconnects() {
        val app = RuntimeEnvironment.getApplication()
        // Location permission, an enabled GPS provider and Bluetooth are set up before the start,
        // and the chair is registered with BleManager, so the reconnect has a device to reach.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        BluetoothAdapter.getDefaultAdapter().enable()
        BleManager.getInstance().addDevice(chair)
        // the user's devices on the server, which the start copies into Room
        @Suppress("UNCHECKED_CAST")
        (server.addUser("13900000052")["device_list"] as MutableList<MutableMap<String, Any?>>).addAll(listOf("A39" to "", "RT6880" to chair.mac).map { (title, mac) ->
            mutableMapOf("title" to title, "show_title" to title, "mac" to mac, "ble_mac" to "", "is_default" to 0, "updated_at" to BackendServer.now())
        })

        val main = startMain("13900000052")
        // Cards sit two levels of child fragments below MainActivity's fragments, and only those
        // with a view count.
        fun cards() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HaveRecordFragment>().filter { it.view != null }
        fun title(card: HaveRecordFragment) = card.requireView().findViewById<TextView>(R.id.chair_type_sn).text.toString()
        waitFor { cards().map(::title).toSet() == setOf("A39", "RT6880") }

        cards().first { title(it) == "RT6880" }.requireView().findViewById<View>(R.id.device_connect).performClick()
        waitFor(15_000) { DeviceConnectManagerUtil.bleConnectValue == 2 }
        assertEquals(chair.mac, Single.get().connectDevice.mac)
        // The connected title is the saved record's RT6880, not the chair's own name.
        assertEquals("RT6880", Single.get().connectDevice.title)
    }
}
