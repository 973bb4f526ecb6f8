/*
 * Builds a Retrofit instance for a given base URL that returns plain strings or Gson-parsed bodies
 * as RxJava 2 types, over an OkHttp client with 15-second connect and read timeouts.
 */
package com.rensadex.lib_net.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class BaseApi {

    fun initRetrofit(url: String): Retrofit {
        val builder = Retrofit.Builder()
        // Scalars goes first because Retrofit tries converters in order and Gson would otherwise
        // claim String and primitive types.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.baseUrl(url)
        builder.client(getOkHttpClient())
        return builder.build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
