/*
 * Sends square content through RensadexWebService either as a published post or as a draft. Both
 * methods pass the shared token, the type and the request body through safeApiCall with
 * executeResponse. They differ only in endpoint and error message.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.service.RensadexWebService
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token
import okhttp3.RequestBody

class CommunityRepository(val service: RensadexWebService) : BaseRepository(){
    /**
     * 广场发布
     */
    suspend fun squarePublish( type:Int,
                               body:RequestBody,
    ): RensadexResult<out Any> {
        // token is read from lib_net's constants each time this lambda runs.
        return safeApiCall(call = {
            val result = service.communityPublish(token,type,body)
            executeResponse(result)
        },errorMessage = "广场内容发布失败")
    }

    /**
     * 广场草稿
     */
    suspend fun squareDrafts( type:Int,
                               body:RequestBody,
    ): RensadexResult<out Any> {
        // Same arguments as squarePublish, but sent to the drafts endpoint.
        return safeApiCall(call = {
            val result = service.communityDrafts(token,type,body)
            executeResponse(result)
        },errorMessage = "广场内容存草稿失败")
    }
}
