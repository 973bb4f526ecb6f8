/*
 * Extends the base client setup with a 10 MB response cache in the app cache directory, cookies
 * persisted in shared preferences, a header interceptor and a retry interceptor.
 */
package com.rensadex.lib_net.api

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_net.interceptor.HeaderInterceptor
import com.rensadex.lib_net.interceptor.RetryInterceptor

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

object RensadexRetrofitClient : BaseRetrofitClient() {

    /**
     * This is lazy, so BaseApplication.CONTEXT is only read when the first client is built, and
     * every later client shares this one jar and cache.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApplication.CONTEXT)
        )
    }

    private val cache: Cache by lazy {
        val cacheFile = File(BaseApplication.CONTEXT.cacheDir, "responses")
        Cache(cacheFile, 1024 * 1024 * 10) //10Mb
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.cache(cache).cookieJar(cookieJar)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(RetryInterceptor(2))
    }
}
