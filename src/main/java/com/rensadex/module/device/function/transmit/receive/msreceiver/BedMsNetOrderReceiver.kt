/*
 * Polls a cloud API for a Wi-Fi bed identified by mac for as long as the receiver is active.
 * Construction starts two loops on the IO dispatcher. One requests the device property status
 * every second and hands a code-0 status to the order consumer. The other checks online state
 * every five seconds and reports it through DeviceConnectManagerUtil. Each request's Disposable is
 * tracked in one CompositeDisposable, and onFinish must be called to stop both loops and cancel
 * requests still in flight.
 */
package com.rensadex.module.device.function.transmit.receive.msreceiver

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.DeviceOnlineBean
import com.rensadex.lib_net.bean.DeviceStatusBean
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.function.order.consume.msconsume.BedMsNetOrderConsumer
import com.rensadex.module.device.function.transmit.receive.NetReceiver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class BedMsNetOrderReceiver(
    var mac:String,
    var consumer: BedMsNetOrderConsumer
) : NetReceiver {
    /**
     * Each loop has its own scope; onFinish cancels both.
     */
    private var scope: CoroutineScope? = null
    private var onlineScope: CoroutineScope? = null
    /**
     * Holds requests still in flight; each removes itself when it finishes, and disposing the
     * composite cancels any that remain.
     */
    private var iReceiverDisposable: CompositeDisposable? = null
    init {
        startLoop()
    }

    private fun startLoop() {
        scope = CoroutineScope(Dispatchers.IO).apply {
            // Each pass sends a request and waits one second without awaiting the reply, so a slow
            // response can overlap the next request.
            launch {
                while (isActive) {
                    try {
                        //查询设备属性
                        val map = JSONObject()
                        map.put("mac", mac)
                        map.put("action", "QueryDevicePropertyStatus")
                        var param = map.toString()
                        val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        var subscription: Disposable? = null
                        val disposable = NetApi.get().getDeviceProperties(token, body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally { subscription?.let { iReceiverDisposable?.delete(it) } }
                            .subscribe({
                                logv("设备属性："+it,"WIFI设备操作")
                                when(it.code){
                                    // Runs on the main thread because of observeOn; only code 0 is
                                    // cast to DeviceStatusBean and parsed.
                                    0 ->consumer.parse((it.data as DeviceStatusBean).statusInfo)
                                    else -> logv("设备回传了其他code："+it.code,"WIFI设备操作")
                                }
                            }, {
                                it.printStackTrace()
                            })
                        subscription = disposable
                        addDisposable(disposable)
                        if (disposable.isDisposed) iReceiverDisposable?.delete(disposable)
                    }catch (e:Exception){
                        e.printStackTrace()
                        logv("联网状态异常2："+e.message,"WIFI设备操作")
                    }
                    // The delay is outside the try, so cancellation from onFinish ends the loop
                    // here rather than being caught and logged.
                    delay(1000)
                }
            }
        }
        onlineScope = CoroutineScope(Dispatchers.IO).apply {
            launch {
                while (isActive) {
                    // Waiting comes first, so the first online check happens five seconds after
                    // construction.
                    delay(5000)
                    try {


                        var subscription: Disposable? = null
                        val disposable = NetApi.get().checkDeviceIsOnline(token, mac)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally { subscription?.let { iReceiverDisposable?.delete(it) } }
                            .subscribe({
                                logv("wifiMessage: " + it.message,"wifiInfo")
                                if (it.code == 0) {
                                    //上报是否使用wifi连接
                                    if (!Single.get().connectDevice.mFunctionConfigMap.isNullOrEmpty()) {
                                        logv("wifiState: " + (it.data as DeviceOnlineBean).status, "test===")
                                        if ((it.data as DeviceOnlineBean).status == "online") {
                                            // Any status other than exactly "online", including
                                            // null, reports 3.
                                            DeviceConnectManagerUtil.setWiFiConnectValue(2)
                                        } else {
                                            DeviceConnectManagerUtil.setWiFiConnectValue(3)
                                        }
                                    }
                                }
                            }, {
                                it.printStackTrace()
                            })

                        subscription = disposable
                        addDisposable(disposable)
                        if (disposable.isDisposed) iReceiverDisposable?.delete(disposable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    private fun addDisposable(disposable: Disposable) {
        // Adding to a disposed CompositeDisposable would dispose the new request at once, so a
        // fresh composite is created when the field is null or disposed.
        if (iReceiverDisposable == null || iReceiverDisposable?.isDisposed == true) {
            iReceiverDisposable = CompositeDisposable()
        }
        iReceiverDisposable!!.add(disposable)

    }

    /**
     * Cancels both loops, then disposes in-flight requests; a second call finds every field null
     * and does nothing.
     */
    fun onFinish(){
        scope?.cancel()
        scope = null
        onlineScope?.cancel()
        onlineScope = null
        iReceiverDisposable?.dispose()
        iReceiverDisposable = null
    }

}
