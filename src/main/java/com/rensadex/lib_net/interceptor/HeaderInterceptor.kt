/*
 * Adds token, device and signing headers to every outgoing request, then hands it on down the
 * OkHttp chain. The token is read from the shared top-level var on each call, so a change to it
 * applies from the next request.
 */
package com.rensadex.lib_net.interceptor

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.getVersionName
import com.rensadex.lib_net.constant.token
import com.rensadex.lib_net.util.SignUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A single timestamp and a single nonce per request feed both timestamp headers and the
        // signature, so the sign header matches the values sent beside it.
        val timeStamp = System.currentTimeMillis().toString()
        val nonceStr = SignUtil.getNonceStr()

        val request = chain.request().let {
            it.newBuilder()
                //token
                .addHeader("token",  token)

                //平台
                .addHeader("platform", "Android")

                //时间戳
                .addHeader("timestamp", timeStamp)

                //品牌
                .addHeader("brand", DeviceUtils.getManufacturer())
                .addHeader("model", DeviceUtils.getModel())
                .addHeader("network", NetworkUtils.getNetworkType().name)
                .addHeader("system", DeviceUtils.getSDKVersionName())
                .addHeader("version", getVersionName(BaseApplication.CONTEXT))
                .addHeader("app-id", SignUtil.appId)
                .addHeader("nonce-str",nonceStr)
                .addHeader("time-stamp",timeStamp)
                .addHeader("sign", SignUtil.getSign(nonceStr,timeStamp) ?:"" )
                .build()
        }

        return chain.proceed(request)
    }
}
