/*
 * Runs an MS500 bed's interface-board upgrade end to end. The test grants storage permissions,
 * adds an RT_UserInterface release to the server and connects the bed. It opens BedSettingActivity
 * and clicks the hardware upgrade item, then follows the started intent to BedUpgradeActivity. It
 * presses the row's action and waits for the done toast. Finally it compares what the UpgradeBoard
 * received with the released image.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.addFirmware

/** An MS bed's interface board upgraded from the bed settings over BLE. */
class BedUpgradeActivityTest : AppTest() {

    private val bed = ChairPlayer.bed("MS500", "C0:00:00:00:14:02")
    /**
     * 80 distinct-looking bytes, 1, 4, 7 and so on, wrapping at the byte limit, so a dropped or
     * shifted byte changes the result.
     */
    private val image = ByteArray(80) { (it * 3 + 1).toByte() }
    /**
     * Attached to the bed before connecting; it collects the flashed bytes for the final
     * comparison against image.
     */
    private val board = UpgradeBoard(bed, 15, image.size)

    /**
     * Flattens the view tree depth first, each parent before its children, so text can be searched
     * anywhere on screen.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @After
    fun disconnect() {
        unplug(bed)
    }

    @Test
    fun interfaceBoardUpgradesFromTheBedSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        server.addFirmware("MS500", "RT_UserInterface", "1.10", 110, image, "4660")
        connectAsTheApp(bed, "MS500")
        val settings = Robolectric.buildActivity(BedSettingActivity::class.java).setup().get()
        val title = settings.getString(R.string.item_hardware_grade_title)
        // The settings list fills in after connecting, so the test waits for the item's title
        // before searching it.
        waitFor { views(settings.window.decorView).any { it is TextView && it.text == title } }
        var item: View = views(settings.window.decorView).first { it is TextView && it.text == title }
        // The title TextView itself has no listener; the walk climbs parents until it reaches the
        // clickable row.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        val upgrade = Robolectric.buildActivity(BedUpgradeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = upgrade.findViewById<RecyclerView>(R.id.rc_upgrade)
        waitFor(10_000) { list.childCount == 1 && list.getChildAt(0).findViewById<View>(R.id.action).visibility == View.VISIBLE }
        // The row shows v1.02 while the server's release is 1.10.
        assertEquals("v1.02", list.getChildAt(0).findViewById<TextView>(R.id.version).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.action).performClick()
        waitFor(30_000) { latestToast() == "更新完成!" }
        // The whole image must arrive in order on the board.
        assertArrayEquals(image, board.flashed)
    }
}
