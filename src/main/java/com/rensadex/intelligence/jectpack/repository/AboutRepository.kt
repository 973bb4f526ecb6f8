/*
 * Fetches the version history for a type and version through RensadexIoTService. The call and its
 * executeResponse unwrapping are handed to BaseRepository's safeApiCall, and the resulting
 * RensadexResult is returned.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.VersionItem
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.Data
import com.rensadex.lib_net.bean.RensadexResult

class AboutRepository(val service: RensadexIoTService) : BaseRepository(){
    /**
     * 历史版本列表
     */
    suspend fun getVersionList(type:String,ver:String):RensadexResult<Data<VersionItem>>{
        return safeApiCall(call = {
            val result = service.getVersionList(type,ver)
            executeResponse(result)
        },errorMessage = "提交意见反馈失败")
    }

}
