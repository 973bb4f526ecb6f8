/*
 * Loads and saves a reminder setting through the repository, running each call in viewModelScope
 * on the main dispatcher. getWarnInfo publishes the fetched WarnBean to mWarnInfo and leaves it
 * unchanged on error. setWarn builds a JSON request body from its arguments and reports the
 * outcome through setFlag.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rensadex.intelligence.jectpack.repository.WarnRepository
import com.rensadex.intelligence.ui.mine.bean.WarnBean
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class WarnViewModel(val repository: WarnRepository) : BaseViewModel() {

    val mWarnInfo = MutableLiveData<WarnBean>()
    /**
     * Stays 0 until a setWarn call completes, then becomes 1 on success and -1 on an error or any
     * other result.
     */
    val setFlag = MutableLiveData(0)

    /**
     * 获取提醒时间信息
     */
    fun getWarnInfo() {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                // An Error result is ignored, so observers keep the previous value, or none if
                // nothing was loaded yet.
                when (val result = repository.getWarnInfo()) {
                    is RensadexResult.Success -> {
                        mWarnInfo.value = result.data
                    }
                    is RensadexResult.Error -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置提醒时间
     */
    fun setWarn(state: Int, circle_type: Int, circle_value: String, reminder_time: String) {
        val jsonObject = JSONObject()
        jsonObject.put("state", state)
        jsonObject.put("circle_type", circle_type)
        // circle_value is sent only when circle_type is 4; for example, state 1 with circle_type 2
        // produces a body holding only state, circle_type and reminder_time.
        if (circle_type == 4) {
            jsonObject.put("circle_value", circle_value)
        }
        jsonObject.put("reminder_time", reminder_time)
        logv("body: $jsonObject", "DemoTag")
        val body =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = repository.setWarn(body)) {
                is RensadexResult.Success -> {
                    setFlag.value = 1
                }
                is RensadexResult.Error -> {
                    setFlag.value = -1
                }
                else -> {
                    setFlag.value = -1
                }
            }
        }
    }

}
