/*
 * Exercises the screens an MS500 bed's operate page opens, each through the same path. operatePage
 * connects the bed and waits for the operate fragment and a switched-on BedState. open then taps a
 * view and builds whichever activity that tap started, from its recorded intent. Gear values are
 * read from the connected device's function config rather than hard-coded, so a test sends the
 * value at a gear's position and expects the same value back. The Wi-Fi test scripts the bed's
 * replies through its answer hook and checks what the board received and what the app kept from
 * its answer.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.connect.WlanConfigActivity
import com.rensadex.module.device.DeviceConnectManagerUtil
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.databinding.ActivityWlanConfigBinding
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.device.connected.function.BedSettingActivity
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.device.other.BedAllProgramActivity
import com.rensadex.intelligence.ui.device.other.BedManualActivity
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.BedState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The pages a switched-on MS bed opens from its operate page: volume, manual mode, all programs, settings, data pages. */
class BedPagesTest : AppTest() {

    private val bed = ChairPlayer.bed("MS500", "C0:00:00:00:14:04").apply { status[6] = 0x04 }
    /**
     * Set by operatePage; open reads the next started activity from it, so operatePage must run
     * first.
     */
    private lateinit var main: MainActivity

    @After
    fun disconnect() {
        unplug(bed)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The buttons of a GearPositionView. */
    private fun gears(view: View) = ((view as ViewGroup).getChildAt(0) as ViewGroup).let { strip -> (0 until strip.childCount).map { strip.getChildAt(it) } }

    /**
     * Returns a property's gear list from the connected device's function config. It throws if the
     * property is absent, so only properties the config declares may be asked for.
     */
    private fun config(property: String) = Single.get().connectDevice.mFunctionConfigMap[property]!!

    private fun operatePage(): View {
        connectAsTheApp(bed, "MS500")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BedOperateFragment>().firstOrNull() }
        // Both the page view and BedState's power are awaited, so every test starts from a bed
        // that is on.
        waitFor { page()?.view != null && BedState.get().powerSwitch.value == true }
        return page()!!.requireView()
    }

