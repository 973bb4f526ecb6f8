/*
 * Fetches the user profile, stores the user in ShareData, optionally rebuilds the local
 * connected-device table from the server's device list, and reports the outcome through
 * requestUserState. getUserInfo runs the request and sets the state, while saveDevice runs in its
 * own coroutine, so state 1 can be set before the table rebuild finishes.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.SaveDevice
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.FlashRepository
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.string2millLong
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.CONNECT_ERROR
import com.rensadex.lib_net.constant.SOCKET_TIMEOUT_ERROR
import com.rensadex.lib_net.constant.UNAUTHORIZED
import com.rensadex.lib_net.constant.UNKNOW_HOST
import com.rensadex.module.device.SupportDevice

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlashViewModel(val repository: FlashRepository) : ViewModel() {

    private val FlashViewModelTag = FlashViewModel::class.java.simpleName
    /**
     * 0 means no result yet, 1 success, 2 unauthorized, 3 a timeout or connection failure; any
     * other error code leaves the value unchanged.
     */
    val requestUserState = MutableLiveData(0)

    /**
     * 用户信息
     * @param isNeedFreshDataBase Boolean：是否需要刷新本地数据库数据
     */
    fun getUserInfo(isNeedFreshDataBase: Boolean = true) {
        // Runs on the main thread because requestUserState.value is set directly, which LiveData
        // requires to happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val t1 = System.currentTimeMillis()
            val result = repository.getUserInfo()
            // The duration and the JSON dump are used only for the log line below.
            val duration = System.currentTimeMillis() - t1
            val responseData = JSON.toJSONString(result)
            logv("duration: $duration, responseData: $responseData", FlashViewModelTag)
            if (result is RensadexResult.Success) {
                with(result.data) {
                    ShareData.setUser(user = this)
                    // 刷新数据库设备列表
                    if (isNeedFreshDataBase && DebouncingUtils.isValid("saveDevice", 1000)) {
                        // isValid returns false for a repeat of the "saveDevice" key within 1000
                        // ms, so rapid repeated calls rebuild the table at most once in that
                        // window.
                        saveDevice(this.device_list)
                    }
                    requestUserState.value = 1
                }
            } else {
                // Any result that is not Success is cast to Error here.
                when ((result as RensadexResult.Error).exception.code) {
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT, CONNECT_ERROR, SOCKET_TIMEOUT_ERROR, UNKNOW_HOST -> {
                        requestUserState.value = 3
                    }
                    UNAUTHORIZED -> {
                        requestUserState.value = 2
                    }

                }
            }
        }
    }

    /**
     * 按服务端设备列表重建本地已连接设备
     */
    private fun saveDevice(deviceList: List<SaveDevice>?) {
        viewModelScope.launch {
            // 清除数据库数据
            AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice().deleteAllDevice()
            if (!deviceList.isNullOrEmpty())
                // The server list is walked in reverse, and a device matching several supported
                // entries by title is inserted once per match, taking bleName, connectType and
                // protocolType from that entry.
                deviceList.reversed().forEach { kt ->
                    SupportDevice.support.forEach { cl ->
                        if (kt.title == cl.title)
                            // Only devices whose title matches a supported entry are stored, and
                            // the title also serves as the name.
                            AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice().insertDevice(
                                ConnectedDevice(
                                    showTitle = kt.show_title,
                                    title = kt.title,
                                    name = kt.title,
                                    mac = kt.mac,
                                    bleName = cl.bleName,
                                    type = cl.connectType,
                                    uuidService = "",
                                    protocolType = cl.protocolType,
                                    updateTime = string2millLong(kt.updated_at),
                                    is_default = kt.is_default,
                                    ble_mac = kt.ble_mac,
                                    card_image = kt.card_image,
                                    icon_image = kt.icon_image
                                )
                            )
                    }
                }
        }
    }

}
