/*
 * Submits user feedback to the IoT service and fetches earlier feedback, each method running one
 * service request through executeResponse inside safeApiCall with its own error message. One
 * submit method uses service.submitOpinion with string fields. The other uses
 * service.submitOpinionForm with numeric type and affiliation plus an image URL. The only state
 * kept is the service given at construction.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.OpinionBean
import com.rensadex.intelligence.ui.mine.bean.OpinionResult
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.Data
import com.rensadex.lib_net.bean.RensadexResult

class OpinionRepository(val service: RensadexIoTService) : BaseRepository() {

    /**
     * custom_info defaults to an empty string, so callers with no extra info can omit it, and it
     * is still passed as the last argument.
     */
    suspend fun submitOpinion(
        content: String, type: String, model: String, phone: String, custom_info: String = ""
    ): RensadexResult<OpinionResult> {
        return safeApiCall(
            call = {
                executeResponse(
                    service.submitOpinion(
                        content, type, model, phone,
                        custom_info
                    )
                )
            }, errorMessage = "提交意见反馈失败"
        )
    }

    suspend fun requestSubmitOpinion(
        content: String,
        type: Int,
        model: String,
        affiliation: Int,
        imgUrl: String
    ): RensadexResult<OpinionResult> {
        return safeApiCall(
            call = {
                executeResponse(
                    service.submitOpinionForm(
                        content,
                        type,
                        model,
                        affiliation,
                        imgUrl
                    )
                )
            }, errorMessage = "提交意见反馈失败"
        )
    }

    suspend fun requestOpinionList(): RensadexResult<Data<OpinionBean>>{
        return safeApiCall(
            call = {
                executeResponse(
                    service.getOpinionList()
                )
            }, errorMessage = "反馈列表拉取失败"
        )
    }

    /**
     * The id is passed unchanged to getOpinionDetail, and the result holds a single OpinionBean
     * rather than the Data wrapper that requestOpinionList returns.
     */
    suspend fun requestOpinionDetail(id: Int): RensadexResult<OpinionBean> {
        return safeApiCall(
            call = {
                executeResponse(
                    service.getOpinionDetail(id)
                )
            }, errorMessage = "获取详情失败"
        )
    }
}
