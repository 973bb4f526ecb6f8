/*
 * Holds the state of the AIM adjustment screen as MutableLiveData flags that the UI observes, and
 * talks to the connected chair in two ways. loop2008Cmd polls the device over BLE every 600 ms
 * until the ViewModel is cleared. getUserAIMInfo, setUserAIMInfo and deleteAIMInfo read, save and
 * delete the stored AIM record on the server, keyed by the connected device's title. The device
 * comes from Single.get().connectDevice, which is read fresh on every call. Save outcomes are
 * written to toastShowAIMFinishFlag as text rather than being toasted here, so the screen decides
 * how to present them.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.repository.DeviceRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.device.connected.function.aim.bean.AimInfoResponseBean
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.module.device.ChairConstant
import com.rensadex.module.device.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AimViewModel(private val repository: DeviceRepository) : BaseViewModel() {

    /**
     * 进入的入口，用于区分当前进入aim界面的位置
     */
    var type = -1

    ///是否需要跳转到体型调整
    val gotoAdjustBodyFlag = MutableLiveData<Int>(-1)

    ///是否需要跳转到重新识别页面
    val gotoRestartBodyDetectFlag = MutableLiveData<Int>(-1)

    ///aim成功，返回上个界面(弹窗调整成功)
    val needBackResultFlag = MutableLiveData<Int>(-1)

    ///是否需要到保存并退出
    val needSaveAndQuit = MutableLiveData<Int>(-1)

    ///最后保存aim完成的toast提示
    val toastShowAIMFinishFlag = MutableLiveData("")

    ///按摩头是否正在自适应正在调整中
    val coreAdjustShowFlag = MutableLiveData(false)

    ///tab是否显示
    val tabShow = MutableLiveData(-1)

    ///背部部分信息
    val aimInfoLiveData: MutableLiveData<AimInfoResponseBean> = MutableLiveData()

    /**
     * Each call starts its own independent loop, so calling it twice sends two requests every 600
     * ms.
     */
    fun loop2008Cmd(){
        // Runs on the IO dispatcher to keep BLE sends off the main thread. The loop stops when
        // viewModelScope is cancelled as the ViewModel is cleared; both isActive and delay observe
        // that cancellation.
        viewModelScope.launch(Dispatchers.IO) {
            // 当前ViewModel存活时，持续运行
            while (isActive) {
                // The device is re-read on every pass, so if the connection switches, the next
                // request goes to the new device.
                val bleService=Single.get().connectDevice
                // Sends the query command with an empty payload and no callback. Nothing in this
                // loop reads a reply.
                bleService.sendByCmd(1,ChairConstant.AIM_GET_DOING_INFO_CMD,emptyList(),null)
                // At 600 ms per pass, this is about 100 requests a minute while the ViewModel
                // lives.
                delay(600)


            }
        }
    }
    /**
     * 从数据库中获取aim信息
     * */
    fun getUserAIMInfo() {
        // viewModelScope defaults to the main dispatcher, which makes it fine to assign
        // aimInfoLiveData.value directly.
        viewModelScope.launch {
            val device = Single.get().connectDevice.title
            when (val result = repository.getUserAIMInfo(device)) {
                is RensadexResult.Success -> {
                    // Only success updates the data. On both failure paths the previous value
                    // stays in place.
                    aimInfoLiveData.value = result.data
                }

                is RensadexResult.Error -> {
                    result.exception.displayMessage.toString().toastInBottom(
                        RensadexApplication.CONTEXT
                    )
                }
                else ->{
                    // Any result that is neither Success nor Error is only logged, and the user
                    // sees nothing.
                    loge("aim信息获取失败", "test===")
                }
            }
        }
    }

    /**
     * 保存aim信息到服务器
     */
    fun setUserAIMInfo(aimInfo: String) {
        viewModelScope.launch {
            val device = Single.get().connectDevice.title
            // aimInfo is passed to the repository unchanged, tagged with the device title.
            when (val result = repository.setUserAIMInfo(device, aimInfo)) {
                is RensadexResult.Success -> {
                    toastShowAIMFinishFlag.value = "保存成功"
                }

                is RensadexResult.Error -> {
                    // Error and any other result both produce the same failure text, so observers
                    // cannot tell them apart.
                    toastShowAIMFinishFlag.value = "网络异常，保存失败"
                }

                else -> {
                    toastShowAIMFinishFlag.value = "网络异常，保存失败"
                }
            }
        }
    }

    /**
     * 删除云端AIM信息
     * */
    fun deleteAIMInfo() {
        viewModelScope.launch {
            val device = Single.get().connectDevice.title
            // The delete outcome is only logged. No LiveData changes, so the UI gets no signal
            // either way.
            when (val result = repository.deleteAIMInfo(device)) {
                is RensadexResult.Success -> {
                    logv("删除成功", "AimDelete")
                }

                is RensadexResult.Error -> {
                    logv("删除失败", "AimDelete")
                }

                else -> {

                }
            }
        }
    }
}
