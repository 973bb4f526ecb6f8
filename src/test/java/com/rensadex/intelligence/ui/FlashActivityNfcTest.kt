package com.rensadex.intelligence.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.intelligence.ui.connect.NfcConnectActivity
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.Single
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.device.StandInChair

class FlashActivityNfcTest : AppTest() {

    @Test
    fun nfcStartOfALoggedInUserConnectsTheTagsChair() {
        val app = RuntimeEnvironment.getApplication()
        // Location permission, the GPS provider and the Bluetooth adapter are all switched on for
        // the BLE scan.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        BluetoothAdapter.getDefaultAdapter().enable()
        // The chair accepts connections and is registered with BleManager, so scans find it.
        val chair = StandInChair("RT6880-11", "11:22:33:44:55:11", true).also { BleManager.getInstance().addDevice(it) }
        // The installed flag and a token from a real server login make the splash take the
        // logged-in path instead of the guide.
        putSpValue(app, "is_installed", true)
        putSpValue(app, "user_tokenrelease", server.login(server.addUser("13900000011")["phone"] as String))
        // Tag has no public constructor, so its hidden createMockTag factory is called by
        // reflection with an id of four bytes, empty technology lists and a zero cookie.
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.javaPrimitiveType)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(), arrayOf<Bundle>(), 0L) as Tag
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", "https://nfc.example/d?model=RT6880"))))
        val act = Robolectric.buildActivity(FlashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Polls up to 100 times, advancing the main looper 100 ms and sleeping 30 ms each time,
        // until the splash starts its next screen.
        repeat(100) {
            if (next == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(30)
                next = shadowOf(act).nextStartedActivity
            }
        }
        assertEquals(NfcConnectActivity::class.java.name, next?.component?.className)
        // The tag's model is already the selected device before the connect screen opens.
        assertEquals("RT6880", Single.get().connectDevice.title)
        val nfc = Robolectric.buildActivity(NfcConnectActivity::class.java, next).setup().get()
        val list = nfc.findViewById<RecyclerView>(R.id.rc_ble_scan)
        waitFor { list.adapter!!.itemCount == 1 }
        // Measures and lays out the list so a view holder exists for position 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(nfc).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // The tapped chair's MAC is now recorded on the selected device.
        assertEquals(chair.mac, Single.get().connectDevice.mac)
        unplug(chair)
    }
}
