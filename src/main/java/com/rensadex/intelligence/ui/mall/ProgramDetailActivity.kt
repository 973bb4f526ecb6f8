/*
 * Shows a mall program detail page in a web view and keeps that page in step with the connected
 * massage chair. The observers registered in startObserve read chair, payment and network LiveData
 * and call functions on the page's massageProgram object through evaluateJavascript. A write
 * request from the page moves through h5WriteProgram, then netChairWriteProgram, then
 * writeProgramsOK and then getProgramsOK, and the last step answers the page once. The public
 * flags isInterrupt and isMallProgramRunning decide whether chair events reach the page.
 * tempChairState gathers the latest fields from several observers. reLoginLauncher is set in
 * initData, and reLogin depends on it.
 */
package com.rensadex.intelligence.ui.mall

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mas.adapter.api.MPTracker
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivityProgramDetailBinding
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.login.ReLoginActivity
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.bean.PurchasedProgramBean
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProgramDetailActivity : HBaseNfcActivity() {

    /**
     * The first access calls setContentView, so that access inflates the layout. The lifecycle
     * owner is set so that binding expressions can observe LiveData.
     */
    val binding: ActivityProgramDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivityProgramDetailBinding>(
            this,
            R.layout.activity_program_detail
        ).apply {
            lifecycleOwner = this@ProgramDetailActivity
        }
    }

    private val viewModel: MallViewModel by viewModel()
    private val programViewModel: ProgramDetailViewModel by viewModel()

    /**
     * When this is true, payment results and the status-based try finish are not passed to the
     * page.
     */
    var isInterrupt = false //是否中断JS回调

    /**
     * Gates updateChairState and the status-based onTryFinish call. This file only ever clears it.
     */
    var isMallProgramRunning = false
    private lateinit var reLoginLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the URL from the "detail" extra. If the extra is absent, toString() on null stores the
     * text "null".
     */
    var dUrl: String = ""
    override fun initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.white)
        StatusBarUtil.setLightStatusBar(this, true, true)

        // registerForActivityResult must be called before the activity starts, so this runs in
        // initData and not in reLogin. A result without data leaves the page unchanged. A result
        // with data reloads the web view with the URL returned under "param".
        reLoginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    if (it.data != null) {
                        val loadUrl: String =
                            it.data!!.getStringExtra("param").toString()
                        logv("$loadUrl ", "重新登录-页面返回")
                        binding.wvDetails.loadUrl(loadUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loge("mallError:${e.printStackTrace()}", "mall")
                }

            }
    }

    override fun initView() {

        // The !! throws if the intent has no extras. The ?.let loads the page only when "detail"
        // is non-null.
        intent.extras!!.getString("detail").also { dUrl = it.toString() }?.let {
            binding.wvDetails.loadUrl(it)
        }
        // The page reaches this activity through the name "mall". onDestroy removes the interface
        // under the same name.
        binding.wvDetails.addJavascriptInterface(MallJsInterface(this), "mall")
        // 设置UA
        loge(binding.wvDetails.webSetting.userAgentString, "设置UA-自动以")
        binding.noNet.apply {
            // Retry hides the no-network overlay only when a connection exists. Otherwise it only
            // shows a toast.
            retry.setOnClickListener {
                if (NetworkUtils.isConnected()) {
                    mb.visibility = View.GONE
                } else {
                    "网络异常，请检查设备网络连接".toastInBottom(this@ProgramDetailActivity)
                }
            }
            mb.apply {
                // Returning true consumes every touch, so taps on the overlay never reach the web
                // view beneath it.
                setOnTouchListener { v, event ->
                    //拦截触摸事件，防止透传
                    return@setOnTouchListener true
                }
                background = resources.getDrawable(R.color.white, null)
            }
        }

    }

    //写程序失败时回传H5
    fun result(res: String) = runOnUiThread {
        binding.wvDetails.evaluateJavascript("javascript:massageProgram.onProgramDownloadFinish($res)") {}
    }

    /**
     * The same "param" key is read back in the launcher callback to choose the page to reload.
     */
    fun reLogin(param: String) {
        reLoginLauncher.launch(Intent(this@ProgramDetailActivity, ReLoginActivity::class.java).apply {
            putExtra("param", param)
        })
    }

    override fun startObserve() {
        // A null value is ignored. onDestroy sets null, so an old result is not replayed to the
        // next observer of this sticky LiveData.
        ShareData.payResult.observe(this) {
            try {
                logv("阿里云支付：" + it, "支付结果")
                if (it != null) {
                    if (!isInterrupt) { //加入中断
                        binding.wvDetails.evaluateJavascript("javascript:massageProgram.orderPayBack(${it})") {
                            logv("调取H5回调：" + it, "支付结果")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loge("回传失败：" + e.message, "支付结果")
                e.printStackTrace()
                loge("回传失败：" + e.printStackTrace(), "支付结果")
            }
        }

        ChairState.get().chairStatus.observe(this) {
            logv("运行状态：", "体验程序运行参数")
            // Only status 3 while a mall program runs ends the try. Clearing the flag stops later
            // 3s from calling onTryFinish again.
            if (!isInterrupt && isMallProgramRunning && it == 3) {
                binding.wvDetails.evaluateJavascript("javascript:massageProgram.onTryFinish()") {}
                isMallProgramRunning = false
            }
        }
        //切换到245、250以外的程序时结束体验
        ChairState.get().programAuto.observe(this) {
            // Any program other than 245 or 250 ends the try. Unlike the status check, this path
            // ignores both isInterrupt and isMallProgramRunning.
            if (it == 245 || it == 250) {
            } else {
                logv("切换程序导致体验结束", "体验程序运行参数")
                binding.wvDetails.evaluateJavascript("javascript:massageProgram.onTryFinish()") {}
                isMallProgramRunning = false
            }
        }
        ChairState.get().remainTime.observe(this) {
            // For example, 125 seconds gives min 2 and sec 5, which formats as "02:05". A value of
            // 100 minutes or more prints three digits.
            val min = it / 60
            val sec = it % 60 //秒为单位
            val stateRunTime = "${if (min < 10) "0$min" else min}:${if (sec < 10) "0$sec" else sec}"
            logv("剩余时间：" + stateRunTime, "体验程序运行参数")
            // Each observer adds its own field to the shared object and sends the whole object.
            // The page therefore always gets the latest value of every field.
            tempChairState.put("stateRunTime", stateRunTime)
            updateChairState(tempChairState)
        }
        ChairState.get().chairPause.observe(this) {
            tempChairState.put("stateRun", it)
            updateChairState(tempChairState)
        }
        ChairState.get().autoIntensity.observe(this) {
            var autoInt = it
            // On RT8800Max the raw strength is remapped: 3 becomes 2, 5 becomes 3, and any other
            // value, such as 4, becomes 1.
            if (Single.get().isDeviceInitialized() && Single.get().connectDevice.title == "RT8800Max") {
                autoInt = when (it) {
                    3 -> 2
                    5 -> 3
                    else -> 1
                }
            }
            tempChairState.put("stateStrength", autoInt)
            updateChairState(tempChairState)
        }
        ChairState.get().shoulderCheckingRes.observe(this) {
            tempChairState.put("isShoulderChecking", it)
            updateChairState(tempChairState)
        }
        //监听连接状态,断开回调
        ChairState.get().connectState.observe(this) {
            // Only state 3 tells the page that the connection is broken. Other states send
            // nothing.
            if (it == 3) {
                binding.wvDetails.evaluateJavascript("javascript:massageProgram.breakConnected()") {}
            }
        }
        //监听商城下载程序
        ChairInfo.get().localProgramMap.observe(this) {
            // Program lists are not fetched for Wi-Fi connections.
            if (Single.get().connectDevice.connectType == ConnectType.WIFI) {
                return@observe
            }

            if (it.isNotEmpty()) {
                // Joins the map keys with commas. For example, keys 241 and 242 give "241,242".
                val tempProgram = StringBuilder()
                it.keys.forEachIndexed { index, key ->
                    tempProgram.append(key)
                    if (index != it.keys.size - 1) {
                        tempProgram.append(",")
                    }
                }
                tempProgram.toString().let {
                    logv(it, "获取下载程序")
                    viewModel.getDownLoadProList(it)
                }
            }


        }

        //监听写入程序结果
        programViewModel.writeProgramsOK.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Only a result with flag true is handled here. local_id must be an Int for the
                // cast below.
                if (it.containsKey("flag") && it["flag"] == true) { //flag=true,成功
                    logv("写入程序成功:$it", "senlin")
                    val localId = it["local_id"]
                    // For a temporary program, the chair is switched to the written program. Its
                    // name and img are then stored under the local id so that they can be shown
                    // later.
                    if (ChairInfo.get().isTempProgram) {
                        val connectDevice = Single.get().connectDevice
                        connectDevice.sendByProperty("ProgramAuto", (localId as Int))
                        if (ChairInfo.get().h5WriteProgram.value != null && ChairInfo.get().h5WriteProgram.value!!.isNotEmpty()) {
                            PurchasedProgramBean().apply {
                                name = ChairInfo.get().h5WriteProgram.value!!.getString("name")
                                img = ChairInfo.get().h5WriteProgram.value!!.getString("img")
                            }.also {
                                this@ProgramDetailActivity.putSpValue(localId.toString(), it)
                            }
                        }
                    }
                    // Empties the request map in place once any successful write has been handled.
                    ChairInfo.get().h5WriteProgram.value?.clear()
                }
            }
        }
        programViewModel.getProgramsOK.observe(this) {
            // The !! requires programAuto to have a value whenever this becomes true. Programs
            // numbered 240 and above are refreshed.
            if (it && ChairState.get().programAuto.value!! >= 240) {
                programViewModel.updateProgram(ChairState.get().programAuto.value!!)
            }
            // Sends {err:0,msg:""} to the page, through sendTryBack for a temporary program and
            // through onProgramDownloadFinish otherwise. Setting getProgramsOK back to false makes
            // the page get one reply for each completed write.
            if (it && programViewModel.writeProgramsOK.value?.get("flag") == true) {
                logv("获取写入程序成功", "senlin")
                JSONObject().apply {
                    put("err", 0)
                    put("msg", "")
                }.let {
                    if (ChairInfo.get().isTempProgram) {
                        binding.wvDetails.evaluateJavascript("javascript:massageProgram.sendTryBack($it)") {}
                    } else {
                        binding.wvDetails.evaluateJavascript("javascript:massageProgram.onProgramDownloadFinish($it)") {}
                    }
                }

                programViewModel.getProgramsOK.value = false
            }

        }
        //监听H5写入程序
        ChairInfo.get().h5WriteProgram.distinctUntilChanged().observe(this) {
            if (!it.isNullOrEmpty()) {
                val mac = Single.get().connectDevice.mac
                val type = Single.get().connectDevice.title
                val localId = it.getInteger("local_id")
                val sId = it.getInteger("sid")
                programViewModel.netChairWriteProgram(mac, type, 2, localId, sId)
            }
        }
        //监听H5设置指定程序
        ChairInfo.get().tmpMsgId.observe(this) {
            // This single id is only logged. Every other id, including null (which becomes the
            // text "null"), is looked up by service id for the connected model.
            if (it != null && it == 4294967281L) {
                logv("健康改善计划", "ProgramDetailActivity")
            } else {
                programViewModel.getProgramByServiceId(Single.get().connectDevice.title, it.toString())
            }
        }

        NetInfo.get().netConnectState.observe(this) {
            // A lost connection shows the overlay. Only the retry button hides it again.
            if (!it) {
                binding.noNet.mb.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shared by the chair observers above. It holds the last value of each field between updates.
     */
    private val tempChairState = JSONObject()
    private fun updateChairState(state: JSONObject) {
        // Nothing is sent unless a mall program is running, but tempChairState still keeps
        // collecting values.
        if (isMallProgramRunning) {
            // On A70Plus, strength 3 is sent as 2 and 5 as 3. The raw value is restored after
            // sending, so the next update starts from the chair's own value.
            if (Single.get().connectDevice.title == "A70Plus") {
                val originStrength = state["stateStrength"]
                if (originStrength == 3) {
                    state.put("stateStrength", 2)
                } else if (originStrength == 5) {
                    state.put("stateStrength", 3)
                }
                binding.wvDetails.evaluateJavascript("javascript:massageProgram.getMassageState($state)") {}
                state.put("stateStrength", originStrength)
            } else {
                binding.wvDetails.evaluateJavascript("javascript:massageProgram.getMassageState($state)") {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Each MPTracker call catches only NullPointerException. The following
            // MPLogger.uploadAll runs on every lifecycle step.
            MPTracker.onActivityCreate(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        MPLogger.uploadAll()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        MPLogger.uploadAll()
    }

    override fun onResume() {
        super.onResume()
        try {
            MPTracker.onActivityResume(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        MPLogger.uploadAll()
    }

    override fun onPause() {
        super.onPause()
        try {
            MPTracker.onActivityPause(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        MPLogger.uploadAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends ChairSwitch 0 when leaving the page only if a device is initialized, a try program
        // is active and the status is 3.
        if (Single.get().isConnectDeviceInitialized() && ChairState.get().isOnTryProgram.value == true && ChairState.get().chairStatus.value == 3) {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
        }
        // Removed before the page is torn down, so the page can no longer call back into this
        // activity.
        binding.wvDetails.removeJavascriptInterface("mall")
        ShareData.payResult.value = null
        try {
            MPTracker.onActivityDestroy(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        MPLogger.uploadAll()
    }
}
