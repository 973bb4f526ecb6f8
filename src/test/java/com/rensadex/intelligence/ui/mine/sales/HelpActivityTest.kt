/*
 * Checks that tapping the help page's back control finishes the activity.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.view.View
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class HelpActivityTest : AppTest() {

    @Test
    fun backLeavesTheHelpPage() {
        // Built without a sign-in, since the back control needs no user.
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.help_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
