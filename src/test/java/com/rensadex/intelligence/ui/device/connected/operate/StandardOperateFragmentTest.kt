/*
 * Checks program start, strength and a picked program on the standard operate page for two
 * ChairPlayer chairs, A39 and A60Pro, each at its own mac. operate connects a player as the app,
 * builds MainActivity, waits for the nested StandardOperateFragment and for ChairState to report
 * the chair on. It returns both the activity and the page, since the strength dialog lives in the
 * activity's manager. Assertions read the property pairs each player received, and @After unplugs
 * both players whichever one the test used.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class StandardOperateFragmentTest : AppTest() {

    private val chair = ChairPlayer.standard("A39")
    private val a60Pro = ChairPlayer.standard("A60Pro", "C0:00:00:00:60:02")

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Searches one level below the activity's fragments and returns null until the page is
     * attached, which the waits in operate poll on.
     */
    private fun operatePage(activity: FragmentActivity): StandardOperateFragment? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StandardOperateFragment>().firstOrNull()

    /** Connects [player] as [title] and opens the main screen on its operate page, with the chair switched on by the connect. */
    private fun operate(player: ChairPlayer, title: String): Pair<FragmentActivity, StandardOperateFragment> {
        connectAsTheApp(player, title)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { operatePage(activity)?.view != null }
        waitFor { ChairState.get().isChairOn.value == true }
        return activity to operatePage(activity)!!
    }

    @After
    fun disconnect() {
        unplug(chair)
        unplug(a60Pro)
    }

    @Test
    fun startAProgramAndChangeTheStrength() {
        val (activity, page) = operate(chair, "A39")
        // The play button starts the first auto program.
        page.requireView().findViewById<View>(R.id.btn_pro_play).performClick()
        waitFor { ChairState.get().programAuto.value == 1 }
        // Once program 1 is running, the page's time shows 20:00.
        waitFor { page.requireView().findViewById<TextView>(R.id.adjust_time).text.toString() == "20:00" }
        assertTrue(chair.received.contains("ProgramAuto" to 1))

        // The strength option opens its dialog; a gear button sends SettingStrength3D and lights up
        // once the chair reports the new strength.
        val strength = views(page.requireView()).filterIsInstance<TextView>().first { it.text == "力度调节" }
        ((strength.parent as ViewGroup).getChildAt(0)).performClick()
        // The strength dialog is tagged by its title in the activity's manager; its gear TextViews
        // fill in after its view exists, hence the second wait.
        waitFor { activity.supportFragmentManager.findFragmentByTag("力度调节")?.view != null }
        val dialog: Fragment = activity.supportFragmentManager.findFragmentByTag("力度调节")!!
        waitFor { views(dialog.requireView()).any { it is TextView && it.text == "3" } }
        val gear = views(dialog.requireView()).filterIsInstance<TextView>().first { it.text == "3" }
        gear.performClick()
        waitFor { ChairState.get().autoIntensity.value == 3 }
        waitFor { gear.isSelected }
        // last() is the strength key because nothing else is sent after the gear click.
        assertEquals("SettingStrength3D" to 3, chair.received.last())
    }

    /** A model whose config came with the other supported models: its page lists its programs and a picked one runs. */
    @Test
    fun aProgramPickedOnAnA60ProRuns() {
        val (_, page) = operate(a60Pro, "A60Pro")
        lateinit var grid: GridView
        // The grid is captured inside the wait through also, since it may appear only after the
        // page fills in; the A60Pro must offer 8 programs.
        waitFor { views(page.requireView()).filterIsInstance<GridView>().firstOrNull()?.also { grid = it }?.adapter?.count == 8 }
        // Position 2 is the third program, so it is sent as ProgramAuto 3 and shown by name as
        // 肩颈舒缓.
        grid.performItemClick(null, 2, 2)
        waitFor { page.requireView().findViewById<TextView>(R.id.running_programmer_name).text.toString() == "肩颈舒缓" }
        assertEquals("ProgramAuto" to 3, a60Pro.received.last())
    }
}
