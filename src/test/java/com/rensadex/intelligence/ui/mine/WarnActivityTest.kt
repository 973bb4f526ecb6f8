/*
 * Tests the reminder screen: a time picked in its bottom sheet and a cycle picked on a second
 * screen must each be saved to the user's reminder record on the server. open() signs in, sets the
 * record's time to 21:15 and waits until the screen shows it, so each test starts from a loaded
 * screen. It stores the controller in screen so that close() can tear it down after the test.
 */
package com.rensadex.intelligence.ui.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.reminderOf

class WarnActivityTest : AppTest() {

    /**
     * Stays null until open() runs; close() then skips teardown through the safe calls.
     */
    private var screen: ActivityController<WarnActivity>? = null

    /** Opens the reminder screen once it shows the reminder the server keeps (set to 21:15 here). */
    private fun open(phone: String): Pair<WarnActivity, MutableMap<String, Any?>> {
        signIn(phone)
        // The time is set before the activity is built, so the screen's first load reads 21:15.
        val reminder = reminderOf(server.users[phone]!!).apply { this["reminder_time"] = "21:15" }
        val activity = Robolectric.buildActivity(WarnActivity::class.java).setup().also { screen = it }.get()
        waitFor { activity.findViewById<TextView>(R.id.tv_remind_data).text.toString() == "21:15" }
        return activity to reminder
    }

    // The screen observes app-wide LiveData (TempInfo): close it so later tests' screens get the events.
    @After
    fun close() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun pickingATimeAddsTheReminder() {
        val (activity, reminder) = open("13900000011")
        activity.findViewById<View>(R.id.tv_remind_data).performClick()
        // Runs pending main-looper work so the sheet fragment is added before it is looked up by
        // tag.
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("提醒时间") as DialogFragment
        val item = sheet.requireView().findViewById<RecyclerView>(R.id.rv_atmosphere_adjust).getChildAt(0)
        // Hour position 8 and minute position 30 must be saved as 08:30, and the reminder's state
        // must be 1 as well.
        item.findViewById<WheelPicker>(R.id.wp_massage_time_hour).setSelectedItemPosition(8)
        item.findViewById<WheelPicker>(R.id.wp_massage_time_min).setSelectedItemPosition(30)
        item.findViewById<View>(R.id.confirm).performClick()
        waitFor { reminder["reminder_time"] == "08:30" }
        assertEquals(1, reminder["state"])
    }

    @Test
    fun cycleChosenOnCycleScreenIsSaved() {
        val (activity, reminder) = open("13900000012")
        activity.findViewById<View>(R.id.tv_cycle).performClick()
        // The cycle screen is built from the intent the reminder screen started.
        val cycle = Robolectric.buildActivity(WarnCycleActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        cycle.get().findViewById<View>(R.id.layout_monday_to_friday).performClick()
        // The cycle screen is torn down before the waits, so the saved type and the label are
        // checked after it is gone.
        cycle.pause().stop().destroy()
        // The 周一至周五 choice must be stored as circle type 3 and switch the reminder's state to 1.
        waitFor { reminder["circle_type"] == 3 }
        assertEquals(1, reminder["state"])
        waitFor { activity.findViewById<TextView>(R.id.tv_cycle).text.toString() == "周一至周五" }
    }
}
