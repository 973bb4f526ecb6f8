/*
 * Writes a bought program to a chair and checks both outcomes of the package transfer. The user is
 * signed in, a 300-step program is bought on the server, the chair is connected and the
 * downloaded-programs screen is opened from MainActivity. When frames are refused, the write must
 * stop at offset 0 and leave the screen open without starting the program. When frames are acked,
 * it must send every package, start the program and close the screen. The chair's recorded
 * commands are cleared between the two attempts.
 */
package com.rensadex.intelligence.ui.device.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.closeScreens
import com.rensadex.intelligence.startScreen
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.StandardOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.addProgram
import standin.server.buyProgram

class DownloadedProgramActivityTest : AppTest() {

    /**
     * The empty trailing lambda leaves the chair's status unchanged whatever settings it receives.
     */
    private val chair = ChairPlayer("A39", "C0:00:00:00:13:01", "Standard.json", 0x2001, 2, 122) { _, _, _ -> }

    @After
    fun disconnect() {
        closeScreens()
        unplug(chair)
    }

    /** The offset of a program-write frame's package in the program (its header's bytes 4 and 5). */
    private fun offset(data: ByteArray) = (data[4].toInt() and 0xFF) or ((data[5].toInt() and 0xFF) shl 8)

    @Test
    fun writeABoughtProgramToTheChair() {
        signIn("13800001301")
        // 300 steps, each written as two hex digits running 00 to FF and then 00 to 2B. Split into
        // 128-byte packages, they start at offsets 0, 128 and 256, and the last package holds 44
        // steps.
        val steps = (0 until 300).joinToString("") { "%02X".format(it and 0xFF) }
        server.buyProgram("13800001301", server.addProgram("肩颈放松", "A39", steps))
        chair.status[109] = 18 // the chair's massage time setting: its low four bits (2) are read
        connectAsTheApp(chair, "A39")
        val main = startScreen(MainActivity::class.java)
        waitFor {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<StandardOperateFragment>().firstOrNull()?.view != null
        }
        main.findViewById<View>(R.id.item_mine).performClick()
        val activity = startScreen(DownloadedProgramActivity::class.java, shadowOf(main).nextStartedActivity)
        val list = activity.findViewById<RecyclerView>(R.id.rc_downloaded_program)
        // One row for the one bought program, bound by the standard adapter.
        waitFor { list.adapter is StandardDownloadedProgramAdapter && list.childCount == 1 }

        // A chair that refuses the program's frames: after resending, the write gives up and the screen stays.
        chair.answerData { command, _ -> if (command == 0x0243) byteArrayOf(1) else null }
        val loading = activity.findViewById<View>(R.id.loading_view)
        list.getChildAt(0).performClick()
        waitFor { loading.visibility == View.VISIBLE }
        waitFor(30_000) { loading.visibility == View.GONE }
        // Every program-write frame seen carries offset 0, so the resends never move past the
        // first package.
        assertEquals(listOf(0), chair.commands.filter { it.first == 0x0243 }.map { offset(it.second) }.distinct())
        assertFalse(activity.isFinishing)
        assertFalse(chair.received.any { it.first == "ProgramAuto" })

        // The chair acks each of the 3 packages; the program then runs as 247 and the screen closes.
        chair.commands.clear()
        chair.answerData { command, _ -> if (command == 0x0243) byteArrayOf(0) else null }
        list.getChildAt(0).performClick()
        waitFor(15_000) { activity.isFinishing }
        assertEquals(listOf(0, 128, 256), chair.commands.filter { it.first == 0x0243 }.map { offset(it.second) }.distinct())
        waitFor { chair.received.any { it.first == "ProgramAuto" } }
        assertEquals("ProgramAuto" to 247, chair.received.first { it.first == "ProgramAuto" })
        waitFor { chair.received.contains("SettingMassageTime" to 2) } // the time setting is sent back after the program
    }
}
