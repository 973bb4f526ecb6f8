/*
 * Holds one LiveData of ConnectingWifiInfo, with no value until a caller sets one.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData

import com.rensadex.intelligence.bean.ConnectingWifiInfo
import com.rensadex.lib_base.base.BaseViewModel

class WifiConnectViewModel :BaseViewModel() {

    val mConnectingWifiInfo = MutableLiveData<ConnectingWifiInfo>()

}
