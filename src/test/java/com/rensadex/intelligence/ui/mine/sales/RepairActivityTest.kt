/*
 * Drives the two pages of the repair screen's pager without a sign-in. On the apply page,
 * description and phone alone are refused. After a model comes back from DeviceSelectActivity and
 * a problem row is picked, the button is enabled and the application succeeds. The pager then
 * moves to the progress page, whose empty list shows only its empty view.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.ui.connect.DeviceSelectActivity
import com.rensadex.intelligence.ui.mine.fragment.RepairApplyFragment
import com.rensadex.intelligence.ui.mine.fragment.RepairProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class RepairActivityTest : AppTest() {

    @Test
    fun theApplyFormIsRefusedUntilFilledAndTheProgressTabShowsItsEmptyList() {
        val activity = Robolectric.buildActivity(RepairActivity::class.java).setup().get()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.repair_view_pager)
        // The pager creates its page fragments only after measure and layout, and idling the
        // looper lets them attach before the lookup.
        pager.measure(0, 0); pager.layout(0, 0, 1000, 1000)
        ShadowLooper.idleMainLooper()
        val apply = activity.supportFragmentManager.fragments.first { it is RepairApplyFragment }.requireView()
        val button = apply.findViewById<View>(R.id.repair_apply_button)
        apply.findViewById<EditText>(R.id.repair_problem_des).setText("无法开机")
        apply.findViewById<EditText>(R.id.repair_phone_edit).setText("13900000061")
        button.performClick()
        // Model and problem are still missing, so the submit is refused.
        assertEquals("数据填写不完善", latestToast())

        apply.findViewById<View>(R.id.repair_device_name).performClick()
        val select = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DeviceSelectActivity::class.java.name, select.intent.component!!.className)
        // RESULT_OK with a chair_model extra is how the page receives the model, which the device
        // name view then shows.
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK, Intent().putExtra("chair_model", "RT8900"))
        assertEquals("RT8900", apply.findViewById<TextView>(R.id.repair_device_name).text.toString())
        val problems = apply.findViewById<RecyclerView>(R.id.rc_repair_apply)
        problems.measure(0, 0); problems.layout(0, 0, 1000, 1000)
        // Picking a problem row, here the third, completes the form together with the model.
        problems.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals("申请成功", latestToast())

        // A page change needs a fresh layout pass and an idle looper before the progress fragment
        // exists.
        pager.currentItem = 1
        pager.measure(0, 0); pager.layout(0, 0, 1000, 1000)
        ShadowLooper.idleMainLooper()
        val progress = activity.supportFragmentManager.fragments.first { it is RepairProgressFragment }.requireView()
        val list = progress.findViewById<RecyclerView>(R.id.rc_repair_progress)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The list is empty, so its only row is the empty view.
        assertEquals(1, list.childCount)
        // The empty view is recognised by its img child.
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.img) != null)
    }
}
