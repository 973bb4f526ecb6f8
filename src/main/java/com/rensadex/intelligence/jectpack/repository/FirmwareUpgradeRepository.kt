/*
 * Looks up a product's remote board version through the IoT service and returns it as a
 * RensadexResult of BoardInfoBean. The service response is passed through executeResponse inside
 * the lambda given to safeApiCall.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.module.device.bean.BoardInfoBean

/**
 * 固件升级 数据仓库
 */
class FirmwareUpgradeRepository(val service: RensadexIoTService) : BaseRepository() {
    suspend fun getRemoteBoardVersion(
        mProductModel: String,
        nwm_model: String,
        product_model_code: String
    ): RensadexResult<BoardInfoBean> {
        // The fixed first argument "rt" comes before the three caller values, which are passed in
        // the same order they are received.
        return safeApiCall(
            call = {
                executeResponse(
                    service.getRemoteBoardVersion(
                        "rt",
                        mProductModel,
                        nwm_model,
                        product_model_code
                    )
                )
            }, errorMessage = "查询失败"
        )
    }
}
