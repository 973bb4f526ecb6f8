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
        val main = startMain("13800000011")
        main.findViewById<View>(R.id.navigation_mine).performClick()
        waitFor { MPLogger.EVENTS.firstOrNull { it.logId == "Mine" } }
        // The timer sends the buffered events every 10 s, with the report client's headers.
        waitFor(40) { server.reports.events.firstOrNull { it["event_type"] == "Mine" && it["phone"] == "13800000011" } }
    }
}
