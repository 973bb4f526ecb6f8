/*
 * Sends one property change to a WiFi device through the cloud API. sendCommand builds a JSON body
 * with the MAC, the action SetDeviceProperty and the property under params.Items. It posts the
 * body with the stored token on the IO scheduler and reports the result to the callback on the
 * main thread. Each request is held in a CompositeDisposable, so onFinish drops every request
 * still in flight.
 */
package com.rensadex.module.device.function.transmit.send

import com.alibaba.fastjson.JSON
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.callbacks.IoTSendCallback
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.constant.token
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * @description 普通wifi发送
 */
class NormalNetSender(var mac: String) : NetSender {

    /**
     * Created lazily by addDisposable and created again after onFinish has disposed it.
     */
    private var sendDisposable: CompositeDisposable? = null

    override fun sendCommand(property: String, value: Int, callback: IoTSendCallback?) {
        try {
            val requestBody: RequestBody;
            val topLevelObject = JSONObject() // 创建最顶层的 JSON 对象
            val paramsObject = JSONObject() // 创建 "params" 对象
            // 创建 "Items" 对象
            val itemsObject = JSONObject()
            // 将 "mac" 字段和对应的值添加到最顶层的 JSON 对象中
            topLevelObject.put(
                "mac",
                mac
            )
            topLevelObject.put("action", "SetDeviceProperty")
            itemsObject.put(property, value) // 将属性添加到 "Items" 对象中
            paramsObject.put("Items", itemsObject)
            // For property "x" and value 3 the body is
            // {"mac":mac,"action":"SetDeviceProperty","params":{"Items":{"x":3}}}, key order
            // aside.
            topLevelObject.put("params", paramsObject)
            logv("请求参数：" + topLevelObject, "WIFI设备操作")
            logv("request: property: $property, value: $value", "复位日志")
            val json = topLevelObject.toString()
            requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            addDisposable(
                NetApi.get().setDeviceProperty(
                    token, requestBody
                ).subscribeOn(
                    Schedulers.io()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ baseBean ->
                    logv("发送指令结果：" + JSON.toJSON(baseBean), "WIFI设备操作")
                    callback?.onResponse(baseBean.code, baseBean.message)
                }, { t ->
                    logv("发送指令结果异常：${t.message}", "WIFI设备操作")
                    // Network or parsing failures report code -1, and a null message becomes the
                    // text "null".
                    callback?.onResponse(-1, t.message.toString())

                })
            )
        } catch (e: Exception) {
            // Failures while building the request are only logged, so the callback is not called
            // for them.
            e.printStackTrace()
            logv("发送指令异常：${e.message}", "WIFI设备操作")
        }
    }

    fun addDisposable(disposable: Disposable?) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed after onFinish.
        if (sendDisposable == null || sendDisposable!!.isDisposed) {
            sendDisposable = CompositeDisposable()
        }

        // A null disposable throws here; when called from sendCommand, that lands in its catch
        // block.
        sendDisposable!!.add(disposable!!)
    }

    override fun onFinish() {
        sendDisposable?.dispose()
    }
}
