/*
 * Creates one IoTApiService lazily, from BASE_URL passed through baseUrl, when get is first
 * called.
 */
package com.rensadex.lib_net.api

import com.rensadex.intelligence.service.baseUrl

class NetApi : BaseApi() {

    private class ApiHolder {
        companion object {
            /**
             * Reassigning this after the first get has no effect.
             */
            var BASE_URL = "https://iot3.example/"

            private val api = NetApi()

            val apiServices: IoTApiService

            init {
                val retrofit = api.initRetrofit(baseUrl(BASE_URL))
                apiServices = retrofit.create(IoTApiService::class.java)
            }
        }
    }

    companion object {
        fun get() = ApiHolder.apiServices
    }
}
