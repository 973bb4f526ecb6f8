package com.rensadex.intelligence.ui.connect

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.lib_ble.Ble
import com.rensadex.lib_ble.BluetoothItem
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.device.StandInChair

class BleConnectActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Chairs added in the current test, removed in dropChairs so later tests' scans do not find
     * them.
     */
    private val chairs = mutableListOf<StandInChair>()

    @Before
    fun logIn() {
        // Registers the user and logs in. The token goes both to preferences and to the in-memory
        // token the network calls use.
        val t = server.login(server.addUser("13900000009")["phone"] as String)
        putSpValue(app, "user_tokenrelease", t)
        token = t
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        BluetoothAdapter.getDefaultAdapter().enable()
        // Selects the RT6880 model, which scan names are matched against.
        Single.get().connectDevice = SupportDevice.support.first { it.title == "RT6880" }
        // The connection state starts at 0. Tests expect 2 after a successful connect and 0 after
        // a refused one.
        DeviceConnectManagerUtil.bleConnectValue = 0
    }

    @After
    fun dropChairs() {
        BleManager.getInstance().disconnectAllDevice()
        chairs.forEach { BleManager.getInstance().removeDevice(it) }
        ShadowLooper.idleMainLooper() // lets posted states land (a dropped postValue blocks later ones)
    }

    private fun chair(name: String, mac: String, accept: Boolean = true) =
        StandInChair(name, mac, accept).also { chairs.add(it); BleManager.getInstance().addDevice(it) }

    /**
     * Advances the looper in 100 ms steps with a 20 ms sleep, up to seconds × 10 tries. It then
     * checks once more, so a timeout fails with "timed out".
     */
    private fun waitFor(seconds: Int = 10, cond: () -> Boolean) {
        repeat(seconds * 10) {
            if (cond()) return ShadowLooper.idleMainLooper() // values posted meanwhile
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue("timed out", cond())
    }

    /**
     * Lays the list out at 1080 by 2000 so view holders exist for
     * findViewHolderForAdapterPosition.
     */
    private fun scanList(act: AppCompatActivity, id: Int): RecyclerView = act.findViewById<RecyclerView>(id).apply {
        measure(0, 0); layout(0, 0, 1080, 2000)
    }

    @Test
    fun scanConnectAndSave() {
        val chair = chair("RT6880-01", "11:22:33:44:55:01")
        val act = Robolectric.buildActivity(BleConnectActivity::class.java).setup().get()
        waitFor { act.findViewById<RecyclerView>(R.id.rc_ble_scan).adapter!!.itemCount == 1 }
        scanList(act, R.id.rc_ble_scan).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(act).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals("11:22:33:44:55:01", Single.get().connectDevice.mac)
        assertEquals(2, DeviceConnectManagerUtil.bleConnectValue)
        // BleManager must report the chair's MAC as connected. The BleDevice built here carries
        // only the name and MAC.
        assertTrue(BleManager.getInstance().isConnected(com.clj.fastble.data.BleDevice(null, "RT6880-01", chair.mac, 0, null)))
        // the operate page saves the connected device (BaseOperateFragment.onViewCreated)
        KoinContextHandler.get().get<DeviceViewModel>().saveDevice()
        val dao = AppDataBase.get(app).connectedDevice()
        // Each read blocks the test thread on the IO dispatcher, which Room's query needs to run
        // off the main thread.
        val rows = { runBlocking(Dispatchers.IO) { dao.queryOnce() } }
        // Saving happens in the background, so the test polls for the row.
        waitFor { rows().any { it.mac == chair.mac } }
        assertEquals("RT6880", rows().first().title)
    }

    @Test
    fun scanListsOnlyTheModelsNames() {
        // Three names, of which the scan must list exactly one for the RT6880 model.
        chair("RT68801", "11:22:33:44:55:02")
        chair("A39", "11:22:33:44:55:03")
        chair("6880", "11:22:33:44:55:04")
        val act = Robolectric.buildActivity(BleConnectActivity::class.java).setup().get()
        // Waits for the scan to end, shown by the button's search label being back and BleManager
        // being idle. It allows 12 s instead of the default 10.
        waitFor(12) { act.findViewById<android.widget.TextView>(R.id.ble_scan).text == "搜索" && BleManager.getInstance().scanSate.name == "STATE_IDLE" }
        assertEquals(1, act.findViewById<RecyclerView>(R.id.rc_ble_scan).adapter!!.itemCount)
    }

    @Test
    fun refusedConnectShowsFailDialog() {
        // accept = false makes this chair refuse the connection.
        chair("RT6880-02", "11:22:33:44:55:05", accept = false)
        val act = Robolectric.buildActivity(BleConnectActivity::class.java).setup().get()
        waitFor { act.findViewById<RecyclerView>(R.id.rc_ble_scan).adapter!!.itemCount == 1 }
        scanList(act, R.id.rc_ble_scan).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { act.supportFragmentManager.findFragmentByTag("connectFail") != null }
        assertEquals(0, DeviceConnectManagerUtil.bleConnectValue)
    }

    @Test
    fun savedDeviceReconnectsByAddress() {
        chair("RT6880-03", "11:22:33:44:55:06")
        runBlocking {
            AppDataBase.get(app).connectedDevice().insertDevice(ConnectedDevice("RT6880", "RT6880", "RT6880", "11:22:33:44:55:06",
                "6880,RT6880", ConnectType.BLUE, "", ProtocolType.NORMAL, System.currentTimeMillis()))
        }
        Ble.get().openBle() // as the device tab does before its device list opens
        val act = Robolectric.buildActivity(ConnectedDeviceActivity::class.java).setup().get()
        // Waits for at least two rows: the saved device and the list's add footer.
        waitFor { act.findViewById<RecyclerView>(R.id.rv_device).adapter!!.itemCount >= 2 }
        val row = scanList(act, R.id.rv_device).findViewHolderForAdapterPosition(0)
        assertNotNull(row)
        // The p view in the device's row starts the reconnect.
        row!!.itemView.findViewById<android.view.View>(R.id.p).performClick()
        waitFor { shadowOf(act).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(2, DeviceConnectManagerUtil.bleConnectValue)
    }

    @Test
    fun aNewConnectionGetsItsOwnNotifyRetries() {
        // Four refused notifies use up the first connection's three retries.
        val player = ChairPlayer.normal("RT6880-04").apply { refuseNotify = 4 }
        BleManager.getInstance().addDevice(player)
        try {
            // A BluetoothItem for the player's address, as a scan result would give it.
            val item = BluetoothItem(bleDevice = com.clj.fastble.data.BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(player.mac), player.name, player.mac, -60, null))
            // A no-op data listener; only the connect callbacks are checked here.
            val listener = object : com.rensadex.lib_ble.callbacks.DataListener {
                override fun onDisconnect(isActive: Boolean, isBleException: Boolean) {}
                override fun refresh(data: ByteArray) {}
            }
            var failed = false
            var connected = false
            // The third lambda records failure and the fourth records success.
            Ble.get().connect(item, {}, { failed = true }, {}, true, listener)
            // Allows 20 s for the first connection to use up its retries and fail.
            waitFor(20) { failed }
            // Only one refusal this time. If the retries had carried over from the first
            // connection, none would be left and this connect would fail.
            player.refuseNotify = 1
            failed = false
            Ble.get().connect(item, {}, { failed = true }, { connected = true }, true, listener)
            waitFor(20) { connected || failed }
            assertTrue(connected)
        } finally {
            BleManager.getInstance().removeDevice(player)
        }
    }
}
