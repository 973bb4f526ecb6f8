/*
 * Provides device-related network operations as suspend functions that return RensadexResult,
 * covering status and board version lookups, device commands, device registration changes, dialog
 * and popup state, run reports, user AIM model data and system config. Each call goes from the
 * caller into the matching RensadexIoTService method, then through executeResponse inside
 * safeApiCall. Only sendCmdToDevice builds its own request body. The RequestBody methods forward a
 * body the caller has already built, and the others pass strings or ints straight through. The
 * repository keeps no state of its own beyond the injected service.
 */
package com.rensadex.intelligence.jectpack.repository

import com.alibaba.fastjson.JSON
import com.rensadex.intelligence.bean.DeviceDialogState
import com.rensadex.intelligence.bean.DeviceInfoBean
import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.device.connected.function.aim.bean.AimInfoResponseBean
import com.rensadex.intelligence.ui.mine.bean.BedInfo
import com.rensadex.intelligence.ui.mine.bean.SystemConfig
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.DeviceOnlineBean
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.module.device.bean.BoardInfoBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Every method wraps exactly one service call and its executeResponse() in safeApiCall, so callers
 * always get a RensadexResult; each errorMessage is the text handed to safeApiCall with that call.
 */
class DeviceRepository(val service: RensadexIoTService) : BaseRepository() {

    //查询设备状态
    suspend fun checkDeviceStatus(mac: String): RensadexResult<DeviceOnlineBean> {
        // The mac is forwarded unchanged as the only argument.
        return safeApiCall(
            call = { service.checkDeviceStatus(mac).executeResponse() },
            errorMessage = "查询失败"
        )
    }
    //请求远程版本信息
    suspend fun getRemoteBoardVersion(mProductModel: String,nwmModel:String,mProductModelCode:String,check_code:String="",check_version:String ="")
            : RensadexResult<BoardInfoBean> {
        // The service always gets the literal "rt" as its first argument, followed by the five
        // parameters in declaration order, so the call site must pass them in that same order.
        return safeApiCall(
            call = { service.getRemoteBoardVersion("rt",mProductModel,nwmModel,mProductModelCode,check_code,check_version).executeResponse() },
            errorMessage = "查询失败"
        )
    }
    //发送指令
    suspend fun sendCmdToDevice(mac: String, item: JSONObject): RensadexResult<Any> {
        // Builds the envelope, for example mac "AA:BB" with item {"x":1} becomes
        // {"mac":"AA:BB","action":"SetDeviceProperty","params":{"Items":{"x":1}}}. The item object
        // is nested as given, so the caller decides which properties are set.
        val requestBodyJson = JSONObject()
        requestBodyJson.put("mac", mac)
        requestBodyJson.put("action", "SetDeviceProperty")

        val paramsJson = JSONObject()
        paramsJson.put("Items", item)
        requestBodyJson.put("params", paramsJson)
        // Serialization and the JSON UTF-8 media type are applied inside the call lambda, so the
        // body is only built when safeApiCall runs that lambda.
        return safeApiCall(
            call = {
                val requestBodyStr = requestBodyJson.toString()
                val requestBody = requestBodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                service.operateDevice(requestBody).executeResponse()
            },
            errorMessage = "发送失败"
        )
    }
    /**
     * The body is passed through untouched, so the caller must build the request content and set
     * its media type.
     */
    suspend fun saveDevice(body: RequestBody): RensadexResult<DeviceInfoBean> {
        return safeApiCall(
            call = { service.saveDevice(body).executeResponse() },
            errorMessage = "saveDevice失败"
        )

    }
    //删除设备
    suspend fun deleteDevice(body: RequestBody): RensadexResult<DeviceInfoBean> {
        return safeApiCall(
            call = { service.deleteDevice(body).executeResponse() },
            errorMessage = "deleteDevice失败"
        )

    }
   //设置默认设备
    suspend fun setDefaultDevice(body: RequestBody): RensadexResult<DeviceInfoBean> {
        return safeApiCall(
            call = { service.setDefaultDevice(body).executeResponse() },
            errorMessage = "setDefaultDevice失败"
        )

    }
    /**
     * Sends only the mac and expects no typed payload back, hence the Any result.
     */
    suspend fun pushDialogReport(mac: String): RensadexResult<Any> {
        return safeApiCall(
            call = { service.pushDialogReport(mac).executeResponse() },
            errorMessage = "pushDialogReport失败"
        )
    }
    /**
     * Reads back the dialog state for one device, identified by the mac.
     */
    suspend fun getDialogState(mac: String): RensadexResult<DeviceDialogState> {
        return safeApiCall(
            call = { service.getDialogState(mac).executeResponse() },
            errorMessage = "getDialogState失败"
        )
    }
    /**
     * Fetches the BedInfo report for the device with this mac.
     */
    suspend fun runDateReport(mac: String): RensadexResult<BedInfo> {
        return safeApiCall(
            call = { service.runDateReport(mac).executeResponse() },
            errorMessage = "runDateReport失败"
        )
    }

    //用户模型信息
    suspend fun getUserAIMInfo(model: String): RensadexResult<AimInfoResponseBean> {
        return safeApiCall(
            call = { service.getUserAIMInfo(model).executeResponse() },
            errorMessage = "获取aim信息失败"
        )
    }
     //用户模型信息 - 上报用户模型变更接口
    suspend fun setUserAIMInfo(model: String, aim: String): RensadexResult<Any> {
        // Both the model and the aim string are forwarded unchanged in that order.
        return safeApiCall(
            call = { service.setUserAIMInfo(model, aim).executeResponse() },
            errorMessage = "设置aim信息失败"
        )
    }
    //设置设备弹窗状态
    suspend fun setDevicePopStatus(type: Int, mac: String): RensadexResult<Any> {
        // The type value is passed straight to the service before the mac, with no range check
        // here.
        return safeApiCall(
            call = { service.setDevicePopStatus(type, mac).executeResponse() },
            errorMessage = "设置设备弹窗状态"
        )
    }

    //删除aim
    suspend fun deleteAIMInfo(model: String): RensadexResult<Any> {
        return safeApiCall(
            call = { service.deleteAIMInfo(model).executeResponse() },
            errorMessage = "删除aim失败"
        )
    }
    //系统配置
    suspend fun getSystemConfig(type: Int): RensadexResult<SystemConfig> {
        // The integer type selects which configuration the service returns, and it is forwarded
        // without validation.
        return safeApiCall(
            call = { service.getSystemConfig(type).executeResponse() },
            errorMessage = "获取系统配置失败"
        )
    }


}
