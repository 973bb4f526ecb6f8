/*
 * Serializes a list of key-value maps to a JSON array with fastjson, wraps it as an OkHttp request
 * body, and sends it through ReportService inside the base repository's reportCall, returning
 * ReportData.
 */
package com.rensadex.intelligence.jectpack.repository

import com.alibaba.fastjson.JSON
import com.rensadex.intelligence.service.ReportService
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.ReportData
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReportRepository(val service: ReportService) : BaseRepository() {

    suspend fun report(list: List<Map<String, Any?>>): ReportData {
        // The body is built before reportCall starts, so serialization runs outside that wrapper.
        val requestBody: RequestBody = JSON.toJSONString(list)
            .toRequestBody()
        return reportCall {
            val data = service.report(requestBody)
            data.todo()
        }
    }
}
