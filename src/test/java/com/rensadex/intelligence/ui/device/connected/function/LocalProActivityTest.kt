/*
 * Checks that LocalProActivity lists the programs held on the chair, runs one, and cleans one. The
 * chair's programs map is filled before connecting. rows reads each shown row as the pair of its
 * sid and lid texts. Running sends ProgramAuto with the slot; cleaning erases the slot on the
 * chair and the list is read again.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.closeScreens
import com.rensadex.intelligence.startScreen
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class LocalProActivityTest : AppTest() {

    /**
     * An A39 whose property changes leave its status untouched; only its programs map matters
     * here.
     */
    private val chair = ChairPlayer("A39", "C0:00:00:00:13:03", "Standard.json", 0x2001, 2, 122) { _, _, _ -> }

    @After
    fun disconnect() {
        // Screens opened with startScreen are closed before the chair is unplugged.
        closeScreens()
        unplug(chair)
    }

    /**
     * Keeps only children that have a sid view and maps each one to its sid and lid text, in
     * on-screen child order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.sid) != null }
        .map { it.findViewById<TextView>(R.id.sid).text.toString() to it.findViewById<TextView>(R.id.lid).text.toString() }

    @Test
    fun listsRunsAndCleansTheChairsPrograms() {
        // Each entry becomes a row with the value as sid and the key as lid; for example, 240 to
        // 5001 shows as 5001 and 240.
        chair.programs.putAll(mapOf(240 to 5001, 241 to 5002))
        // Called after the map is filled and before connecting.
        chair.keepPrograms()
        connectAsTheApp(chair, "A39")
        val activity = startScreen(LocalProActivity::class.java, Intent(RensadexApplication.CONTEXT, LocalProActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.rv_local)
        waitFor { rows(list) == listOf("5001" to "240", "5002" to "241") }

        // The second row is slot 241, so the run command carries 241, the lid, and not the program
        // id.
        list.getChildAt(1).findViewById<View>(R.id.run_it).performClick()
        waitFor { chair.received.contains("ProgramAuto" to 241) }

        // Cleaning a slot erases it on the chair; the app asks again and lists what is left.
        list.getChildAt(0).findViewById<View>(R.id.clean).performClick()
        // The list must be asked for again; only 241 is left.
        waitFor { rows(list) == listOf("5002" to "241") }
        assertEquals(mapOf(241 to 5002), chair.programs)
    }
}
