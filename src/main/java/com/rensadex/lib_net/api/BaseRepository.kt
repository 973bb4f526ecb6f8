/*
 * Runs suspend network calls so that callers get a RensadexResult or ReportData instead of a
 * thrown exception. safeApiCall and reportCall catch failures. executeResponse maps a WanResponse
 * to Success or Error by its code and first runs the optional success or error block.
 */
package com.rensadex.lib_net.api

import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.ReportData
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.lib_net.exception.createException
import com.rensadex.lib_net.exception.createResultException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class BaseRepository {

    suspend fun <T : Any> apiCall(call: suspend () -> WanResponse<out T>): WanResponse<out T> {
        return call.invoke()
    }

    suspend fun <T> safeApiCall(
        call: suspend () -> RensadexResult<out T>,
        errorMessage: String
    ): RensadexResult<out T> {
        return try {
            call()
        } catch (e: Exception) {
            // The converted exception is logged before it is wrapped as Error.
            RensadexResult.Error(createException(e).apply {
                logv(this.toString(), "示例公司1")
            })
        }
    }

    suspend fun reportCall(
        call: suspend () -> ReportData
    ): ReportData {
        return try {
            call()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure yields a ReportData of three empty strings instead of propagating.
            ReportData("", "", "")
        }
    }

    suspend fun <T : Any> WanResponse<out T>.executeResponse() = executeResponse(this)

    suspend fun <T : Any> executeResponse(
        response: WanResponse<out T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): RensadexResult<out T> {
        return coroutineScope {
            // Only code 0 counts as success; for example, code 1 runs errorBlock and returns an
            // Error built from the whole response.
            if (response.code != 0) {
                errorBlock?.let { it() }
                RensadexResult.Error(createResultException(response))
            } else {
                successBlock?.let { it() }
                RensadexResult.Success(response.data)
            }
        }
    }

    @JvmName("todoExt")
    suspend fun ReportData.todo() = todo(this)

    /**
     * Returns the given response unchanged inside a coroutine scope.
     */
    suspend fun todo(response: ReportData): ReportData {
        return coroutineScope {
            response
        }
    }

}
