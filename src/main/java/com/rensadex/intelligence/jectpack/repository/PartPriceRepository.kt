/*
 * Fetches the part price list through the IoT service, wrapping the single network call in the
 * shared repository helpers with a fixed failure message.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.PartPriceList
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.Data
import com.rensadex.lib_net.bean.RensadexResult

class PartPriceRepository(val service: RensadexIoTService) : BaseRepository() {

    suspend fun getPartPrice(): RensadexResult<Data<PartPriceList>> {
        // executeResponse unwraps the service response inside the lambda, and the second argument
        // is the message tied to a failed call.
        return safeApiCall({ executeResponse(service.getPartPrice()) }, "获取价格数据失败")
    }
}
