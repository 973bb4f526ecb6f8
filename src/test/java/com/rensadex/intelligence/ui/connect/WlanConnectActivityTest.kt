/*
 * Runs the Wi-Fi hand-over on WlanConnectActivity against an ApLinkDevice and the test server.
 * Each test starts logged in, with location granted and the phone on HomeNet; T8 is the connect
 * device. startLink opens ApConfigActivity, follows its started intent to WlanConnectActivity and
 * presses connect. The tests then switch the reported SSID to mimic the user changing networks.
 * They cover a good link, a missing hot spot, the network read after location is turned on, and
 * the cipher round trip.
 */
package com.rensadex.intelligence.ui.connect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.config.v1.AESCrypt
import com.rensadex.intelligence.config.v1.ApLinker
import com.rensadex.intelligence.config.v1.ApLinkServFind
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.dialog.middle.WifiConnectFailDialog
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.net.NetChair
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo
import standin.device.ApLinkDevice
import standin.server.netDevices

class WlanConnectActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    // the Wi-Fi manager the (one per process) AP linker watches
    private val wifi get() = ApLinker::class.java.getDeclaredField("wifiManager")
        .apply { isAccessible = true }.get(ApLinker.getInstance(app)) as WifiManager
    /**
     * Set only by the tests that create one and closed in the After hook.
     */
    private var device: ApLinkDevice? = null

    @Before
    fun logIn() {
        // The same new token goes to the shared preference and to the lib_net token field, so both
        // ways of reading the session see the same user.
        val t = server.login(server.addUser("13900000010")["phone"] as String)
        putSpValue(app, "user_tokenrelease", t)
        token = t
        // The same KEY is handed to the ApLinkDevice below, so the app and the device use one key.
        System.setProperty("rensadex.aplink.key", KEY)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        joinWifi("HomeNet")
        // Sets the gateway reported by the linker's Wi-Fi manager; only that manager is changed,
        // not the app-level one.
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        Single.get().connectDevice = SupportDevice.support.first { it.title == "T8" }
    }

    @After
    fun closeDevice() {
        device?.close()
        // runCatching because the connect device is a NetChair only after a successful link; in
        // the other tests the cast or disconnect may throw.
        runCatching { (Single.get().connectDevice as NetChair).disconnectDevice() }
        ShadowLooper.idleMainLooper() // lets posted states land (a dropped postValue blocks later ones)
    }

    private fun joinWifi(ssid: String) =
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })

    /**
     * Polls ten times per second of the limit: the default 15 gives 150 rounds, each idling the
     * main looper for 100 ms and sleeping 50 ms of real time so background threads move on; the
     * final assert fails with "timed out".
     */
    private fun waitFor(seconds: Int = 15, cond: () -> Boolean) {
        repeat(seconds * 10) {
            if (cond()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue("timed out", cond())
    }

    /** From the AP config page to the connect page, filled in and started. */
    private fun startLink(): WlanConnectActivity {
        // The connect page is built from the intent ApConfigActivity actually starts, so any
        // extras it adds reach WlanConnectActivity.
        val ap = Robolectric.buildActivity(ApConfigActivity::class.java).setup().get()
        ap.findViewById<android.view.View>(R.id.go_setting).performClick()
        val act = Robolectric.buildActivity(WlanConnectActivity::class.java, shadowOf(ap).nextStartedActivity).setup().get()
        act.findViewById<EditText>(R.id.edit_ssid).setText("HomeNet")
        act.findViewById<EditText>(R.id.edit_psw).setText("homepass1")
        // Lets work posted by the text changes finish before the connect button is pressed.
        ShadowLooper.idleMainLooper()
        act.findViewById<android.view.View>(R.id.wifi_connect_btn).performClick()
        return act
    }

    @Test
    fun apLinkHandsOverWifiAndBindsTheChair() {
        // The scan lists a network named RENSADEX_01, which the test later joins as the chair's
        // hot spot.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "RENSADEX_01" }))
        // The device is told the chair's MAC, its model T8 and port 48899; the same MAC is checked
        // on the app and the server below.
        device = ApLinkDevice(KEY, "A0B1C2D3E4F5", "T8", 48899)
        val act = startLink()
        // the app opens the Wi-Fi settings; the user joins the chair's hot spot, later the home network again
        waitFor { shadowOf(act).nextStartedActivity?.action == Settings.ACTION_WIFI_SETTINGS }
        // Joining the hot spot lets the app hand over the home network, after which the device
        // reports restarted.
        joinWifi("RENSADEX_01")
        waitFor { device!!.restarted }
        joinWifi("HomeNet")
        // The page finishes only after the phone is back on HomeNet.
        waitFor { act.isFinishing }
        assertEquals("HomeNet", device!!.ssid)
        assertEquals("homepass1", device!!.password)
        assertEquals("A0B1C2D3E4F5", Single.get().connectDevice.mac)
        // The chair is bound on the server for the user and switched on there.
        waitFor { netDevices["A0B1C2D3E4F5"]?.get("ChairSwitch") == "1" }

        // Next start, the device list offers the bound chair (the user's list on the server) and connects it.
        putSpValue(app, "is_installed", true)
        Robolectric.buildActivity(FlashActivity::class.java).setup()
        val dao = AppDataBase.get(app).connectedDevice()
        // Queries Room on the IO dispatcher because Room refuses queries on the main thread by
        // default.
        waitFor { runBlocking(Dispatchers.IO) { dao.queryOnce() }.any { it.title == "T8" && it.mac == "A0B1C2D3E4F5" } }
        val list = Robolectric.buildActivity(ConnectedDeviceActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_device)
        // Measures and lays out again on every call, so rows bound after the server list arrives
        // are found.
        fun row() = rv.run { measure(0, 0); layout(0, 0, 1080, 2000); findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { row()?.findViewById<TextView>(R.id.title)?.text == "T8" }
        row()!!.findViewById<ViewGroup>(R.id.swipe_content).getChildAt(0).performClick()
        // A value of 2 is what this test takes as connected over Wi-Fi.
        waitFor { DeviceConnectManagerUtil.getWiFiConnectValue() == 2 } // bound again and connected over Wi-Fi
    }

    @Test
    fun linkWithoutChairHotSpotShowsFailDialog() {
        shadowOf(wifi).setScanResults(emptyList())
        val act = startLink()
        // Allows 60 seconds, or 600 polling rounds, because the failure is only reported after the
        // search for the hot spot gives up.
        waitFor(60) { ShadowAlertDialog.getLatestAlertDialog() is WifiConnectFailDialog }
        assertTrue(!act.isFinishing)
    }

    @Test
    fun theNetworkIsReadWhenTheUserComesBackFromTurningLocationOn() {
        // GPS is off at start, so the page sends the user to the location settings instead of
        // reading the network.
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // the phone is on HomeNet (this test's Wi-Fi manager, not the one the AP linker kept)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet") })
        val act = Robolectric.buildActivity(WlanConnectActivity::class.java, Intent()).setup().get()
        val settings = shadowOf(act).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // The user turns location on in the settings and comes back with the back key.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The result comes back as RESULT_CANCELED, as with the back key, and the page must still
        // read the SSID.
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("HomeNet", act.findViewById<EditText>(R.id.edit_ssid).text.toString())
    }

    @Test
    fun apLinkCipherRoundTrip() {
        // Encrypts and decrypts with the same key; the Chinese SSID checks that non-ASCII text
        // survives the round trip.
        AESCrypt.setAESKey(KEY)
        val text = "{\"CID\":30005,\"PL\":{\"SSID\":\"家里的网络\",\"PWD\":\"homepass1\"}}"
        assertEquals(text, ApLinkServFind.decrypt(ApLinkServFind.encrypt(text)))
        AESCrypt.setAESKey("<AP_LINK_AES_KEY>")
        // After the key is replaced by that literal, encrypt is expected to return null instead of
        // ciphertext.
        assertNull(ApLinkServFind.encrypt(text))
    }

    private companion object {
        /**
         * Sixteen characters, the length of an AES-128 key.
         */
        const val KEY = "0123456789abcdef"
    }
}
