/*
 * Reads and sets reminder data through RensadexIoTService, with each request passed through
 * executeResponse inside safeApiCall so callers receive a RensadexResult rather than the raw
 * response.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.WarnBean
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import okhttp3.RequestBody

class WarnRepository(val service: RensadexIoTService) : BaseRepository() {


    /**
     * The second argument is this call's failure message, roughly "failed to get reminder".
     */
    suspend fun getWarnInfo(): RensadexResult<WarnBean> = safeApiCall({
        val response = service.getUserReminder()
        executeResponse(response)
    }, "获取提醒失败")

    /**
     * The caller builds the body and it is forwarded unchanged; the failure message reads roughly
     * "failed to enable reminder".
     */
    suspend fun setWarn(body: RequestBody): RensadexResult<Any> = safeApiCall({
        val response = service.userReminder(body)
        executeResponse(response)
    }, "开启提醒失败")
}
