/*
 * Fetches the current user's info from the IoT service and returns it as a RensadexResult of User,
 * using the base repository's safeApiCall and executeResponse.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.bean.User
import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult

/**
 * 数据仓库
 */
class FlashRepository(val service: RensadexIoTService) : BaseRepository() {

    suspend fun getUserInfo(): RensadexResult<User> {
        // executeResponse handles the service response inside the call lambda that is passed to
        // safeApiCall.
        return safeApiCall(
            call = { executeResponse(service.getUserInfo()) },
            errorMessage = "验证码不正确"
        )
    }
}