    /** Taps [id] on the operate page and builds the screen it starts. */
    private fun <T : AppCompatActivity> open(page: View, id: Int, screen: Class<T>): T {
        page.findViewById<View>(id).performClick()
        // nextStartedActivity consumes the intent the tap recorded, so two opens from one page
        // each take their own start. Building from that intent keeps its extras.
        return Robolectric.buildActivity(screen, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun volumeGearSetsTheBedsVolume() {
        val gear = gears(operatePage().findViewById(R.id.gpv_volume))[2]
        gear.performClick()
        waitFor { gear.isSelected }
        // The third gear's value comes from the config at index 2, and both the last frame and
        // BedState's volume must carry it.
        assertEquals("SettingVolume" to config("SettingVolume")[2].value, bed.received.last())
        assertEquals(config("SettingVolume")[2].value, BedState.get().volumeLevel.value)
    }

    @Test
    fun manualPageSetsTheVibrationGear() {
        val manual = open(operatePage(), R.id.cl_manual_mode, BedManualActivity::class.java)
        val gear = gears(manual.findViewById(R.id.gpv_vibrate))[1]
        gear.performClick()
        waitFor { gear.isSelected }
        assertEquals("SettingVibrate" to config("SettingVibrate")[1].value, bed.received.last())
    }

    @Test
    fun allProgramsPlayTheChosenProgram() {
        val programs = open(operatePage(), R.id.btn_all_ap, BedAllProgramActivity::class.java)
        // Program rows may not be bound yet, so the test waits for a run button before reading the
        // title from that same row.
        waitFor { views(programs.window.decorView).any { it.id == R.id.cl_run_program } }
        val first = views(programs.window.decorView).first { it.id == R.id.cl_run_program }
        val name = (first.parent as View).findViewById<TextView>(R.id.tv_program_detail_title).text
        first.performClick()
        waitFor { BedState.get().programValue.value == 10 }
        assertEquals("深度睡眠", name)
        assertEquals("intelligenceMode" to 10, bed.received.last())
        assertTrue(programs.isFinishing)
    }

    @Test
    fun settingsSwitchMusicBluetoothAndPairTheHandset() {
        val settings = open(operatePage(), R.id.con_setting, BedSettingActivity::class.java)
        // Climbs from the title text to its cl_setting_parent ancestor, so the switch or button
        // found next belongs to that row and not another.
        val row = { title: Int ->
            var v = views(settings.window.decorView).first { it is TextView && it.text == settings.getString(title) }
            while (v.id != R.id.cl_setting_parent) v = v.parent as View
            v
        }
        waitFor { views(settings.window.decorView).any { it is TextView && it.text == settings.getString(R.string.music_ble) } }
        row(R.string.music_ble).findViewById<View>(R.id.setting_switch).performClick()
        waitFor { BedState.get().musicBleSwitch.value == true }
        assertEquals("MusicBleSwitch" to 1, bed.received.last())

        // The handset row sits further down; scrolling to position 4 and idling lets the
        // RecyclerView bind it before row searches for its title.
        settings.findViewById<RecyclerView>(R.id.rv_bed_setting).scrollToPosition(4)
        ShadowLooper.idleMainLooper()
        row(R.string.item_handset_title).findViewById<View>(R.id.btn_click_status).performClick()
        ShadowLooper.idleMainLooper()
        // Confirming the pairing dialog, tagged handsetPair, is what sends Pair 0 to the bed.
        settings.supportFragmentManager.findFragmentByTag("handsetPair")!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { bed.received.last() == ("Pair" to 0) }
    }

    @Test
    fun sleepReportAndRealTimeDataLoadTheirPages() {
        val page = operatePage()
        val report = open(page, R.id.cl_sleep_report, H5Activity::class.java)
        // The sleep report address carries the bed's mac as a query parameter; the real-time
        // address below takes none.
        assertEquals("https://h5.example/rt-intelligent-base-web/#/pages/MS500/sleepReport?mac=${bed.mac}", shadowOf(report.findViewById<WebView>(R.id.h5_webview)).lastLoadedUrl)
        val realTime = open(page, R.id.cl_real_data, H5Activity::class.java)
        assertEquals("https://h5.example/rt-intelligent-base-web/#/pages/MS500/realTimeData", shadowOf(realTime.findViewById<WebView>(R.id.h5_webview)).lastLoadedUrl)
    }

    @Test
    fun wifiSetUpJoinsTheBedToTheHomeNetwork() {
        signIn("13800001404")
        val wifiMac = "A1B2C3D4E5F6001"
        // Filled by the answer hook with the SSID and password the board received, joined by a
        // slash.
        var network = ""
        // The bed's Wi-Fi board takes SSID (64 bytes) and password (96 bytes), answers its product key, name and
        // Wi-Fi mac, then reports it joined.
        bed.answer = { target, cmd, data ->
            when (cmd) {
                0x2331 -> {
                    // text stops at the first zero byte, so a padded field reads back as its
                    // value. For example, the first 64 bytes give HomeNet and the rest give
                    // homepass1.
                    val text = { bytes: List<Int> -> String(bytes.takeWhile { it != 0 }.map { it.toByte() }.toByteArray()) }
                    network = text(data.take(64)) + "/" + text(data.drop(64))
                    // field pads a value with zeros up to size: pk500 becomes 5 character codes
                    // followed by 59 zeros. A value longer than size makes List throw.
                    val field = { value: String, size: Int -> value.map { it.code } + List(size - value.length) { 0 } }
                    listOf(bed.reply(target, cmd, field("pk500", 64) + field("bed500", 64) + field(wifiMac, 16)))
                }
                0x0204 -> listOf(bed.reply(target, cmd, listOf(0, 1)))
                else -> emptyList()
            }
        }
        val config = open(operatePage(), R.id.iv_wifi_state, WlanConfigActivity::class.java)
        // The screen's data binding is taken from the content view's first child, so the edits go
        // through the same fields the screen reads.
        val binding = DataBindingUtil.getBinding<ActivityWlanConfigBinding>(config.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.editSsid.setText("HomeNet")
        binding.editPwd.setText("homepass1")
        binding.tvConnect.performClick()
        waitFor(15_000) { DeviceConnectManagerUtil.getWiFiConnectValue() == 2 }
        assertEquals("HomeNet/homepass1", network)
        // After joining, the connected device's mac is replaced by the Wi-Fi mac the board
        // answered, and BedState keeps the answered product key.
        assertEquals(wifiMac, Single.get().connectDevice.mac)
        assertEquals("pk500", BedState.get().productKey.value)
    }
}
