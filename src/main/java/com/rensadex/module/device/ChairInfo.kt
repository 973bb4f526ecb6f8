/*
 * Process-wide store of chair state that screens observe: program lists and maps, board info, the
 * running massage, firmware-upgrade flags and user info. Most of it is held as LiveData so that
 * changes reach observers. Only one instance exists, created lazily by get(). isTempProgram and
 * runningProgram are plain fields, so changing them notifies no one.
 */
package com.rensadex.module.device

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.rensadex.module.device.bean.BoardInfoBean
import com.rensadex.module.device.bean.PurchasedProgramBean
import com.rensadex.module.device.bean.RunningMassage
import com.rensadex.module.device.bean.RunningProgram

class ChairInfo private constructor() {

    val freeLocalIdList = MutableLiveData<MutableList<Int>>()
    val downloadedProgramMap = MutableLiveData<Map<Int, PurchasedProgramBean>>()
    val localProgramMap = MutableLiveData<MutableMap<Int, Int>>()
    var isTempProgram = false
    val mSubBoardMap = MutableLiveData<MutableMap<String, BoardInfoBean>>()
    val programCustom = MutableLiveData(0)

    val hasNeedBeUpgraded = MutableLiveData(false)

    val mRunningMassageMap = MutableLiveData<Map<String, RunningMassage?>>()

    var runningProgram = RunningProgram()

    val liveDataMassageDeviceId = MutableLiveData<String?>()

    val liveDataUpdateFirmware = MutableLiveData(false)

    val isSupportSleep = MutableLiveData(false)

    val tmpMsgId = MutableLiveData<Long?>()

    val burnedPrograms = MutableLiveData<MutableList<MutableMap<Int, Int>?>>()

    val crtUserInfo = MutableLiveData<List<Int>?>()

    val chairDeviceId = MutableLiveData<Int?>(0)
    val h5WriteProgram = MutableLiveData<JSONObject?>()

    companion object {
        // Volatile, together with the second null check inside synchronized, makes sure only one
        // instance is created and that other threads see it fully built.
        @Volatile
        private var INSTANCE: ChairInfo? = null
        fun get(): ChairInfo {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChairInfo().also { INSTANCE = it }
            }
        }
    }

}
