package com.rensadex.intelligence.ui

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import com.rensadex.intelligence.AppTest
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

class FlashActivityNfcTest : AppTest() {

    @Test
    fun nfcStartOfALoggedInUserOpensTheNfcConnectPage() {
        val app = RuntimeEnvironment.getApplication()
        putSpValue(app, "is_installed", true)
        putSpValue(app, "user_tokenrelease", server.login(server.addUser("13900000011")["phone"] as String))
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.javaPrimitiveType)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(), arrayOf<Bundle>(), 0L) as Tag
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", "https://nfc.example/d?model=YN8070"))))
        val act = Robolectric.buildActivity(FlashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        repeat(100) {
            if (next == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(30)
                next = shadowOf(act).nextStartedActivity
            }
        }
        assertEquals(NfcConnectActivity::class.java.name, next?.component?.className)
        assertEquals("YN8070", Single.get().connectDevice.title)
    }
}
