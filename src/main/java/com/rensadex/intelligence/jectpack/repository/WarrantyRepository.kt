/*
 * Fetches warranty data for a given sn through RensadexIoTService, routing the response through
 * executeResponse inside safeApiCall to yield a RensadexResult.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.WarrantyResult
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult

class WarrantyRepository(val service: RensadexIoTService) : BaseRepository() {


    /**
     * sn is forwarded unchanged; the failure message reads "invalid ID".
     */
    suspend fun getWarrantyInfo(sn: String): RensadexResult<WarrantyResult> = safeApiCall({
        val response = service.getWarrantyInfo(sn)
        executeResponse(response)
    }, "无效ID")


}
