/*
 * Opens the health check page, checks its title text, and checks that the title bar's back button
 * finishes the activity.
 */
package com.rensadex.intelligence.ui.mine

import android.view.ViewGroup
import android.widget.TextView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class HealthCheckActivityTest : AppTest() {

    @Test
    fun theHealthCheckPageShowsItsTitleAndGoesBack() {
        val activity = Robolectric.buildActivity(HealthCheckActivity::class.java).setup().get()
        // Idles the looper so any posted view setup runs before the title is read.
        ShadowLooper.idleMainLooper()
        assertEquals("健康检测", activity.findViewById<TextView>(R.id.nav_title).text.toString())
        // The title bar's back button.
        (activity.findViewById<ViewGroup>(R.id.include).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertTrue(activity.isFinishing)
    }
}
