/*
 * Wraps four program-mall requests in suspend methods so callers get ads, categories, a filtered
 * program list or download details as a RensadexResult. Each method runs one service request
 * through executeResponse inside safeApiCall from BaseRepository. The service passed in at
 * construction is the only state the methods share.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexWebService
import com.rensadex.intelligence.ui.mall.bean.AdsItem
import com.rensadex.intelligence.ui.mall.bean.ModelCategory
import com.rensadex.intelligence.ui.mall.bean.ProgramsList
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.module.device.bean.DownloadProList

/**
 * Each method returns the RensadexResult that safeApiCall builds around one service call, and passes
 * its own error message.
 */
class MallRepository(val service: RensadexWebService) : BaseRepository() {

    suspend fun getAdsList(): RensadexResult<AdsItem> {
        return safeApiCall(
            call = {
                executeResponse(service.getAdsList())
            },
            errorMessage = "获取程序商城广告失败"
        )
    }

    suspend fun getCategory(): RensadexResult<ModelCategory> {
        return safeApiCall(
            call = {
                executeResponse(service.getCategory())
            },
            errorMessage = "获取程序类别失败"
        )
    }

    /**
     * The param map goes to service.getProgramList unchanged, so the caller must supply whatever
     * keys and values the endpoint filters by.
     */
    suspend fun getMallProgramList(param: Map<String, Any>): RensadexResult<ProgramsList> {
        return safeApiCall(
            call = {
                executeResponse(service.getProgramList(param))
            },
            errorMessage = "获取程序列表失败"
        )
    }

    /**
     * Only the sid string is sent, and the request runs inside the call lambda that safeApiCall
     * invokes.
     */
    suspend fun getDownProInfo(sid: String): RensadexResult<DownloadProList> {
        return safeApiCall(
            call = {
                executeResponse(service.getDownloadProInfo(sid))
            },
            errorMessage = "获取程序列表失败"
        )
    }
}
