/*
 * Saves the program's name and image under the key "245", then waits 1500 ms. After the wait it
 * starts the program by sending 245 through the "ProgramAuto" property, tells the web page of
 * success through massageProgram.sendTryBack with err 0, and marks the mall program as running.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.PurchasedProgramBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun MallJsInterface.sendTryStepsCompleted(name: String, img: String) {
    val program = PurchasedProgramBean().apply {
        this.name = name
        this.img = img
    }
    activity.putSpValue("245", program)
    // Looper.myLooper() must be non-null, so this has to be called on a thread with a looper, and
    // the delayed block runs on that same looper.
    Handler(Looper.myLooper()!!).postDelayed({
        activity.lifecycleScope.launch(Dispatchers.IO) {
            Single.get().connectDevice.sendByProperty("ProgramAuto", 245)
        }
        val res = JSONObject().also {
            it["err"] = 0
            it["msg"] = ""
        }
        (activity as ProgramDetailActivity).binding.wvDetails.evaluateJavascript(
            "javascript:massageProgram.sendTryBack($res)"
        ) { }
        (activity as ProgramDetailActivity).isMallProgramRunning = true
    }, 1500)
}
