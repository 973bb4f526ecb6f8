/*
 * Checks the bed Wi-Fi form on WlanConfigActivity, opened with config_type 1 while MS500 is the
 * connect device. An empty SSID or an empty password must leave no WlanConfigFail fragment. Both
 * fields filled, with no BLE link to the bed, must show that fragment.
 */
package com.rensadex.intelligence.ui.connect

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.databinding.ActivityWlanConfigBinding
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

class WlanConfigActivityTest : AppTest() {

    @Test
    fun bedWifiConfigRefusesEmptyFieldsAndFailsWithoutBle() {
        Single.get().connectDevice = SupportDevice.support.first { it.title == "MS500" }
        val intent = Intent(RuntimeEnvironment.getApplication(), WlanConfigActivity::class.java).putExtra("config_type", 1)
        val act = Robolectric.buildActivity(WlanConfigActivity::class.java, intent).setup().get()
        // The layout is reached through data binding on the content view's first child; if the
        // activity set it another way getBinding returns null and the !! throws.
        val binding = DataBindingUtil.getBinding<ActivityWlanConfigBinding>(act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Idles the main looper before each lookup so a fragment shown by posted work is committed
        // when the tag is searched.
        val fail = { ShadowLooper.idleMainLooper(); act.supportFragmentManager.findFragmentByTag("WlanConfigFail") }
        binding.editSsid.setText("")
        binding.editPwd.setText("homepass1")
        binding.tvConnect.performClick()
        assertNull(fail())
        binding.editSsid.setText("HomeNet")
        binding.editPwd.setText("")
        binding.tvConnect.performClick()
        assertNull(fail())
        // both filled, but the bed is not connected over BLE
        binding.editPwd.setText("homepass1")
        binding.tvConnect.performClick()
        // Only now is the input accepted, and the send fails because no bed is connected over BLE.
        assertNotNull(fail())
    }
}
