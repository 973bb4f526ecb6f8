/*
 * Reports a watched run. On failure it calls massageProgram.onProgramRunBack with err 2 in the
 * hosting activity's WebView. On success it finishes the activity and posts 1 to
 * mainPageShowFragment.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.intelligence.ui.mine.OrderActivity
import kotlin.jvm.internal.Ref

/**
 * 结果上报
 */
fun reportRunResult(runSuccess: Ref.BooleanRef, jsInterface: MallJsInterface) {
    if (!runSuccess.element) {
        val ob = JSONObject()
        ob["err"] = 2
        ob["msg"] = "运行失败"
        // Only ProgramDetailActivity and OrderActivity get the failure callback. Under any other
        // activity, a failure is not reported anywhere.
        if (jsInterface.activity is ProgramDetailActivity) {
            (jsInterface.activity as ProgramDetailActivity).binding.wvDetails.evaluateJavascript(
                "javascript:" + "massageProgram.onProgramRunBack($ob)"
            ) { value -> onRunBackDetailResult(value)
            }
        } else if (jsInterface.activity is OrderActivity) {
            (jsInterface.activity as OrderActivity).binding.wvOrder.evaluateJavascript(
                "javascript:" + "massageProgram.onProgramRunBack($ob)"
            ) { value -> onRunBackOrderResult(value)
            }
        }
    } else {
        jsInterface.activity.finish()
        // postValue delivers the value to observers on the main thread later, after finish has
        // already been called.
        TempInfo.get().mainPageShowFragment.postValue(1)
    }
}

private fun onRunBackOrderResult(s: String?) {
}

private fun onRunBackDetailResult(s: String?) {
}
