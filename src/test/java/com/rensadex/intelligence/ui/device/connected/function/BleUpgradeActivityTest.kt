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
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.addFirmware

/** A chair's main board upgraded from the device settings: download, boot, erase, write, check, restart. */
class BleUpgradeActivityTest : AppTest() {

    private val standard = ChairPlayer.standard("A39", "C0:00:00:00:14:01")
    private val long = ChairPlayer("A60", "C0:00:00:00:14:03", "Long.json", 0x0224, 2, 40) { _, _, _ -> }
    // 64 varied bytes, then 64 bytes of 0xFF that go as one fill package.
    private val image = ByteArray(64) { (it * 7).toByte() } + ByteArray(64) { 0xFF.toByte() }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @After
    fun disconnect() {
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        BleManager.getInstance().removeDevice(standard)
        BleManager.getInstance().removeDevice(long)
        ShadowLooper.idleMainLooper()
        resetDeviceState()
    }

    /** Opens the upgrade screen from the settings' item and taps the main board's update button. */
    private fun upgradeTheMainBoard(chair: ChairPlayer, title: String, productModel: String = title, bytes: ByteArray = image): BleUpgradeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        server.addFirmware(productModel, "RT_Main", "1.05", 105, bytes, if (title == "A39") "4660" else "0")
        connectAsTheApp(chair, title)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { views(settings.window.decorView).any { it is TextView && it.text == "固件升级" } }
        var item: View = views(settings.window.decorView).first { it is TextView && it.text == "固件升级" }
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        val upgrade = Robolectric.buildActivity(BleUpgradeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = upgrade.findViewById<RecyclerView>(R.id.rc_upgrade)
        waitFor(10_000) { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.action).text == "更新" }
        assertEquals("v1.02", list.getChildAt(0).findViewById<TextView>(R.id.version).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.action).performClick()
        return upgrade
    }

    @Test
    fun mainBoardUpgradesToTheServersRelease() {
        val board = UpgradeBoard(standard, 1, image.size)
        val upgrade = upgradeTheMainBoard(standard, "A39")
        waitFor(30_000) { latestToast() == "更新完成!" }
        // The refused first package went again; the fill package wrote the 0xFF run.
        assertArrayEquals(image, board.flashed)
        val row = upgrade.findViewById<RecyclerView>(R.id.rc_upgrade).getChildAt(0)
        waitFor { row.findViewById<TextView>(R.id.action).text == "已是最新版本" }
    }

    @Test
    fun longChairsMainBoardUpgrades() {
        val board = UpgradeBoard(long, 1, image.size)
        upgradeTheMainBoard(long, "A60")
        waitFor(30_000) { latestToast() == "更新完成!" }
        assertArrayEquals(image, board.flashed)
    }

    @Test
    fun aLongChairsLateAnswerIsNotTakenForTheNextPackage() {
        val slow = ChairPlayer("A60", "C0:00:00:00:14:05", "Long.json", 0x0224, 2, 40) { _, _, _ -> }
        val board = UpgradeBoard(slow, 1, image.size)
        val answer = slow.answer
        var late = emptyList<ByteArray>()
        var refused = false
        // The board answers each package only when the next write comes (the first one after the app's
        // wait, so it was sent again), and refuses the second package (address 32) once.
        slow.answer = { target, cmd, data ->
            if (cmd != 0x6004) answer(target, cmd, data) else {
                val now = if (data[4] == 32 && !refused) { refused = true; listOf(slow.reply(target, cmd, listOf(1))) } else answer(target, cmd, data)
                late.also { late = now }
            }
        }
        upgradeTheMainBoard(slow, "A60")
        waitFor(30_000) { latestToast() == "更新完成!" }
        assertArrayEquals(image, board.flashed)
        unplug(slow)
    }

    @Test
    fun aGdMainBoardOfALongChairGetsTheGdRelease() {
        val gdImage = image.reversedArray()
        val board = UpgradeBoard(long, 1, gdImage.size)
        val answer = long.answer
        // The main board's 0x0222 record, after the hand control's, starts with 56, a GD chip.
        long.answer = { target, cmd, data -> if (cmd == 0x0222 && target == 1) listOf(long.reply(1, cmd, listOf(0, 1, 1, 0, 56, 6, 1, 2))) else answer(target, cmd, data) }
        upgradeTheMainBoard(long, "A60", "A60_GD", gdImage)
        waitFor(30_000) { latestToast() == "更新完成!" }
        assertArrayEquals(gdImage, board.flashed)
    }

    @Test
    fun aLongChairsFailedChecksumEndsTheUpgrade() {
        UpgradeBoard(long, 1, image.size).checksum = 1
        upgradeTheMainBoard(long, "A60")
        waitFor(30_000) { latestToast() == "更新失败!" }
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        // The rejected image is not started: no exit from boot follows and the failure stands.
        assertTrue(long.commands.none { it.first == 0x6007 })
        assertEquals("更新失败!", latestToast())
    }

    @Test
    fun aFailedChecksumEndsTheUpgrade() {
        UpgradeBoard(standard, 1, image.size).checksum = 1
        val upgrade = upgradeTheMainBoard(standard, "A39")
        waitFor(30_000) { latestToast() == "更新失败!" }
        assertEquals(View.GONE, upgrade.findViewById<View>(R.id.progress_view).visibility)
        assertEquals("更新", upgrade.findViewById<RecyclerView>(R.id.rc_upgrade).getChildAt(0).findViewById<TextView>(R.id.action).text)
    }
}
