/*
 * Exposes the promotion, task-report, float, dialog, notice and app-upgrade endpoints of
 * RensadexWebService as suspend functions that return RensadexResult. Each method builds its
 * service call inside a lambda, passes the response to executeResponse, and wraps that in
 * BaseRepository's safeApiCall along with an error message, several of which are empty. Every call
 * except the two upgrade ones sends the shared token constant. The task reports read the action id
 * from PromotionInfo.get() when the call runs.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.service.RensadexWebService
import com.rensadex.intelligence.ui.mine.bean.NoticeStateBean
import com.rensadex.intelligence.ui.mine.bean.PromotionsBean
import com.rensadex.intelligence.ui.mine.bean.PromotionsTaskBean
import com.rensadex.intelligence.ui.mine.bean.UpgradeVersionBean
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token

class PromotionsRepository(val service: RensadexWebService) :
    BaseRepository() {


    suspend fun promotionsInfo(): RensadexResult<PromotionsBean> = safeApiCall(
        call = { executeResponse(service.promotionsInfo(token)) },
        errorMessage = ""
    )


    /**
     * Hits the same endpoint as actionTaskReport with the type fixed at 1, so it is equivalent to
     * actionTaskReport(1).
     */
    suspend fun massageTaskReport(): RensadexResult<PromotionsTaskBean> = safeApiCall(
        call = {
            executeResponse(
                service.actionTaskReport(
                    token, PromotionInfo.get().actionId, 1
                )
            )
        },
        errorMessage = ""
    )

    suspend fun actionTaskReport(type: Int): RensadexResult<PromotionsTaskBean> = safeApiCall(
        call = {
            executeResponse(
                service.actionTaskReport(
                    token, PromotionInfo.get().actionId, type
                )
            )
        }, errorMessage = ""
    )

    /**
     * Unlike the task reports, the action id comes from the caller rather than from PromotionInfo.
     */
    suspend fun updateFloatState(type: Int, actionId: Int): RensadexResult<PromotionsTaskBean> = safeApiCall(
        call = {
            executeResponse(
                service.updateFloatState(token, type, actionId)
            )
        }, errorMessage = ""
    )

    /**
     * Omitting type sends 1.
     */
    suspend fun updateDialogState(act_id: Int, type: Int = 1): RensadexResult<PromotionsTaskBean> = safeApiCall(
        call = {
            executeResponse(
                service.updateDialogState(token,act_id, type)
            )
        }, errorMessage = "更新状态失败"
    )


    /**
     * Only reads the notice state through getNoticeState, sending nothing but the token.
     */
    suspend fun updateNoticeState(): RensadexResult<NoticeStateBean> = safeApiCall(
        call = {
            executeResponse(
                service.getNoticeState(token)
            )
        }, errorMessage = ""
    )

    /**
     * Neither upgrade call sends the token.
     */
    suspend fun upgradeVersionInfo(): RensadexResult<UpgradeVersionBean> = safeApiCall(
        call = {
            executeResponse(
                service.upgradeVersionInfo()
            )
        }, errorMessage = "请求失败"
    )

    /**
     * The return type is inferred from safeApiCall and the service method's result.
     */
    suspend fun addUpgradeVersionInfo(type: Int) = safeApiCall(
        call = {
            executeResponse(
                service.addUpgradeVersionInfo(type=type)
            )
        }, errorMessage = "请求失败"
    )




}
