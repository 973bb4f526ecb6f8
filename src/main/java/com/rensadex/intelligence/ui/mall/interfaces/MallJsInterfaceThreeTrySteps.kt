/*
 * Writes a step sequence to the connected device through ProgramWriteStandardRunnable and reports
 * the outcome to the detail page's web view by calling massageProgram.sendTryBack with a JSON
 * object whose err is 1 on failure or 0 on success. On completion it also stores the program's
 * name and image under the key "250" and marks the chair as running a temporary program. It then
 * starts the program through the "ProgramAuto" property and requests a temperature read. The
 * activity must be a ProgramDetailActivity, since both result callbacks cast it.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.intelligence.ui.mall.runnable.ProgramWriteStandardRunnable
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.PurchasedProgramBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun MallJsInterface.writeThreeTrySteps(
    sid: Int,
    steps: ByteArray,
    name: String,
    img: String
) {
    // The callbacks that touch the web view or preferences launch on lifecycleScope with
    // Dispatchers.Main, so that work runs on the main thread whichever thread the runnable reports
    // from, and is cancelled once the activity is destroyed.
    ProgramWriteStandardRunnable(
        38,
        0,
        sid,
        steps,
        object : BurnListener {
            override fun onFail(msg: String?) {
                val res = JSONObject().also {
                    it["err"] = 1
                    it["msg"] = msg
                }
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    logv("写入失败：$res", "程序商城")
                    (activity as ProgramDetailActivity).binding.wvDetails.evaluateJavascript(
                        "javascript:massageProgram.sendTryBack($res)"
                    ) { }
                }
            }

            override fun onProgress(pIndex: Int, size: Int) {
                logd("总包数：$size，进度：$pIndex", "程序商城")
            }

            override fun onCompleted() {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    val program = PurchasedProgramBean().apply {
                        this.name = name
                        this.img = img
                    }
                    // The key "250" matches the value sent through the "ProgramAuto" property
                    // below.
                    activity.putSpValue("250", program)
                    ChairInfo.get().isTempProgram = true
                    // This IO launch is not awaited, so the property send and the temperature read
                    // run alongside the 1500 ms delay, and the page may be told of success before
                    // either send has finished.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        Single.get().connectDevice.sendByProperty("ProgramAuto", 250)
                        Single.get().connectDevice.sendByCmd(
                            1,
                            ChairConstant.CMD_CUSTOM_READ_TEMP,
                            emptyList(),
                            ReadTempCallback()
                        )
                    }
                    delay(1500)
                    val res = JSONObject().also {
                        it["err"] = 0
                        it["msg"] = ""
                    }
                    (activity as ProgramDetailActivity).binding.wvDetails.evaluateJavascript(
                        "javascript:massageProgram.sendTryBack($res)"
                    ) { }
                    (activity as ProgramDetailActivity).isMallProgramRunning = true
                }
            }
        }
    ).run()
}
