/*
 * Checks how BaseRepository turns failures into RensadexResult.Error codes and messages.
 * safeApiCall maps a thrown Retrofit HttpException by its status: 404 gets NOT_FOUND with its own
 * fixed message, and 403 falls to HTTP_ERROR. executeResponse treats any WanResponse code but 0 as
 * an error, giving CODE_10003 its fixed message and passing an unknown code's server text through.
 */
package com.rensadex.lib_net

import com.rensadex.intelligence.AppTest
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.lib_net.constant.CODE_10003
import com.rensadex.lib_net.constant.HTTP_ERROR
import com.rensadex.lib_net.constant.NOT_FOUND
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetResultTest : AppTest() {

    private val repository = BaseRepository()

    /**
     * The exception Retrofit raises for a non-2xx reply, built with the given status and a small
     * JSON body.
     */
    private fun httpError(status: Int) = HttpException(Response.error<Any>(status, "{}".toResponseBody()))

    /**
     * Unwraps an error result; a Success here fails the test with a ClassCastException.
     */
    private fun failed(result: RensadexResult<*>) = (result as RensadexResult.Error).exception

    @Test
    fun httpStatusesMapToTheirCodesAndOthersToHttpError() = runBlocking {
        val notFound = failed(repository.safeApiCall<Any>({ throw httpError(404) }, "登录"))
        assertEquals(NOT_FOUND, notFound.code)
        assertEquals("请求失败", notFound.displayMessage)
        assertEquals(HTTP_ERROR, failed(repository.safeApiCall<Any>({ throw httpError(403) }, "登录")).code)
    }

    @Test
    fun serverCodesBecomeErrorsAndZeroIsSuccess() = runBlocking {
        val limited = failed(repository.executeResponse(WanResponse(CODE_10003, "limit", Unit)))
        assertEquals(CODE_10003, limited.code)
        assertEquals("当日验证码获取次数已达上限", limited.displayMessage)
        val passed = failed(repository.executeResponse(WanResponse(12345, "服务器说明", Unit)))
        assertEquals("服务器说明", passed.displayMessage)
        assertEquals(RensadexResult.Success("ok"), repository.executeResponse(WanResponse(0, "", "ok")))
    }
}
