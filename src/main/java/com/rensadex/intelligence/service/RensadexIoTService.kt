/*
 * Retrofit API for the app's IoT backend. It covers device commands, binding and status, mall and
 * program data, login and account handling, reminders and goals, warranty and version checks,
 * manuals, feedback, and file upload. Callers get an instance from the companion's invoke() and
 * call the suspend methods from a coroutine. Retrofit turns each call into an HTTP request against
 * the chosen base URL. Every method except downloadBinFile returns a WanResponse wrapper; those
 * typed WanResponse<*> expose no typed payload.
 */
package com.rensadex.intelligence.service

import com.rensadex.intelligence.BuildConfig
import com.rensadex.lib_net.api.RensadexRetrofitClient
import com.rensadex.intelligence.bean.DeviceDialogState
import com.rensadex.intelligence.bean.DeviceInfoBean
import com.rensadex.intelligence.bean.Picture
import com.rensadex.intelligence.bean.Token
import com.rensadex.intelligence.bean.User
import com.rensadex.intelligence.bean.VerifyResult
import com.rensadex.intelligence.bean.WxUser
import com.rensadex.intelligence.ui.device.connected.function.aim.bean.AimInfoResponseBean
import com.rensadex.intelligence.ui.device.other.bean.ProgramDetailBean
import com.rensadex.intelligence.ui.mall.bean.AdsItem
import com.rensadex.intelligence.ui.mall.bean.BurnedProgramList
import com.rensadex.intelligence.ui.mall.bean.ProgramDetail
import com.rensadex.intelligence.ui.mall.bean.ShopInfoBean
import com.rensadex.intelligence.ui.mall.bean.StandardDownloadProList
import com.rensadex.intelligence.ui.mine.bean.BedInfo
import com.rensadex.intelligence.ui.mine.bean.InstructionBean
import com.rensadex.intelligence.ui.mine.bean.InstructionSearchBean
import com.rensadex.intelligence.ui.mine.bean.OpinionBean
import com.rensadex.intelligence.ui.mine.bean.OpinionResult
import com.rensadex.intelligence.ui.mine.bean.PartPriceList
import com.rensadex.intelligence.ui.mine.bean.SystemConfig
import com.rensadex.intelligence.ui.mine.bean.UserinfoExtend
import com.rensadex.intelligence.ui.mine.bean.VersionItem
import com.rensadex.intelligence.ui.mine.bean.WarnBean
import com.rensadex.intelligence.ui.mine.bean.WarrantyResult
import com.rensadex.lib_net.bean.Data
import com.rensadex.lib_net.bean.DeviceOnlineBean
import com.rensadex.lib_net.bean.WanResponse
import com.rensadex.module.device.bean.BoardInfoBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths that start with "/" (newOrder and the instruction search) resolve from the host root, not
 * under any path in the base URL. setDevicePopStatus and pushDialogReport post to the same
 * pop_info/report path; only the first sends a type field. uploadSinglePicture and
 * uploadMultiPicture share the file/upload path as well.
 */
interface RensadexIoTService {
    /**
     * 通信协议
     */
    @POST("api/iot/3.0/v1")
    suspend fun operateDevice(@Body body: RequestBody): WanResponse<*>

    /**
     * Both query values are non-null Strings, so each is always sent; an empty area still goes out
     * as "area=".
     */
    @GET(value = "api/admin/1.0/v1/ads/getads")
    suspend fun getAdsList(@Query(value = "area") area: String, @Query("platform") platform: String): WanResponse<Data<AdsItem>>

    @GET(value = "api/admin/1.0/v1/massage/shop/show")
    suspend fun getProgramDetail(@Query(value = "id") id: Int): WanResponse<ProgramDetail>

    @GET(value = "api/bodydata/v1/bed/run_date_report")
    suspend fun runDateReport(@Query(value = "mac") mac: String): WanResponse<BedInfo>

    /**
     * 系统配置
     */

    @GET("api/admin/1.0/curl/get_system_config")
    suspend fun getSystemConfig(@Query("type") type: Int): WanResponse<SystemConfig>

