/*
 * Opens the auto-program list and the manual-skill list from a connected A39's operate page and
 * checks what a pick sends. openFromTheOperatePage connects the chair, starts MainActivity and
 * waits for the operate fragment's view. It then taps the given button and builds the started
 * screen from its intent. The chair's lambda writes each received ProgramAuto value into its
 * status, so the chair reports back the program the app chose.
 */
package com.rensadex.intelligence.ui.device.other

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.closeScreens
import com.rensadex.intelligence.startScreen
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.StandardOperateFragment
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program lists the standard operate page opens: all auto programs and the manual skills. */
class OperatePageProgramsTest : AppTest() {

    private val chair = ChairPlayer("A39", "C0:00:00:00:13:04", "Standard.json", 0x2001, 2, 122) { status, property, value ->
        if (property == "ProgramAuto") status[16] = value
    }

    @After
    fun disconnect() {
        closeScreens()
        unplug(chair)
    }

    /** Connects the chair, opens its operate page and taps [button]; returns the screen it starts. */
    private fun <T : AppCompatActivity> openFromTheOperatePage(button: Int, screen: Class<T>): T {
        connectAsTheApp(chair, "A39")
        val main = startScreen(MainActivity::class.java)
        waitFor {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<StandardOperateFragment>().firstOrNull()?.view != null
        }
        main.findViewById<View>(button).performClick()
        return startScreen(screen, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anAutoProgramPickedFromAllProgramsRuns() {
        val activity = openFromTheOperatePage(R.id.btn_all_ap, AllProgramsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rc_auto_program)
        // Waits for all 8 programs in the adapter and at least three bound rows, so getChildAt(2)
        // exists.
        waitFor { list.adapter?.itemCount == 8 && list.childCount > 2 }
        assertEquals("肩颈舒缓", list.getChildAt(2).findViewById<TextView>(R.id.ap_name).text.toString())
        list.getChildAt(2).performClick()
        // The page closes once the chair reports the program running.
        waitFor { activity.isFinishing }
        // The third row, at position 2, must send program 3; filtering with last ignores any other
        // frames sent after it.
        assertEquals("ProgramAuto" to 3, chair.received.last { it.first == "ProgramAuto" })
    }

    @Test
    fun aManualSkillPickedIsSentToTheChair() {
        val activity = openFromTheOperatePage(R.id.item_manual, ManualActivity::class.java)
        val skills = activity.findViewById<android.view.ViewGroup>(R.id.manual_list_view)
        val titles = (0 until skills.childCount).map { skills.getChildAt(it).findViewById<TextView>(R.id.text_manual_item).text.toString() }
        // The six skills in order; the fourth, at index 3, must send skill 4.
        assertEquals(listOf("揉捏", "敲击", "指压", "推拿", "揉敲", "拍打"), titles)
        skills.getChildAt(3).findViewById<View>(R.id.btn_manual_item).performClick()
        // Checked with contains, because other frames may follow the skill.
        waitFor { chair.received.contains("SettingMassageSkill" to 4) }
    }
}
