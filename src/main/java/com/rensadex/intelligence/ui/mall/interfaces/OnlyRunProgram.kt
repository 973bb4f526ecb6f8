/*
 * Parses a program sent from the web page as JSON, writes its steps to the chair through
 * ProgramWriteStandardRunnable, and reports the outcome to the page's
 * massageProgram.onProgramRunBack. The BurnListener drives the rest: onFail and onCompleted hop to
 * the activity's main-thread lifecycleScope to reach the WebView, and onCompleted also saves the
 * program locally, clears the temp-program flag and launches onlyRunCompleted on the IO
 * dispatcher.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.ui.mall.ProgramDetailActivity
import com.rensadex.intelligence.ui.mall.runnable.ProgramWriteStandardRunnable
import com.rensadex.intelligence.ui.mine.OrderActivity
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.device.bean.PurchasedProgramBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 将程式写入椅子，结果回传给网页
 */
suspend fun runOnlyProgram(param: String, mji: MallJsInterface) {
    // A null or non-Int status skips the shutdown step.
    val chairStatus = ChairState.get().chairStatus.value

    // 椅子状态为3时，先关闭椅子
    if (chairStatus is Int) {
        if (chairStatus == 3) {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
            // Waits three seconds after the switch command before writing, suspending the
            // coroutine instead of blocking its thread.
            delay(3000)
        }
    }

    try {
        val obj = JSON.parseObject(param)
        // A missing steps key is formatted as the text null before the hex conversion.
        val steps = ByteUtil.hexStringToBytes("${obj["steps"]}")
        // These casts throw if a key is absent or not a string, which ends in the catch below.
        val name = obj["name"] as String
        val img = obj["img"] as String
        // sid may arrive as a number or a string: both 12 and "12" become "12" and parse to 12,
        // while non-numeric text throws NumberFormatException.
        val id = "${obj["sid"]}".toInt()
        // run() is called directly, not on a new thread, so the write starts in the calling
        // coroutine's thread.
        ProgramWriteStandardRunnable(38, 0, id, steps,
            object : BurnListener {
                override fun onFail(msg: String?) {
                    val result = JSONObject()
                    result["err"] = 1
                    result["msg"] = msg
                    // Launching in the activity's lifecycleScope means the reply is dropped if
                    // that scope is already cancelled.
                    mji.activity.lifecycleScope.launch(Dispatchers.Main) {
                        logv("写入失败：$result", "程序商城")
                        // Only ProgramDetailActivity and OrderActivity get a reply; any other host
                        // activity receives nothing.
                        if (mji.activity is ProgramDetailActivity) {
                            val activity = mji.activity as ProgramDetailActivity
                            activity.binding.wvDetails.evaluateJavascript(
                                "javascript:massageProgram.onProgramRunBack($result)"
                            ) {}
                        } else if (mji.activity is OrderActivity) {
                            val activity = mji.activity as OrderActivity
                            activity.binding.wvOrder.evaluateJavascript(
                                "javascript:massageProgram.onProgramRunBack($result)"
                            ) {}
                        }
                    }
                }

                override fun onProgress(pIndex: Int, size: Int) {
                    logd("总包数：$size，进度：$pIndex", "程序商城")
                }

                override fun onCompleted() {
                    mji.activity.lifecycleScope.launch(Dispatchers.Main) {
                        val bean = PurchasedProgramBean()
                        bean.name = name
                        bean.img = img
                        // Only name and img are set on the saved bean; id and steps are not
                        // stored.
                        mji.activity.putSpValue("247", bean)
                        ChairInfo.get().isTempProgram = false
                        // This runs in its own coroutine and is not awaited, so the page may be
                        // told of success before the program is started and checked.
                        mji.activity.lifecycleScope.launch(Dispatchers.IO) {
                            onlyRunCompleted(mji, name)
                        }
                        // Suspends 1.5 seconds on the main dispatcher without blocking the UI
                        // thread before the success reply is built.
                        delay(1500)
                        val result = JSONObject()
                        result["err"] = 0
                        result["msg"] = "下载完成"
                        // Copying activity into a local lets the is checks smart-cast it, unlike
                        // the explicit casts in onFail.
                        val activity = mji.activity
                        if (activity is ProgramDetailActivity) {
                            activity.binding.wvDetails.evaluateJavascript(
                                "javascript:massageProgram.onProgramRunBack($result)"
                            ) {}
                        } else if (activity is OrderActivity) {
                            activity.binding.wvOrder.evaluateJavascript(
                                "javascript:massageProgram.onProgramRunBack($result)"
                            ) {}
                        }
                    }
                }

            }).run()
    } catch (e: Exception) {
        // Any parse, cast or synchronous write exception ends here with only a printed stack
        // trace, so the page gets no onProgramRunBack call.
        e.printStackTrace()
    }
}
