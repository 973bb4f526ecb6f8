/*
 * Prepares the chair, requests a network firmware upgrade for one board, and follows it until the
 * board reports the new version or a wait runs out. run() first sends ChairSwitch 0 every 2 s
 * until chairStatus reads 0. It then posts the first file's details and polls progress after each
 * response until the progress reads 100. At 100 the polling thread blocks in runBlocking,
 * switching the chair back on and comparing this model's entry in the module version map against
 * board.ver, before it calls onFinish. The shared progress field tells repeatUntil when to stop.
 */
package com.rensadex.module.device.function.upgrade

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.NetProgressBean
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class NetUpgradeRunnable(val board: BoardInfoBean, val listener: FirmwareUpgradeListener) : Runnable {
    internal val TAG: String = NetUpgradeRunnable::class.simpleName.toString()
    var max = 0L
    /**
     * Set by each poll and read by repeatUntil, which stops only at 100.
     */
    var progress = 0
    var requestCode = -1

    private var deviceDisposable: CompositeDisposable? = null


    override fun run() {
        listener.onProgress(0, 100, "按摩椅复位中")
        var count = 0
        while (!Thread.currentThread().isInterrupted) {
            // Checked before the increment, so if chairStatus never reads 0 the loop sends
            // ChairSwitch 0 twenty-one times (count 0 to 20), about 42 s, and then continues with
            // the upgrade anyway.
            if (ChairState.get().chairStatus.value == 0 || count > 20) {
                break
            }
            count++
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
            Thread.sleep(2000)
        }
        val body = JSONObject()
        // Only the first file is sent, and a null or empty files list throws before any request is
        // made.
        body["url"] = board.files!![0].url
        body["version"] = board.ver
        body["mac"] = board.mac
        body["nwm_model"] = board.nwm_model
        body["md5"] = board.files!![0].md5
        body["size"] = board.files!![0].size
        logv("body: $body", TAG)
        val requestBody = body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observable = NetApi.get().requestUpgrade(
            token,
            requestBody
        )

        val observable2: Observable<WanResponse<NetProgressBean>> =
            NetApi.get().checkUpgradeProgress(token, board.mac!!)

        addDisposable(observable.flatMap { r ->
            logv("flatMap: ${JSON.toJSONString(r)}, threadName: ${Thread.currentThread().name}", TAG)
            // Polls about once per second after each response. Errors from the request or a poll
            // (a response without data included) reach the outer handler, which reports them.
            observable2.subscribeOn(Schedulers.io()).delay(1_000, TimeUnit.MILLISECONDS)
                .doOnNext { ro ->
                    logv("doOnNext: ${JSON.toJSONString(ro)}, threadName: ${Thread.currentThread().name}", TAG)
                    progress = ro.data!!.progress
                    listener.onProgress(progress.toLong(), 100L, "请不要离开界面")
                    if (100 == ro.data!!.progress) {
                        // 最多等待 50 次，模块版本与目标版本一致时提前结束
                        runBlocking {
                            // Separate from the reset counter above. Each pass waits 1 s, so
                            // without a version match the wait lasts at least 50 s, and onFinish
                            // is still called afterwards.
                            var count = 50
                            while (count > 0) {
                                count--
                                kotlinx.coroutines.delay(1000)
                                val chairState = ChairState.get().chairStatus.value
                                logv("runBlocking chairState: $chairState", TAG)
                                // Until chairStatus reads 2, each pass sends ChairSwitch 1 and
                                // skips the version check.
                                if (chairState == null || 2 != chairState) {
                                    Single.get().connectDevice.sendByProperty("ChairSwitch", 1)

                                } else {
                                    if ("userInterface" == getField(board.nwm_model)){
                                        // 用户界面模块需依次发送 ChairSwitch 0、0、1
                                        Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
                                        // This sequence adds 6.5 s to the pass, on top of its 1 s
                                        // wait.
                                        kotlinx.coroutines.delay(4000)
                                        Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
                                        kotlinx.coroutines.delay(2000)
                                        Single.get().connectDevice.sendByProperty("ChairSwitch", 1)
                                        kotlinx.coroutines.delay(500)
                                    }
                                    // 判断当前模块版本
                                    val moduleVersion = ChairState.get().liveDataModuleVersion.value
                                    // The key comes from getField, so RT_Main compares the main
                                    // entry and RT_UserInterface compares the userInterface entry;
                                    // a null map gives false.
                                    val b: Boolean =
                                        board.ver == moduleVersion?.get(getField(board.nwm_model))
                                    logv(
                                        "chairState: $chairState, ver: ${board.ver}, moduleVersion: ${
                                            JSON.toJSONString(
                                                moduleVersion
                                            )
                                        }", TAG
                                    )
                                    if (b) {
                                        // Zeroing count ends the while loop after this pass, so
                                        // onFinish follows at once.
                                        count = 0
                                    }
                                }
                            }
                        }
                        // Called whether or not the version matched; afterwards repeatUntil sees
                        // 100 and the polling completes.
                        listener.onFinish(board)
                    }
                }
                .repeatUntil {
                    logv("repeatUntil: $progress, threadName: ${Thread.currentThread().name}", TAG)
                    100 == progress
                }
        }.subscribe({
        }) {
            it.printStackTrace()
            listener.onError(board, "升级出错了")
            it.message?.let { it1 -> logv(it1, TAG) }
        })
    }

    private fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable disposes anything added to it immediately, so a new one
        // replaces it.
        if (deviceDisposable == null || deviceDisposable!!.isDisposed) {
            deviceDisposable = CompositeDisposable()
        }
        deviceDisposable!!.add(disposable)
    }

    /**
     * Returns the module-version key for a board model; the userInterface result also selects the
     * extra switch sequence.
     */
    private fun getField(field: String): String {
        return when (field) {
            "RT_Main" -> {
                "main"
            }
            "RT_UserInterface" -> {
                "userInterface"
            }
            else -> ""
        }
    }
}
