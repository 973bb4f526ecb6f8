/*
 * Loads program details, program lists and a chair's written programs from a repository, publishes
 * them through LiveData, and saves a program's display name and image into shared preferences
 * under a key built from a program slot number. getNetChairBurnedProgram splits the server's
 * written-program list into a service-id to local-id map and a list of free local ids kept in
 * ChairInfo; updateProgram reads that map back, so it only finds a service id after the list has
 * been loaded. netChairWriteProgram starts a write, then polls upgrade progress with RxJava until
 * it reports 100, publishes a result object to writeProgramsOK and reloads the written list.
 * Coroutines run on the main dispatcher, so LiveData values are set directly.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.jectpack.repository.ProgramDetailRepository
import com.rensadex.intelligence.ui.mall.bean.ProgramDetail
import com.rensadex.intelligence.ui.mall.bean.UserProgramInfoHttpBean
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.PurchasedProgramBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every network call goes through the repository inside viewModelScope, so pending coroutines are
 * cancelled when the ViewModel is cleared.
 */
class ProgramDetailViewModel(
    private val repository: ProgramDetailRepository,
) : BaseViewModel() {

    // 免费程序列表
    val standardPrograms = MutableLiveData<List<UserProgramInfoHttpBean>>()

    // 写入程序进度
    var progress = 0

    /**
     * Holds the detail from getProgram; a failed request leaves the previous value in place.
     */
    val program = MutableLiveData<ProgramDetail>()

    /**
     * Holds the polling subscriptions started by netChairWriteProgram; addDisposable creates it
     * when it is first needed.
     */
    private var deviceDisposable: CompositeDisposable? = null

    // 是否写入程序成功
    val writeProgramsOK = MutableLiveData<JSONObject>()
    // 是否拿到了已写入的程序列表
    val getProgramsOK = MutableLiveData<Boolean>()

    val needUpdateProgram = MutableLiveData<Int>()

    /**
     * An error result is ignored, so observers of program see no change and get no failure signal.
     */
    fun getProgram(serviceId : Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.getProgram(serviceId)
            if (result is RensadexResult.Success) {
                program.value = result.data
            } else if (result is RensadexResult.Error) {

            }
        }
    }

    /**
     * 获取按摩椅的免费程序列表
     * */
    fun getOwnedDownloadList(model:String,mac:String){
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.getOwnedDownloadList(1, 800,model,mac)
            if (result is RensadexResult.Success) {
                // result.data is a response wrapper whose own data field holds the program list.
                standardPrograms.value = result.data.data
            } else if (result is RensadexResult.Error) {
                logd("$result", "senlin")
            }
        }
    }

    /**
     * 根据服务id获取程序信息并保存
     * */
    fun getProgramByServiceId(model:String,services_id:String){
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.loadUserProgramBeanFromHttp(model, services_id)
            if (result is RensadexResult.Success) {
                val remoteUserProgramInfoList = result.data.data
                logv("$remoteUserProgramInfoList", "senlin")
                // The preference key is "250" when ChairInfo reports a temp program and "247"
                // otherwise. Only the first server entry is saved, and an empty list saves
                // nothing.
                val key = if (ChairInfo.get().isTempProgram) "250" else "247"
                if (remoteUserProgramInfoList.isNotEmpty()) {
                    with( PurchasedProgramBean()) {
                        this.name = remoteUserProgramInfoList[0].name
                        this.img = remoteUserProgramInfoList[0].app_run_image
                        RensadexApplication.CONTEXT.putSpValue(key, this)
                    }
                }
                // Set to 1 on success even when nothing was saved, and to 2 on error, so observers
                // can tell the two outcomes apart.
                TempInfo.get().shopProgramGetDetail.value = 1
            } else if (result is RensadexResult.Error) {
                logd("$result", "senlin")
                TempInfo.get().shopProgramGetDetail.value = 2
            }
        }
    }

    /**
     *  标准程序更新左测程序
     */
    fun standardUpdateProgram(programAuto: Int) {
        // Read once, before the coroutine starts; only the 253 branch uses it.
        val isS80 = Single.get().connectDevice.title == "S80" // 是否是S80的按摩椅
        viewModelScope.launch(Dispatchers.Main) {
            // Slots 251, 252 and 250, and slot 253 only on an S80, get a fixed name and an empty
            // image, saved under the slot number. Any other value apart from 247 saves nothing.
            if (programAuto == 251 || programAuto == 252) {
                with(PurchasedProgramBean()) {
                    this.name = "智能按摩"
                    this.img = ""
                    RensadexApplication.CONTEXT.putSpValue(programAuto.toString(), this)
                }
            } else if (programAuto == 250) {
                with(PurchasedProgramBean()) {
                    this.name = "体验程序"
                    this.img = ""
                    RensadexApplication.CONTEXT.putSpValue(programAuto.toString(), this)
                }
            } else if (programAuto == 253&&isS80) {
                with(PurchasedProgramBean()) {
                    this.name = "调试程序"
                    this.img = ""
                    RensadexApplication.CONTEXT.putSpValue(programAuto.toString(), this)
                }
            } else if (programAuto == 247) {
                val tmpMsgId = ChairInfo.get().tmpMsgId.value
                // When tmpMsgId equals 0xFFFFFFF1L, a fixed name with sid 247 is saved and no
                // network call is made.
                if (tmpMsgId != null && tmpMsgId == 0xFFFFFFF1L) {
                    with(PurchasedProgramBean()) {
                        this.name = "健康改善计划"
                        this.img = ""
                        this.sid = programAuto
                        // Here the key is the current value of ChairState's programAuto, not the
                        // argument.
                        RensadexApplication.CONTEXT.putSpValue(ChairState.get().programAuto.value.toString(), this)
                    }
                } else {
                    val servicesId: Long? = ChairInfo.get().tmpMsgId.value
                    logv("servicesId: $servicesId", "senlin")
                    // Otherwise tmpMsgId is sent as the service id, and the first server entry's
                    // name and image are saved under the slot number.
                    val result = repository.loadUserProgramBeanFromHttp(Single.get().connectDevice.title,servicesId.toString())
                    if (result is RensadexResult.Success) {
                        val remoteUserProgramInfoList = result.data.data
                        logv("$remoteUserProgramInfoList", "senlin")
                        if (remoteUserProgramInfoList.isNotEmpty()) {
                            with(PurchasedProgramBean()) {
                                this.name = remoteUserProgramInfoList[0].name
                                this.img = remoteUserProgramInfoList[0].app_run_image
                                RensadexApplication.CONTEXT.putSpValue(programAuto.toString(), this)
                            }
                        }
                    } else if (result is RensadexResult.Error) {
                        logd("$result", "senlin")
                    }
                }
            }
        }
    }

    /**
     *  网络请求，更新左测程序——写入免费程序和商店的程序
     *  需查询对应记录
     */
    fun updateProgram(programAuto: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Slot 245 gets a fixed local name. Every other slot is looked up through
            // localProgramMap.
            if (programAuto == 245) {
                with(PurchasedProgramBean()) {
                    this.name = "体验程序"
                    this.img = ""
                    RensadexApplication.CONTEXT.putSpValue(programAuto.toString(), this)
                }
            } else {
                // A reverse lookup: it finds the service id whose local id equals programAuto. For
                // example, with the map {12=3}, programAuto 3 gives id 12.
                val id =
                    ChairInfo.get().localProgramMap.value?.entries?.firstOrNull { it.value == programAuto }?.key
                // 获取服务器程序列表
                val result = repository.loadUserProgramBeanFromHttp(Single.get().connectDevice.title, id.toString())
                // On success the first entry is saved under the slot number. Errors are only
                // logged.
                if (result is RensadexResult.Success) {
                    val remoteUserProgramInfoList = result.data.data
                    logv("$remoteUserProgramInfoList", "senlin")
                    if (remoteUserProgramInfoList.isNotEmpty()) {
                        with(PurchasedProgramBean()) {
                            this.name = remoteUserProgramInfoList[0].name
                            this.img = remoteUserProgramInfoList[0].app_run_image
                            RensadexApplication.CONTEXT.putSpValue(programAuto.toString(), this)
                        }
                    }
                } else if (result is RensadexResult.Error) {
                    logd("$result", "senlin")
                }
            }
        }
    }

    /**
     * 根据mac获取器已经写入的程序
     * */
   fun getNetChairBurnedProgram(mac:String){
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.burnedProgram(mac)
            if (result is RensadexResult.Success) {
                val burnedProgramList = result.data.data
                val localProgramMap = mutableMapOf<Int,Int>()
                val freeLocalIdList = mutableListOf<Int>()
                // An entry with service_id 0 counts as a free slot. Any other entry maps its
                // service id to its local id, and a later entry with the same service id replaces
                // the earlier one. For example, [(0,5), (12,3)] gives the map {12=3} and the free
                // list [5].
                for (i in burnedProgramList){
                    if (i.service_id == 0){
                        freeLocalIdList.add(i.local_id)
                    }else{
                        localProgramMap[i.service_id] = i.local_id
                    }
                }
                //更新按摩椅已经写入程序和空闲位置
                ChairInfo.get().localProgramMap.value = localProgramMap
                ChairInfo.get().freeLocalIdList.value = freeLocalIdList
                logv("已经写入程序:$localProgramMap,空闲位置:$freeLocalIdList","senlin")
                // Set only after both ChairInfo values have been updated, so an observer reacting
                // to true reads the new data. On error it is not set at all.
                getProgramsOK.value = true
            } else if (result is RensadexResult.Error) {
                logd( "$result","senlin")
            }
        }
    }

    /**
     * 写入程序(网络)
     * */
    fun netChairWriteProgram(mac:String,model:String,type:Int,local_id:Int,service_id:Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Asks the server to start the write; polling begins only when this call succeeds.
            val result = repository.programWork(mac,model,type,local_id,service_id)
            if (result is RensadexResult.Success) {
                // 写入请求成功，轮询写入进度直到100
                val disposable: Disposable = NetApi.get()
                    // 调用请求方法获取数据
                    .checkUpgradeProgress(token, mac) // 在IO线程执行网络请求
                    .subscribeOn(Schedulers.io()) // 切换到UI线程处理结果
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(1, TimeUnit.SECONDS)
                    .doOnNext {
                        // Every poll stores the reported progress in the shared progress field,
                        // which doOnComplete and repeatUntil read after it.
                        logv(
                            "doOnNext: " + JSON.toJSONString(it) + ", threadName: " + Thread.currentThread().name,
                            "senlin"
                        )
                        // 将拿到网络进度
                        progress = it.data.progress
                    } // 单次请求完成
                    .doOnComplete {
                        logv("doOnComplete:progress=$progress", "senlin")
                        // This runs after each single poll completes but acts only once progress
                        // has reached 100.
                        if (100 == progress) {
                            // 写入完成，通知结果并刷新已写入程序
                            viewModelScope.launch(Dispatchers.Main) {
                                // Waits two seconds before reporting. It then reloads the written
                                // list, so localProgramMap includes the new program.
                                delay(2000)
                                val map = JSONObject()
                                map["flag"] = true
                                map["local_id"] = local_id
                                map["service_id"] = service_id
                                writeProgramsOK.value = (map)
                                getNetChairBurnedProgram(mac)
                            }
                        }
                    } // 处理上游抛出的异常
                    .doOnError {
                        // Posts a failure object carrying flag false and the same ids. repeatUntil
                        // does not resubscribe after an error, so polling stops here.
                        logv("doOnError:progress=$progress, error=${it.message}", "senlin")
                        val map = JSONObject()
                        map["flag"] = false
                        map["local_id"] = local_id
                        map["service_id"] = service_id
                        writeProgramsOK.postValue(map)
                    } // 决定什么时候停止轮询
                    .repeatUntil {
                        logv(
                            "repeatUntil: " + progress + ", threadName: " + Thread.currentThread().name,
                            "senlin"
                        )
                        // Returning false resubscribes, which sends another progress request.
                        // Polling ends only when progress equals exactly 100.
                        100 == progress
                    } // 订阅流，并返回Disposable接口
                    .subscribe({}, {}) // 添加到管理器中
                // Keeps the polling subscription in deviceDisposable.
                addDisposable(disposable)
            }else if (result is RensadexResult.Error){
                logd( "$result","senlin")
                // When the write request itself fails, the object carries only flag false, without
                // local_id or service_id.
                val map = JSONObject()
                map["flag"] = false
                writeProgramsOK.value = (map)
            }
        }
    }

    private fun addDisposable(disposable: Disposable) {
        // Makes a new container when none exists or the old one was disposed, because a disposed
        // CompositeDisposable would immediately dispose anything added to it.
        if (deviceDisposable == null || deviceDisposable!!.isDisposed) {
            deviceDisposable = CompositeDisposable()
        }
        deviceDisposable!!.add(disposable)
    }

}