    /**
     * service_id goes here as a String query value, while programWork sends service_id as a
     * nullable Int form field.
     */
    @GET(value = "api/admin/1.0/v1/massage/shop/byserviceid")
    suspend fun byServiceid(
        @Query("model") model: String,
        @Query("service_id") service_id: String
    ): WanResponse<ShopInfoBean>

    @GET(value = "api/bodydata/v1/device/status")
    suspend fun checkDeviceStatus(@Query("mac") mac: String): WanResponse<DeviceOnlineBean>

    /**
     * 设备商城设备绑定
     */
    @POST(value = "api/bodydata/v1/device/save")
    suspend fun saveDevice(@Body body: RequestBody): WanResponse<DeviceInfoBean>

    /**
     * 设备商城设备删除
     */
    @POST(value = "api/bodydata/v1/device/del")
    suspend fun deleteDevice(@Body body: RequestBody): WanResponse<DeviceInfoBean>

    /**
     * Like saveDevice and deleteDevice, this takes a RequestBody the caller builds, so the field
     * names and content type are set at each call site.
     */
    @POST(value = "api/bodydata/v1/device/default_set")
    suspend fun setDefaultDevice(@Body body: RequestBody): WanResponse<DeviceInfoBean>

    /**
     * 设备商城烧录记录
     */
    @GET(value = "api/admin/1.0/v1/wifi/burn/shopskill")
    suspend fun burnedProgram(@Query("mac") mac: String): WanResponse<BurnedProgramList>

    /**
     * The body comes from the caller and the reply is untyped. This is unlike programWork, which
     * builds a form from separate fields.
     */
    @POST(value = "api/bodydata/v1/shop/program/work")
    suspend fun shopProgramWork(@Body body: RequestBody): WanResponse<*>

    /**
     * Form fields whose value is null are left out. For example, local_id = 5 with service_id =
     * null sends only mac, model, type and local_id.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/magic/program/work")
    suspend fun programWork(
        @Field("mac") mac: String,
        @Field("model") model: String,
        @Field("type") type: Int,
        @Field("local_id") local_id: Int?,
        @Field("service_id") service_id: Int?
    ): WanResponse<*>


    /**
     * The parameter order is type then phone, while checkIdentify takes phone first. Retrofit maps
     * values by annotation, but Kotlin callers pass them by position, so mixing up the order sends
     * each value under the other key.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/validate/send_phone_code")
    suspend fun getIdentify(@Field("type") type: String, @Field("phone") phone: String): WanResponse<*>

    /**
     * Checks an SMS code for a phone and purpose type, returning a VerifyResult.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/validate/phone_code")
    suspend fun checkIdentify(@Field("phone") mobile: String, @Field("type") type: String, @Field("code") code: String): WanResponse<VerifyResult>

    /**
     * The SMS code goes out under the field name "captcha", not "code".
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/login")
    suspend fun getTokenByPhone(@Field("phone") mobile: String, @Field("captcha") code: String): WanResponse<Token>

    /**
     * Logs in with a single access code and returns the same Token type as the phone login.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/oneclicklogin_phone")
    suspend fun oneClickLoginByPhone(@Field("accesscode") accessCode: String): WanResponse<Token>

    /**
     * All six WeChat profile fields are non-null, so each is always sent, even as an empty string.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/wx_bind_phone")
    suspend fun wxBindPhone(
        @Field("phone") mobile: String,
        @Field("captcha") captcha: String,
        @Field("unionid") unionid: String,
        @Field("openid") openid: String,
        @Field("nickname") nickname: String,
        @Field("headimgurl") headimgurl: String
    ): WanResponse<Token>

    /**
     * Trades a WeChat authorization code for a WxUser. When a phone must be bound first, the same
     * unionid and openid are later passed to checkWxSendPhoneCode and wxBindPhone.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/wx_login")
    suspend fun wxLogin(@Field("code") code: String): WanResponse<WxUser>

    @GET(value = "api/bodydata/v1/user/info")
    suspend fun getUserInfo(): WanResponse<User>

    /**
     * Returns extended profile data, separate from the User that getUserInfo returns.
     */
    @GET(value = "api/bodydata/v1/user/extend")
    suspend fun getUserinfoExtend(): WanResponse<UserinfoExtend>

