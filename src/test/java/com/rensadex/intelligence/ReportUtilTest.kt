/*
 * Checks that a tap on the Mine tab is logged as an event, and that after one timed report the
 * event reaches the back-end server's report store.
 */
package com.rensadex.intelligence

import android.view.View
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mas.adapter.api.MPLogger
import com.rensadex.intelligence.ui.main.startMain
import com.rensadex.intelligence.ui.main.waitFor
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import standin.server.reports

class ReportUtilTest : AppTest() {

    @Test
    fun aTabsEventReachesTheReportServerOnTheTimedReport() {
        QuinoxlessPrivacyUtil.setUserAgreed(RuntimeEnvironment.getApplication(), true)
        // The main screen starts only after the user-agreed flag is set.
        val main = startMain("13800000011")
        main.findViewById<View>(R.id.navigation_mine).performClick()
        // Waits until the tap's event is buffered by the logger, so the report sent next includes
        // it.
        waitFor { MPLogger.EVENTS.firstOrNull { it.logId == "Mine" } }
        // The timer's tick (every 10 s in the app) sends the buffered events with the report client's headers.
        ReportUtil.timeReportTask()
        // Polls the server's received reports rather than asserting once, because the upload
        // finishes off the test thread.
        waitFor { server.reports.events.firstOrNull { it["event_type"] == "Mine" } }
    }
}
