/*
 * Adds a fixed X-Auth-Token and a JSON Content-Type header to every request. addHeader appends, so
 * an existing header with the same name is kept.
 */
package com.rensadex.lib_net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ReportHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response{

        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-Auth-Token", "YOUR_AUTH_TOKEN")
                .addHeader("Content-Type", "application/json")
                .build()
        )

    }

}
