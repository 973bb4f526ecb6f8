/*
 * Retrofit API that posts event reports. invoke() builds it through ReportClient against the
 * build's ingestion URL, and report sends a caller-built body and returns ReportData.
 */
package com.rensadex.intelligence.service

import com.rensadex.intelligence.BuildConfig
import com.rensadex.lib_net.api.ReportClient
import com.rensadex.lib_net.bean.ReportData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportService {
    /**
     * Returns ReportData directly, with no WanResponse wrapper.
     */
    @POST("api/v1/events")
    suspend fun report(@Body body: RequestBody): ReportData

    companion object {
        operator fun invoke(): ReportService =
            ReportClient.getService(ReportService::class.java, baseUrl(BuildConfig.BASE_INSGESTION_URL))
    }
}
