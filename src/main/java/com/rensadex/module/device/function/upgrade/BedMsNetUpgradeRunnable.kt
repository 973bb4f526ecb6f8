/*
 * Requests a network firmware upgrade for one board, then polls its progress after each response
 * until it reads 100, reporting each step to the listener. The shared progress field links each
 * poll's handler to repeatUntil, which decides whether to poll again. The subscription sits in a
 * CompositeDisposable, and disposing it on error, offline timeout or finish stops the polling.
 */
package com.rensadex.module.device.function.upgrade

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.NetProgressBean
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.BedState
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.interfaces.FirmwareUpgradeListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class BedMsNetUpgradeRunnable(val board: BoardInfoBean, val listener: FirmwareUpgradeListener) : Runnable {
    private val TAG: String = BedMsNetUpgradeRunnable::class.simpleName.toString()
    var max = 0L
    /**
     * Set by each poll; repeatUntil stops polling only when it equals 100.
     */
    var progress = 0
    var requestCode = -1

    private var deviceDisposable: CompositeDisposable? = null


    override fun run() {
        listener.onProgress(0, 100, "请不要离开界面")

        // Counts consecutive polls whose wifiOnlineState is not 2; a poll that sees 2 resets it.
        var count = 0
        val body = JSONObject()
        // Only the first file is sent, and a null or empty files list throws here before any
        // request is made.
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
            // Each response is handled one second after it arrives, then repeatUntil resubscribes,
            // which sends a fresh progress request.
            observable2.subscribeOn(Schedulers.io()).delay(1_000, TimeUnit.MILLISECONDS)
                .doOnNext { ro ->
                    logv("doOnNext: ${JSON.toJSONString(ro)}, threadName: ${Thread.currentThread().name}", TAG)
                    progress = ro.data!!.progress
                    // Negative progress means failure: disposing the composite cancels further
                    // polling, and onProgress is skipped.
                    if (progress < 0) {
                        listener.onError(board, "升级出错了")
                        removeDisposable()
                        return@doOnNext
                    }
                    if (BedState.get().wifiOnlineState.value == 2) {
                        count = 0
                    } else {
                        // Checked before the increment, so eleven offline polls raise count to 11
                        // and the twelfth consecutive one fails the upgrade.
                        if (count > 10) {
                            removeDisposable()
                            listener.onError(board, "升级出错了")
                            return@doOnNext
                        }
                        count++
                    }
                    listener.onProgress(progress.toLong(), 100L, "请不要离开界面")
                    if (100 == ro.data!!.progress) {
                        // Blocks the polling thread for 7.5 s before reporting finish.
                        Thread.sleep(7500)
                        listener.onFinish(board)
                        removeDisposable()
                    }
                }
                .repeatUntil {
                    logv("repeatUntil: $progress, threadName: ${Thread.currentThread().name}", TAG)
                    100 == progress
                }
                .onErrorReturn {
                    // Polling errors, including a response with null data, are reported here and
                    // replaced by a dummy response. Because this sits after repeatUntil, that
                    // value ends the stream instead of starting another poll.
                    loge("error cause: ${it.cause}" + "message: ${it.message}", "test===")
                    listener.onError(board, "升级出错了")
                    removeDisposable()
                    WanResponse(999, "网络连接失败", NetProgressBean(999999))
                }
        }.subscribe({
        }) {
            // Reached when the upgrade request itself fails, since polling errors are absorbed by
            // onErrorReturn.
            it.printStackTrace()
            listener.onError(board, "升级出错了")
            removeDisposable()
            it.message?.let { it1 -> logv(it1, TAG) }
        })
    }

    private fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable disposes anything added to it immediately, so a new one
        // is created.
        if (deviceDisposable == null || deviceDisposable!!.isDisposed) {
            deviceDisposable = CompositeDisposable()
        }
        deviceDisposable!!.add(disposable)
    }

    private fun removeDisposable() {
        deviceDisposable?.dispose()
    }

    /**
     * Maps RT_Bed_Wifi to userInterface and anything else to an empty string.
     */
    private fun getField(field: String): String {
        return when (field) {
            "RT_Bed_Wifi" -> {
                "userInterface"
            }
            else -> ""
        }
    }
}
