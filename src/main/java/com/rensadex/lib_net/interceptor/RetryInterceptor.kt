/*
 * Re-sends a request whose response is not 2xx until it succeeds or maxRetry extra attempts are
 * used up, then returns the last response. For example, maxRetry 2 allows at most 3 calls, and 0
 * or less allows one.
 */
package com.rensadex.lib_net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 重试拦截器，当请求结果不成功时重试
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 每个请求单独计数
        var retriedNum = 0
        val request = chain.request()
        var response = chain.proceed(request)
        while (!response.isSuccessful) {
            if (retriedNum >= maxRetry) {
                break
            }
            retriedNum++
            // 需要把 Response close 掉
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
