/*
 * Loads the program detail list for a model from RensadexIoTService. safeApiCall wraps the request
 * together with executeResponse and is given a program-list error message; its RensadexResult is
 * returned unchanged.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.device.other.bean.ProgramDetailBean
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.Data
import com.rensadex.lib_net.bean.RensadexResult

class AutoProgramDetailRepository(val service: RensadexIoTService) : BaseRepository(){
    /**
     * 程序详情列表
     */
    suspend fun getProgramList(model: String): RensadexResult<Data<ProgramDetailBean>> {
        return safeApiCall(call = {
            val result = service.getBedProgramList(model)
            executeResponse(result)
        },errorMessage = "程序详情列表请求失败")
    }
}
