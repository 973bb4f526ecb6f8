/*
 * Declares the device endpoints as Retrofit calls that return RxJava Observables of WanResponse.
 * They bind a device to a user, check online status and upgrade progress by MAC address, start a
 * firmware upgrade, read and set device properties, and upload a picture. Every call except the
 * upload sends the user token in a token header, and callers pass request bodies already
 * serialized as RequestBody.
 */
package com.rensadex.lib_net.api

import com.rensadex.lib_net.bean.BindResultBean
import com.rensadex.lib_net.bean.DeviceOnlineBean
import com.rensadex.lib_net.bean.DeviceStatusBean
import com.rensadex.lib_net.bean.NetProgressBean
import com.rensadex.lib_net.bean.RTPicture
import com.rensadex.lib_net.bean.SendCmdBean
import com.rensadex.lib_net.bean.WanResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface IoTApiService {

    @POST("api/bodydata/v1/device/primary/bind")
    fun bindDeviceToUser(
        @Header("token") token: String,
        @Body body: RequestBody
    ): Observable<WanResponse<BindResultBean>>

    @GET("api/bodydata/v1/device/status")
    fun checkDeviceIsOnline(
        @Header("token") token: String,
        @Query("mac") mac: String
    ): Observable<WanResponse<DeviceOnlineBean>>

    @POST("api/bodydata/v1/firmware/upgrade")
    fun requestUpgrade(
        @Header("token") token: String,
        @Body body: RequestBody
    ): Observable<WanResponse<Any>>

    @GET("api/bodydata/v1/firmware/upgradeProgress")
    fun checkUpgradeProgress(
        @Header("token") token: String,
        @Query("mac") mac: String
    ): Observable<WanResponse<NetProgressBean>>

    /**
     * Because of the leading slash, this path resolves from the host root and ignores any path in
     * the base URL.
     */
    @POST("/api/bodydata/v1/iot")
    fun getDeviceProperties(
        @Header("token") token: String,
        @Body body: RequestBody
    ): Observable<WanResponse<DeviceStatusBean>>

    @POST("/api/bodydata/v1/iot")
    fun setDeviceProperty(
        @Header("token") token: String,
        @Body body: RequestBody
    ): Observable<WanResponse<SendCmdBean>>

    /**
     * Multipart body with a single file part.
     */
    @Multipart
    @POST("api/admin/1.0/v1/file/upload")
    fun uploadPicture(@Part file: MultipartBody.Part): Observable<WanResponse<RTPicture>>
}
