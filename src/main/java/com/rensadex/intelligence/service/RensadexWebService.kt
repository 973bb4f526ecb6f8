/*
 * Declares the Retrofit endpoints of the web back end as suspend functions, each returning a
 * WanResponse that wraps the bean for that call. Callers obtain an implementation through the
 * companion's invoke, which hands this interface and baseUrl(BuildConfig.BASE_WEb_URL) to
 * RensadexRetrofitClient.getService. Community and activity calls need the caller's token in the
 * "Rtzn-Authorization" header. The two upgrade calls instead default a "deviceid" header to
 * DeviceUtils.getUniqueDeviceId(), computed on each call that omits it. No call here depends on
 * another having run first.
 */
package com.rensadex.intelligence.service

import com.rensadex.intelligence.BuildConfig
import com.rensadex.lib_net.api.RensadexRetrofitClient
import com.blankj.utilcode.util.DeviceUtils
import com.rensadex.intelligence.ui.mall.bean.AdsItem
import com.rensadex.intelligence.ui.mall.bean.ModelCategory
import com.rensadex.intelligence.ui.mall.bean.ProgramsList
import com.rensadex.intelligence.ui.mine.bean.NoticeStateBean
import com.rensadex.intelligence.ui.mine.bean.PromotionsBean
import com.rensadex.intelligence.ui.mine.bean.PromotionsTaskBean
import com.rensadex.intelligence.ui.mine.bean.UpgradeVersionBean
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.module.device.bean.DownloadProList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RensadexWebService {
    @GET("m/banners")
    suspend fun getAdsList():WanResponse<AdsItem>

    @GET("m/categories")
    suspend fun getCategory():WanResponse<ModelCategory>

    @GET("m/programs")
    suspend fun getProgramList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): WanResponse<ProgramsList>

    /**
     * The ids go out as one "programIds" value exactly as the caller formats the string.
     */
    @GET("api/products_program")
    suspend fun getDownloadProInfo(@Query("programIds") ids:String): WanResponse<DownloadProList>

    /**
     * Defaults send type=0 as a query parameter, so a bare upgradeVersionInfo() still carries both
     * the device id and a type.
     */
    @GET("api/app/upgrade_version_info")
    suspend fun upgradeVersionInfo(@Header("deviceid") deviceid: String = DeviceUtils.getUniqueDeviceId(), @Query("type") type:Int = 0): WanResponse<UpgradeVersionBean>

    @FormUrlEncoded
    @POST("api/app/add_upgrade_version_info")
    suspend fun addUpgradeVersionInfo(@Header("deviceid") deviceid: String = DeviceUtils.getUniqueDeviceId(), @Field("type") type:Int = 0): WanResponse<Any>

    @GET("api/community/native/notice_state")
    suspend fun getNoticeState(@Header("Rtzn-Authorization")token:String):WanResponse<NoticeStateBean>

    /**
     * The id fills the {id} path segment, and the body is sent unchanged with whatever content
     * type the caller's RequestBody declares.
     */
    @POST("api/community/native/square_content_drafts/{id}")
    suspend fun communityDrafts(
        @Header("Rtzn-Authorization")token:String, 
        @Path("id") id:Int, 
        @Body body: RequestBody
    ):WanResponse<Any>

    @POST("api/community/native/square_content_publish/{id}")
    suspend fun communityPublish(
        @Header("Rtzn-Authorization")token:String, 
        @Path("id") id:Int, 
        @Body body: RequestBody
    ):WanResponse<Any>

    /**
     * 功能描述:获取 daka 信息
     */
    @GET("api/activity/lists")
    suspend fun promotionsInfo(@Header("Rtzn-Authorization") token: String): WanResponse<PromotionsBean>

    /**
     * Although this is a POST, both values go in the query string and no body is sent.
     */
    @POST("api/activity/flags")
    suspend fun updateDialogState(
        @Header("Rtzn-Authorization") token: String,
        @Query("act_id") aid: Int,
        @Query("type") type: Int
    ): WanResponse<PromotionsTaskBean>

    /**
     * 功能描述:跟新悬浮按钮状态
     * @param type 活动任务悬浮状态 1..0
     * @param actionId 活动 id
     */
    @POST("api/app/luckly/update_task")
    suspend fun updateFloatState(
        @Header("Rtzn-Authorization") token: String,
        @Query("type") type: Int,
        @Query("act_id") actionId: Int
    ): WanResponse<PromotionsTaskBean>

    @POST("api/app/luckly/task")
    suspend fun actionTaskReport(
        @Header("Rtzn-Authorization") token: String,
        @Query("act_id") actionId: Int, //表示活动id
        @Query("type") type: Int //表示是否要返回礼品，0 - 不用 1- 要
    ): WanResponse<PromotionsTaskBean>

    /**
     * Being an operator invoke, it lets callers write RensadexWebService() as if calling a
     * constructor; whether instances are reused is up to getService.
     */
    companion object {
        operator fun invoke(): RensadexWebService = RensadexRetrofitClient.getService(
            RensadexWebService::class.java, baseUrl(BuildConfig.BASE_WEb_URL)
        )
    }
}