    /**
     * Fields that are null are dropped from the form. weight is sent via toString, so 62.5
     * becomes "62.5" and a Double 62.0 becomes "62.0".
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/modify_info")
    suspend fun modifyUserInfo(
        @Field("nickname") nickname: String?,
        @Field("birthday") birthday: String?,
        @Field("gender") gender: Int?,
        @Field("avatar") avatar: String?,
        @Field("height") height: Int?,
        @Field("weight") weight: Number?
    ): WanResponse<User>

    /**
     * Needs the old phone, the new phone and an SMS captcha, in that positional order.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/modify_phone")
    suspend fun modifyPhone(@Field("old_phone") oldPhone: String, @Field("new_phone") newPhone: String, @Field("captcha") captcha: String): WanResponse<*>

    /**
     * Sends the phone together with the WeChat unionid and openid, ahead of wxBindPhone.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/checkwx_sendphonecode")
    suspend fun checkWxSendPhoneCode(@Field("phone") mobile: String, @Field("unionid") unionid: String, @Field("openid") openid: String): WanResponse<*>

    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/phone_bind_wx")
    suspend fun phoneBindWx(@Field("code") code: String): WanResponse<*>

    /**
     * Uses the same single code field as phoneBindWx, but at the unbind path.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/unbind_wx")
    suspend fun unBindWx(@Field("code") code: String): WanResponse<*>

    /**
     * Captcha comes before phone here, the reverse of wxBindPhone and getTokenByPhone, where phone
     * is first.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/user/destroy")
    suspend fun deleteUser(@Field("captcha") captcha: String, @Field("phone") phone: String): WanResponse<User>

    /**
     * Posting with a caller-built body writes reminder settings. The GET on the same path below
     * reads them back as a WarnBean.
     */
    @POST(value = "api/bodydata/v1/user_reminder")
    suspend fun userReminder(@Body body: RequestBody): WanResponse<*>

    @GET(value = "api/bodydata/v1/user_reminder")
    suspend fun getUserReminder(): WanResponse<WarnBean>

    /**
     * Goal data is keyed by model. aim is sent as one string, so any structure inside it is
     * encoded by the caller. find and del use the same model key.
     */
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/aim/create_update")
    suspend fun setUserAIMInfo(@Field("model") model: String, @Field("aim") aim: String): WanResponse<*>

    @GET(value = "api/bodydata/v1/aim/find")
    suspend fun getUserAIMInfo(@Query("model") model: String): WanResponse<AimInfoResponseBean>

    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/aim/del")
    suspend fun deleteAIMInfo(@Field("model") model: String): WanResponse<*>

    /**
     * Takes no parameters; the price list comes inside a Data wrapper.
     */
    @GET(value = "api/bodydata/v1/product_part_price/model")
    suspend fun getPartPrice(): WanResponse<Data<PartPriceList>>

    /**
     * The Kotlin parameter is named sn, but it goes out as the device_code query value.
     */
    @GET(value = "api/bodydata/v1/api/order/ew")
    suspend fun getWarrantyInfo(@Query("device_code") sn: String): WanResponse<WarrantyResult>

    /**
     * type and ver are both strings; ver is sent exactly as the caller formats it.
     */
    @GET(value = "api/admin/1.0/v1/version/list")
    suspend fun getVersionList(@Query("type") type: String, @Query("ver") ver: String): WanResponse<Data<VersionItem>>

    /**
     * 查看游戏机等固件版本更新说明
     */
    @GET(value = "api/admin/1.0/v1/firmware/latest")
    suspend fun getRemoteBoardVersion(
        @Query("channel_code") channel_code: String,
        @Query("product_model") product_model: String,
        @Query("nwm_model") nwm_model: String,
        @Query("product_model_code") product_model_code: String,
        @Query("check_code") check_code: String = "",
        @Query("check_version") check_version: String = ""
    ): WanResponse<BoardInfoBean>

