package com.rensadex.intelligence

import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mas.adapter.api.MPLogger
import com.rensadex.intelligence.ui.main.startMain
import com.rensadex.intelligence.ui.main.waitFor
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import standin.server.reports

class ReportUtilTest : AppTest() {

    @Test
    fun theMainScreensStartEventReachesTheReportServerOnTheTimedReport() {
        QuinoxlessPrivacyUtil.setUserAgreed(RuntimeEnvironment.getApplication(), true)
        startMain("13800000011")
        waitFor { MPLogger.EVENTS.firstOrNull { it.logId == "number_of_starts" } }
        // The timer sends the buffered events within 10 s, signed with the report client's headers.
        waitFor(25) {
            server.reports.events.firstOrNull { it["event_type"] == "number_of_starts" && it["phone"] == "13800000011" }
        }
    }
}
