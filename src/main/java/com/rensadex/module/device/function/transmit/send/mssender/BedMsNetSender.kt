/*
 * Sends a property change for one device to a server over HTTP: the MAC, property name and value
 * are wrapped in a SetDeviceProperty JSON request and posted with the stored token. The reply code
 * and message reach the callback on the main thread. Subscriptions go into a CompositeDisposable
 * that onFinish disposes.
 */
package com.rensadex.module.device.function.transmit.send.mssender

import com.alibaba.fastjson.JSON
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.callbacks.IoTSendCallback
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.function.transmit.send.NetSender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BedMsNetSender(var mac: String) : NetSender {

    private var sendDisposable: CompositeDisposable? = null

    /**
     * For property "a" and value 3 the body is
     * {"mac":mac,"action":"SetDeviceProperty","params":{"Items":{"a":3}}}.
     */
    override fun sendCommand(property: String, value: Int, callback: IoTSendCallback?) {
        try {
            // 构建请求对象
            val json = JSONObject()
            val paramsJson = JSONObject()
            val itemsJson = JSONObject()
            json.put("mac", mac)
            json.put("action", "SetDeviceProperty")
            itemsJson.put(property, value)
            paramsJson.put("Items", itemsJson)
            json.put("params", paramsJson)

            logv("请求参数：$json", "WIFI设备操作")
            logv("request: property: $property, value: $value","复位日志")

            val requestBody = json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // 发送指令
            addDisposable(
                NetApi.get().setDeviceProperty(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        logv("发送指令结果：${JSON.toJSON(it)}", "WIFI设备操作")
                        callback?.onResponse(it.code,it.message)
                    }, {
                        logv("发送指令结果异常：${it.message}", "WIFI设备操作")
                        // Network or parsing errors reach the callback as code -1 with the
                        // throwable's message.
                        callback?.onResponse(-1,it.message.toString())
                    })
            )
        } catch (e: Exception) {
            // Errors while building the request are only logged; the callback is not called in
            // that case.
            e.printStackTrace()
            logv("发送指令异常：${e.message}", "WIFI设备操作")
        }
    }

    fun addDisposable(disposable: Disposable?) {
        // A new container is made once the old one is disposed, because RxJava disposes anything
        // added to a disposed CompositeDisposable at once, which would cancel later sends.
        if (sendDisposable == null || sendDisposable?.isDisposed == true) {
            sendDisposable = CompositeDisposable()
        }
        sendDisposable?.add(disposable!!)
    }

    override fun onFinish() {
        // Cancels requests still in flight, so their callbacks no longer run.
        sendDisposable?.dispose()
    }
}
