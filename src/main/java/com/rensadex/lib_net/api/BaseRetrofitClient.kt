/*
 * Supplies Retrofit service proxies that parse JSON with Gson over an OkHttp client with 10-second
 * timeouts, connection retry and redirects, which subclasses extend through handleBuilder. The
 * client getter builds a new OkHttpClient on every access, so each getService or getWebService
 * call gets its own client.
 */
package com.rensadex.lib_net.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    companion object {
        private const val TIME_OUT = 10
    }

    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
                .callTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)

            // Subclass interceptors are added before BASIC logging, so the log shows requests
            // after those interceptors have changed them.
            handleBuilder(builder)

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            builder.addInterceptor(logging)

            return builder.build()
        }

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl).build().create(serviceClass)
    }

    fun <S> getWebService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl).build().create(serviceClass)
    }
}
