/*
 * Logs the failure result and passes it unchanged to the page's massageProgram.sendTryBack, so the
 * page receives whatever err and msg the caller set.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.lib_base.ext.logv

internal fun MallJsInterface.sendTryStepsFailed(res: JSONObject) {
    logv("写入失败：$res", "程序商城")
    (activity as ProgramDetailActivity).binding.wvDetails.evaluateJavascript(
        "javascript:massageProgram.sendTryBack($res)"
    ) { }
}
