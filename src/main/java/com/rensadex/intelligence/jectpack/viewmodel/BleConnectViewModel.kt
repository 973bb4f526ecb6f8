/*
 * Keeps BLE scan results in LiveData and drops any item the list already holds by equals. Adding
 * mutates the current list and sets it again, while clearing installs a new empty list.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_ble.BluetoothItem

class BleConnectViewModel : BaseViewModel() {

    // 搜索状态
    val searchState = MutableLiveData<Int>(-1)

    // 判断是否手动搜索
    val isManual = MutableLiveData<Boolean>(false)

    // 蓝牙扫描结果列表
    val bleList = MutableLiveData<MutableList<BluetoothItem>>(ArrayList())

    // 新增一条扫描结果
    fun addScanResult(item: BluetoothItem) {
        val list = bleList.value!!
        if (list.contains(item)) {
            logv("列表中已经包含了这个扫描结果：$item", "示例应用")
        } else {
            list.add(item)
            // Setting the same mutated list again is what notifies observers; setValue must run on
            // the main thread.
            bleList.value = list
        }
    }

    // 清空扫描结果列表
    fun clearScanResult() {
        bleList.value = ArrayList<BluetoothItem>()
    }
}
