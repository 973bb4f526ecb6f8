/*
 * Sends a fixed analytics event through ReportUtil each time this object is invoked.
 */
package com.rensadex.intelligence.ui.mine.user

import com.rensadex.intelligence.ReportUtil

object LogoutCancelReport: () -> Unit {

    override fun invoke() {
        ReportUtil.commonEventReport("Exit_current_login_Think_again")
    }

}
