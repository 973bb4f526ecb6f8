/*
 * Sends a fixed analytics event via ReportUtil whenever invoked as a function.
 */
package com.rensadex.intelligence.ui.mine.user

import com.rensadex.intelligence.ReportUtil

object WechatUnbindCancelReport : () -> Unit {

    override fun invoke() {
        ReportUtil.commonEventReport("WeChat_binding_think_again")
    }

}
