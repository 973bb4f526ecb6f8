/*
 * Polls one device over the network while this object lives. A coroutine on the IO dispatcher
 * requests the device's property status every 500 ms and passes successful status info to the
 * consumer. Five seconds after construction, a second loop checks the device's online state every
 * second and only logs it. Each Rx request is tracked in a shared CompositeDisposable until it
 * ends, and onFinish cancels both loops and disposes whatever is still pending.
 */
package com.rensadex.module.device.function.transmit.receive

import android.os.Handler
import android.os.Looper
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.DeviceOnlineBean
import com.rensadex.lib_net.bean.DeviceStatusBean
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.function.order.consume.NormalNetOrderConsumer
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

class NormalNetOrderReceiver(
    var mac: String,
   var consumer: NormalNetOrderConsumer
):NetReceiver {


    /**
     * Holds requests in flight; each one removes itself when it finishes, so only unfinished
     * requests stay here.
     */
    private var iReceiverDisposable: CompositeDisposable? =null

    //未创建或已释放时重新创建
    internal fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created instead.
        if(iReceiverDisposable==null|| iReceiverDisposable!!.isDisposed)iReceiverDisposable = CompositeDisposable()
        iReceiverDisposable!!.add(disposable)
    }

    /**
     * Stops both polling loops and cancels pending requests; nulling scope also makes the delayed
     * start skip the online loop if this runs within the first five seconds.
     */
    fun onFinish() {
        scope?.cancel()
        scope=null
        onlineScope?.cancel()
        onlineScope=null
        iReceiverDisposable?.dispose()
    }

    /**
     * These must stay declared above the init block: property initializers run in order, and a
     * declaration placed after it would reset the scope set by startLoop to null.
     */
    private var scope: CoroutineScope? =null
    private var onlineScope: CoroutineScope? =null

    init {

        startLoop()
    }

    private fun startLoop(){


        // 设备属性查询，每500ms查一次
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        scope=coroutineScope

        // The loop ends once the scope is cancelled, at the next delay or isActive check.
        coroutineScope.launch {
            while (isActive) {
                try {
                    var jsonObject = JSONObject();
                    jsonObject.put("mac", mac);
                    jsonObject.put("action", "QueryDevicePropertyStatus");
                    var reqbody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                    var subscription: Disposable? = null
                    val disposable = NetApi.get().getDeviceProperties(token, reqbody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { subscription?.let { iReceiverDisposable?.delete(it) } }
                        .subscribe({ result ->
                            logv("设备属性：$result","WIFI设备操作")
                            // Only code 0 is parsed; other results are just logged above.
                            if (result.code == 0) {
                                // Runs on the main thread because of observeOn.
                                consumer.parse((result.data as DeviceStatusBean).statusInfo)
                            }
                        }, Throwable::printStackTrace)
                        // Set only after subscribe returns, so doFinally sees null if the request
                        // already ended; the isDisposed check below removes it in that case.
                        subscription = disposable
                        addDisposable(disposable)
                        if (disposable.isDisposed) iReceiverDisposable?.delete(disposable)
                }catch (e:Exception){
                    // Catches only errors thrown while building or subscribing; request failures
                    // go to printStackTrace in subscribe.
                    e.printStackTrace()
                    logv("联网状态异常2：${e.message}","WIFI设备操作")
                }

                // Waits 500 ms after the request is issued, not after it answers, so requests can
                // overlap.
                delay(500)


            }

        }





        //设备联网状态核对，每秒查一次
        Handler(Looper.myLooper()!!).postDelayed({
            // The Handler uses the constructing thread's Looper, so the constructor must run on a
            // looper thread or the !! throws; this check skips the online loop if onFinish already
            // ran.
            if (scope == null) return@postDelayed
            var coroutineScope = CoroutineScope(Dispatchers.IO)


            coroutineScope.launch {
                while (isActive) {
                    try {


                        var subscription: Disposable? = null
                        val disposable = NetApi.get().checkDeviceIsOnline(token, mac)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally { subscription?.let { iReceiverDisposable?.delete(it) } }
                            .subscribe({ result ->

                                logv("wifiMessage: ${result.message}", tag = "wifiInfo")
                                // The online status is only logged; nothing is passed to the
                                // consumer.
                                if (result.code == 0) {

                                    logv("wifiState: ${(result.data as DeviceOnlineBean).status}", tag = "wifiInfo")

                                }
                            }, Throwable::printStackTrace)

                        subscription = disposable
                        addDisposable(disposable)
                        if (disposable.isDisposed) iReceiverDisposable?.delete(disposable)

                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                    delay(1000)


                }

            }


            // Stored after launch so onFinish can cancel it; until the five seconds pass,
            // onlineScope stays null.
            onlineScope =coroutineScope
        },5000);//利用android的handler延时


    }




}
