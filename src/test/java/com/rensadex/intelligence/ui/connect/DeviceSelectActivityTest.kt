package com.rensadex.intelligence.ui.connect

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DeviceSelectActivityTest : AppTest() {

    @After
    fun dropDevice() = resetDeviceState()

    /**
     * Opens the model list as [intent] asks, re-created from its saved state as after a rotation
     * when [recreated], and clicks its first model (the A series' A70Plus2.0).
     */
    private fun pickFirstModel(intent: Intent, recreated: Boolean = false): DeviceSelectActivity {
        val act = Robolectric.buildActivity(DeviceSelectActivity::class.java, intent).setup()
            .apply { if (recreated) recreate() }.get()
        waitFor { act.findViewById<RecyclerView>(R.id.rc_device_list_rc) != null }
        val list = act.findViewById<RecyclerView>(R.id.rc_device_list_rc).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return act
    }

    @Test
    fun pickedModelOpensItsConnectScreenOrIsReturned() {
        val app = RuntimeEnvironment.getApplication()
        // "add device" (the mine page, the device manager): the model is the one to connect
        val add = pickFirstModel(Intent(app, DeviceSelectActivity::class.java))
        assertEquals(BleConnectActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        assertEquals("A70Plus2.0", Single.get().connectDevice.title)
        // "choose the model" (opinion, repair apply): the model goes back to the caller
        val choose = pickFirstModel(Intent(app, DeviceSelectActivity::class.java).putExtra(PAGE_TITLE_TYPE, 1))
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        assertEquals("A70Plus2.0", shadowOf(choose).resultIntent.getStringExtra(CHAIR_MODEL))
    }

    @Test
    fun aRecreatedModelListStillOffersItsModels() {
        val choose = pickFirstModel(
            Intent(RuntimeEnvironment.getApplication(), DeviceSelectActivity::class.java).putExtra(PAGE_TITLE_TYPE, 1),
            recreated = true
        )
        assertEquals("A70Plus2.0", shadowOf(choose).resultIntent.getStringExtra(CHAIR_MODEL))
    }
}
