package com.rensadex.intelligence.ui.connect

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class EngineerAssistActivityTest : AppTest() {

    @Test
    fun eachTabShowsItsWayOfAssistedSetUp() {
        val act = Robolectric.buildActivity(EngineerAssistActivity::class.java).setup().get()
        val tab = act.findViewById<TabLayout>(R.id.tab)
        assertEquals(listOf("制造码/DT码", "MAC地址"), (0 until tab.tabCount).map { (tab.getTabAt(it)!!.customView as TextView).text.toString() })
        // the shown page's visible way: method1_view for the DT code, method2_view for the MAC address
        fun shownWay(): Int? = act.supportFragmentManager.fragments.filterIsInstance<EngineerAssistFragment>()
            .firstOrNull { it.isResumed }?.view?.let { v ->
                listOf(R.id.method1_view, R.id.method2_view).singleOrNull { v.findViewById<View>(it).visibility == View.VISIBLE }
            }
        waitFor { shownWay() == R.id.method1_view }
        tab.getTabAt(1)!!.select()
        waitFor { shownWay() == R.id.method2_view }
    }

    @Test
    fun aRecreatedScreenKeepsEachTabsWay() {
        val controller = Robolectric.buildActivity(EngineerAssistActivity::class.java).setup()
        controller.get().findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        // the system re-creates the pages from their saved state, as after a rotation
        controller.recreate()
        waitFor {
            controller.get().supportFragmentManager.fragments.filterIsInstance<EngineerAssistFragment>()
                .firstOrNull { it.isResumed }?.view?.findViewById<View>(R.id.method2_view)?.visibility == View.VISIBLE
        }
    }
}
