/*
 * Uses the base client setup plus only a report header interceptor, with no cache, cookies or
 * retry.
 */
package com.rensadex.lib_net.api

import com.rensadex.lib_net.interceptor.ReportHeaderInterceptor

import okhttp3.OkHttpClient

object ReportClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ReportHeaderInterceptor())
    }
}
