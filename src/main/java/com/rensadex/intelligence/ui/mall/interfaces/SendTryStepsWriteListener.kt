/*
 * Passes the outcome of a program write to the MallJsInterface. On failure it builds a JSON object
 * with err=1 and the message and passes it to sendTryStepsFailed. On completion it passes the
 * stored name and img to sendTryStepsCompleted. Progress is only logged. Both calls are launched
 * on the activity's lifecycleScope with Dispatchers.Main, so they run on the main thread whatever
 * thread reports the result.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.rensadex.lib_base.ext.logd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendTryStepsWriteListener(private val mallJsInterface: MallJsInterface,private val name:String,private val img:String) : BurnListener {
    override fun onFail(msg: String?) {
        val wRes = JSONObject()
        wRes.put("err", 1)
        wRes.put("msg", msg)
        mallJsInterface.activity.lifecycleScope.launch(Dispatchers.Main) {
            mallJsInterface.sendTryStepsFailed(wRes)
        }
    }

    override fun onProgress(pIndex: Int, size: Int) {
        logd("总包数：$size，进度：$pIndex", "程序商城")
    }

    override fun onCompleted() {
        mallJsInterface.activity.lifecycleScope.launch(Dispatchers.Main) {
            mallJsInterface.sendTryStepsCompleted(name,img)
        }
    }
}
