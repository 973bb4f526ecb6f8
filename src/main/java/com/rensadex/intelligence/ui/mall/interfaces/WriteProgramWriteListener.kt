/*
 * Reports a program download result to the web page in the current activity by calling
 * massageProgram.onProgramDownloadFinish with a JSON object: err=1 and the message on failure,
 * err=0 on completion. The WebView is chosen by activity type, ProgramDetailActivity or
 * OrderActivity, and any other activity gets no callback. On completion the device's local program
 * check also starts on the IO dispatcher.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.intelligence.ui.mine.OrderActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WriteProgramWriteListener(private val mallJsInterface: MallJsInterface) : BurnListener {
    override fun onFail(msg: String?) {
        val wRes = JSONObject()
        wRes.put("err", 1)
        wRes.put("msg", msg)
        mallJsInterface.activity.lifecycleScope.launch(Dispatchers.Main) {
            val wBinding = mallJsInterface.activity
            when (wBinding) {
                is ProgramDetailActivity -> {
                    // $wRes is interpolated through JSONObject.toString, so its JSON text becomes
                    // a literal object argument in the script.
                    wBinding.binding.wvDetails.evaluateJavascript("javascript:massageProgram.onProgramDownloadFinish($wRes)") { value ->

                    }
                }
                is OrderActivity -> {
                    wBinding.binding.wvOrder.evaluateJavascript("javascript:massageProgram.onProgramDownloadFinish($wRes)") { value ->
                    }
                }
            }
        }
    }

    override fun onProgress(pIndex: Int, size: Int) {
        logv("总数：$size，进度：$pIndex", "程序商城-手法下载")
    }

    override fun onCompleted() {
        val wRes = JSONObject()
        wRes.put("err", 0)
        wRes.put("msg", "")
        logv("完成：$wRes", "程序商城-手法下载")
        // This is launched separately from the main-thread block below, so the local program check
        // and the delayed page callback have no set order.
        mallJsInterface.activity.lifecycleScope.launch(Dispatchers.IO) {
            Single.get().connectDevice.checkLocalProgram()
        }
        mallJsInterface.activity.lifecycleScope.launch(Dispatchers.Main) {
            // Inside a Main launch, myLooper is the main looper, so the non-null assertion holds.
            // The page is told 3000 ms later.
            val wHandler = Handler(Looper.myLooper()!!)
            wHandler.postDelayed({
                val wBinding = mallJsInterface.activity
                when (wBinding) {
                    is ProgramDetailActivity -> {
                        wBinding.binding.wvDetails.evaluateJavascript("javascript:massageProgram.onProgramDownloadFinish($wRes)") { value ->

                        }
                    }
                    is OrderActivity -> {
                        wBinding.binding.wvOrder.evaluateJavascript("javascript:massageProgram.onProgramDownloadFinish($wRes)") { value ->
                        }
                    }
                }
            }, 3000)
        }
    }
}
