/*
 * Runs the warranty scan flow under Robolectric. A warranty for SN0002 is added on the test server
 * and a user signed in, and the scan button on WarrantyActivity must then start ScanActivity for a
 * result. The code is fed straight to the ScannerView, and the scan activity must finish with
 * result code 2. Once that result is handed back, the warranty input holds the code and the status
 * text changes to the expected value.
 */
package com.rensadex.module.scan

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.mine.sales.WarrantyActivity
import com.shouzhong.scanner.ScannerView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.addWarranty

class ScanActivityTest : AppTest() {

    @Test
    fun scannedCodeGoesBackToTheWarrantySearch() {
        server.addWarranty("SN0002", "M100", LocalDate.now().minusYears(1), 1, 2)
        signIn("13900000042")
        // Camera and storage permissions are granted up front so the flow is not stopped at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val warranty = Robolectric.buildActivity(WarrantyActivity::class.java).setup().get()
        warranty.findViewById<android.view.View>(R.id.warranty_scan).performClick()
        // The scan activity may start some time after the click, so the test polls for it.
        waitFor { shadowOf(warranty).peekNextStartedActivityForResult() != null }
        val request = shadowOf(warranty).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)

        val scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        assertTrue(scan.findViewById<ScannerView>(R.id.scan_view).onResult("SN0002"))
        waitFor { scan.isFinishing } // handed back 2 s after the scan
        assertEquals(2, shadowOf(scan).resultCode)
        // Robolectric does not pass results between activities by itself, so the scan's result
        // code and intent are delivered by hand.
        shadowOf(warranty).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)

        assertEquals("SN0002", warranty.findViewById<EditText>(R.id.warranty_input).text.toString())
        waitFor { warranty.findViewById<TextView>(R.id.status).text.toString() == "生效中" }
    }
}