    /**
     * 标准商城下载的历史程序
     */
    @GET(value = "/api/admin/1.0/v1/skill_new/order")
    suspend fun newOrder(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("product_model") model: String, @Query("mac") mac: String): WanResponse<StandardDownloadProList>

    /**
     * 根据关键字搜索产品说明书
     */
    @GET(value = "/api/admin/1.0/v1/product_instruction/search")
    suspend fun getInstructionsByKeys(@Query("name") name: String): WanResponse<InstructionSearchBean>

    /**
     * 获取耗材/配件更换说明列表
     */
    @GET(value = "api/admin/1.0/v1/product_instruction/list")
    suspend fun getInstructions(): WanResponse<InstructionBean>

    // 获取弹窗状态
    @GET(value = "api/bodydata/v1/pop_info/state")
    suspend fun getDialogState(@Query("mac") mac: String): WanResponse<DeviceDialogState>
    //  弹窗状态上报
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/pop_info/report")
    suspend fun setDevicePopStatus(@Field("type") type: Int, @Field("mac") mac: String): WanResponse<*>

    // 上报弹窗状态
    @FormUrlEncoded
    @POST(value = "api/bodydata/v1/pop_info/report")
    suspend fun pushDialogReport(@Field("mac") mac: String): WanResponse<*>

    // 获取床垫推荐程序列表
    @GET(value = "api/admin/1.0/v1/bedconf/program_list")
    suspend fun getBedProgramList(@Query("model") model: String): WanResponse<Data<ProgramDetailBean>>

    // 意见反馈提交
    @FormUrlEncoded
    @POST(value = "api/admin/1.0/v1/feedback_new")
    suspend fun submitOpinionForm(
            @Field(value = "content") content: String,
            @Field(value = "type") type: Int,
            @Field(value = "model") model: String,
            @Field(value = "affiliation") affiliation: Int,
            @Field(value = "img_url") imgUrl: String
    ): WanResponse<OpinionResult>

    // 图片上传
    @Multipart
    @POST(value = "api/admin/1.0/v1/file/upload")
    suspend fun uploadSinglePicture(@Part file: MultipartBody.Part): WanResponse<Picture>

    // 多图片上传
    @Multipart
    @POST(value = "api/admin/1.0/v1/file/upload")
    suspend fun uploadMultiPicture(@Part file: List<MultipartBody.Part>): WanResponse<Picture>

    //获取意见反馈列表
    @GET(value = "api/admin/1.0/v1/feedback_list")
    suspend fun getOpinionList(@Query(value = "page") page: Int = 1, @Query("pageSize") pageSize : Int = 1000): WanResponse<Data<OpinionBean>>

    // 获取意见反馈详情
    @GET(value = "api/admin/1.0/v1/feedback_detail")
    suspend fun getOpinionDetail(@Query("id") id: Int): WanResponse<OpinionBean>




    /**
     * Posts to feedbacks rather than feedback_new. Unlike submitOpinionForm, it sends type as a
     * String and adds phone and custom_info in place of affiliation and img_url.
     */
    @FormUrlEncoded
    @POST(value = "api/admin/1.0/v1/feedbacks")
    suspend fun submitOpinion(
            @Field(value = "content") content: String,
            @Field(value = "type") type: String,
            @Field(value = "model") model: String,
            @Field(value = "phone") phone: String,
            @Field(value = "custom_info") custom_info: String
    ): WanResponse<OpinionResult>

    @GET(value = "https://firmware-bucket.example/file/RT6890S_MAIN_ST_RT001_ALL_V1.02_20210811_0004_Time.bin")
    suspend fun downloadBinFile(): ResponseBody

    companion object {
        /**
         * Lets callers write RensadexIoTService() to get a client from RensadexRetrofitClient.
         * When BuildConfig.BASE_IoT_URL is empty, the fixed fallback host is passed to baseUrl
         * instead.
         */
        operator fun invoke(): RensadexIoTService = RensadexRetrofitClient.getService(
            RensadexIoTService::class.java,
            baseUrl(BuildConfig.BASE_IoT_URL.ifEmpty { "https://iot3.service.example/" })
        )
    }
}
