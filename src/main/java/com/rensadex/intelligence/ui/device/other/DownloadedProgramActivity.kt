/*
 * Shows the connected chair's downloaded programs and starts the one the user taps. initData picks
 * a data source. Standard-protocol chairs whose title is not "RT8900AI" ask ProgramDetailViewModel
 * for the owned list, and all other chairs ask MallViewModel using the keys of the local program
 * map. startObserve installs an adapter for whichever list arrives. A mall-list tap sends
 * ProgramAuto at once, while a standard-list tap first writes the program to the chair, over the
 * network on WiFi and through ProgramWriteStandardRunnable otherwise. The tapped id is kept in
 * mRunningPro so the activity closes when the chair reports that program running.
 */
package com.rensadex.intelligence.ui.device.other

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ScreenUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityAutoBinding
import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mall.interfaces.BurnListener
import com.rensadex.intelligence.ui.mall.runnable.ProgramWriteStandardRunnable
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.ByteUtil
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import com.rensadex.module.device.bean.PurchasedProgramBean
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 已下载的程序
 */
class DownloadedProgramActivity : HBaseNfcActivity() {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access must not race from two threads;
     * this class reads both view models only from initData, item clicks and LiveData observers.
     */
    private val viewModel: MallViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    private val programViewModel: ProgramDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * Read once when the activity object is constructed, so it is a snapshot of whatever map the
     * LiveData held then; the non-standard branch of initData builds its request only from this
     * value.
     */
    private val localProMap = ChairInfo.get().localProgramMap.value

    /***项目内运行的标准程序id */
    private var mRunningPro = -1

    init {
        // Runs during construction, before any lifecycle callback of the activity.
        setFullScreen(false)
    }

    /**
     * The first access inflates activity_auto and makes it the content view; lifecycleOwner lets
     * LiveData used in the layout's bindings update with this activity's lifecycle.
     */
    private val binding: ActivityAutoBinding by lazy {
        DataBindingUtil.setContentView<ActivityAutoBinding>(this, R.layout.activity_auto).apply {
            lifecycleOwner = this@DownloadedProgramActivity
        }
    }

    override fun initData() {
        try {
            val isNeedStandardData =
                Single.get().connectDevice.protocolType == ProtocolType.STANDARD
            val isWifiChair = Single.get().connectDevice.connectType == ConnectType.WIFI
            val isNewDevice = Single.get().connectDevice.title == "RT8900AI"

            // Example: a STANDARD-protocol chair titled "RT8900AI" fails this test and takes the
            // local-map branch, like any non-standard chair.
            if (isNeedStandardData && !isNewDevice) {
                //标准协议
                val macAddress = if (isWifiChair) Single.get().connectDevice.mac else ""
                programViewModel.getOwnedDownloadList(Single.get().connectDevice.title, macAddress)
            } else {
                // Joins the map keys in iteration order, so keys 3, 7 and 12 produce the request
                // id string "3,7,12".
                if (localProMap!!.isNotEmpty()) {
                    var idXY: StringBuilder = StringBuilder()
                    localProMap.keys.forEachIndexed { index, localId ->
                        idXY.append(localId)
                        // The separator is skipped after the last key, so a map with one key sends
                        // just that key.
                        if (index != localProMap.keys.size - 1) {
                            idXY.append(",")
                        }
                    }
                    logv(idXY.toString(), tag = "获取下载程序")
                    viewModel.getDownLoadProList(sid = idXY.toString())
                } else {
                    // With no local programs, no request is made; posting an empty list still
                    // triggers the observer, which then shows the empty view.
                    viewModel.downLoadList.value = arrayListOf()
                }
            }
        } catch (e: Exception) {
            // On any exception the failure is only logged and no list is requested, so no observer
            // fires and no adapter is installed.
            logv("${e.message}", "获取下载程序")
        }
    }

    override fun initView() {
        // The header's back action simply closes this screen.
        binding.includeBean = IncludeBean("我的程序") { finish() }
        binding.include.navTitle.textStyleMedium()
    }

    override fun startObserve() {
        try {
            // Each emission replaces the whole adapter and builds a fresh empty view, so the item
            // click handlers always read the list that was current at that emission.
            viewModel.downLoadList.observe(this) { list ->
                binding.rcDownloadedProgram.adapter = DownloadedProgramAdapter(list.toMutableList(), this).apply {
                    val inflate: View =
                        layoutInflater.inflate(R.layout.item_empty_have_button, null)
                    inflate.findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.store_img_msg2)
                    inflate.findViewById<TextView>(R.id.title).text = "无相关程序,快去下载体验吧~"
                    val tvButton = inflate.findViewById<TextView>(R.id.tv_button)
                    tvButton.text = "去添加"
                    tvButton.width = getDp(103).toInt()
                    tvButton.height = getDp(44).toInt()
                    // Stores 2 in the shared mainPageShowFragment LiveData, then closes; unlike
                    // the standard-list version, it sends no My_Program_Add report.
                    tvButton.setOnClickListener {
                        TempInfo.get().mainPageShowFragment.value = 2
                        finish()
                    }
                    // The empty view's height is the screen height minus 200dp; on a 2000 px
                    // screen at density 3 that is 2000 − 600 = 1400 px.
                    inflate.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getScreenHeight() - getDp(200).toInt()
                    )
                    setEmptyView(inflate)
                    // Mall items need no write step: the chair is told to run the item's localId
                    // directly, and that id becomes mRunningPro so the chair's confirmation closes
                    // the activity.
                    setOnItemClickListener { _, _, position ->
                        Single.get().connectDevice.sendByProperty(
                            "ProgramAuto",
                            list!![position].localId
                        )
                        mRunningPro = list[position].localId
                        val map = mutableMapOf<String, String>()
                        // A null device title is reported as an empty string.
                        map["massage_device"] = Single.get().connectDevice.title ?: ""
                        map["program_index"] = list[position].program_id.toString()
                        map["program_name"] = list[position].store_name
                        ReportUtil.eventReport(
                            "massage_mall",
                            params = map
                        )
                    }
                }
            }

            // This observer and the downLoadList observer both set the same RecyclerView adapter,
            // so whichever list emits last decides what is shown.
            programViewModel.standardPrograms.observe(this) { list ->
                binding.rcDownloadedProgram.adapter =
                    StandardDownloadedProgramAdapter(list, this).apply {
                        val inflate: View =
                            layoutInflater.inflate(R.layout.item_empty_have_button, null)
                        inflate.findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.store_img_msg2)
                        inflate.findViewById<TextView>(R.id.title).text = "无相关程序,快去下载体验吧~"
                        val tvButton = inflate.findViewById<TextView>(R.id.tv_button)
                        tvButton.text = "去添加"
                        tvButton.width = getDp(103).toInt()
                        tvButton.height = getDp(44).toInt()
                        tvButton.setOnClickListener {
                            TempInfo.get().mainPageShowFragment.value = 2
                            ReportUtil.commonEventReport("My_Program_Add")
                            finish()
                        }
                        inflate.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.getScreenHeight() - getDp(200).toInt()
                        )
                        setEmptyView(inflate)
                        setOnItemClickListener { _, _, position ->
                            if (!Single.get().bodyAdjust && !Single.get().createUser) {
                                // Binding variable 20 is set true here; onCompleted, onFail and
                                // the writeProgramsOK observer set it back to false.
                                binding.setVariable(20, true)
                                if (Single.get()
                                        .connectDevice.connectType == ConnectType.WIFI
                                ) {
                                    // A nonzero local_id skips the network write: the click posts
                                    // the same flag/local_id/service_id object that the
                                    // writeProgramsOK observer handles, so the program starts
                                    // immediately.
                                    if (list[position].local_id != 0) {
                                        programViewModel.writeProgramsOK.value = JSONObject().apply {
                                            this["flag"] = true
                                            this["local_id"] = list[position].local_id
                                            this["service_id"] = list[position].service_id
                                        }
                                    } else {
                                        // With local_id 0, the program is written through
                                        // netChairWriteProgram, using the chair's mac and title
                                        // plus the item's service_id.
                                        programViewModel.netChairWriteProgram(
                                            Single.get().connectDevice.mac,
                                            Single.get().connectDevice.title,
                                            2,
                                            0xf0,
                                            list[position].service_id
                                        )
                                    }
                                } else {
                                    // Runs on the IO dispatcher, and run() is called directly
                                    // inside the coroutine, so the write blocks an IO thread
                                    // rather than the main thread.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        ProgramWriteStandardRunnable(
                                            38,
                                            0,
                                            list[position].service_id,
                                            ByteUtil.hexStringToBytes(list[position].steps),
                                            object : BurnListener {
                                                override fun onProgress(pIndex: Int, size: Int) {
                                                    logd(
                                                        "总包数：$size，进度：$pIndex",
                                                        tag = "我的程序"
                                                    )
                                                }

                                                override fun onCompleted() {
                                                    logd("写入完成,开始运行", tag = "我的程序")
                                                    val purchasedProgramBean =
                                                        PurchasedProgramBean().apply {
                                                            name = list[position].name
                                                            img = list[position].app_run_image
                                                        }
                                                    // The saved name and image are keyed by "247", the
                                                    // same program number sent in ProgramAuto below,
                                                    // just as the writeProgramsOK observer keys its
                                                    // entry by the local id.
                                                    putSpValue("247", purchasedProgramBean)
                                                    // When chairStatus is 3, ChairSwitch 0 is sent
                                                    // before the program commands, so it reaches the
                                                    // chair first.
                                                    if (ChairState.get().chairStatus.value == 3) {
                                                        Single.get().connectDevice.sendByProperty(
                                                            "ChairSwitch",
                                                            0
                                                        )
                                                    }
                                                    Single.get().connectDevice.sendByProperty(
                                                        "ProgramAuto",
                                                        247
                                                    )
                                                    Single.get().connectDevice.sendByProperty(
                                                        "KEY_MSG_MODE_LOOP",
                                                        1
                                                    )
                                                    Single.get().connectDevice.sendByProperty(
                                                        "SettingMassageTime",
                                                        ChairState.get().settingMassageTime.value!!
                                                    )
                                                    // Launched in lifecycleScope, so if the activity is
                                                    // destroyed within the one-second delay, the reset
                                                    // and finish are cancelled.
                                                    lifecycleScope.launch {
                                                        delay(1000)
                                                        binding.setVariable(20, false)
                                                        finish()
                                                    }
                                                }

                                                override fun onFail(msg: String?) {
                                                    // A failed write only clears the flag and logs the
                                                    // error; the screen stays open so another item can
                                                    // be tapped.
                                                    binding.setVariable(20, false)
                                                    logv("写入失败：$msg", "我的程序")
                                                }
                                            }
                                        ).run()
                                    }
                                }
                                // Recorded as soon as the write is posted or started, not after it
                                // succeeds.
                                mRunningPro = list[position].service_id

                                val map = mutableMapOf<String, String>()
                                map["massage_device"] = Single.get().connectDevice.title ?: ""
                                map["program_index"] = list[position].service_id.toString()
                                map["program_name"] = list[position].name
                                ReportUtil.eventReport(
                                    "massage_mall",
                                    params = map
                                )
                            }
                        }
                    }
            }

            programViewModel.writeProgramsOK.observe(this) {
                // Cleared or flagless emissions are ignored, so only a completed write (flag true)
                // starts a program.
                if (it.isNotEmpty() && it["flag"] == true) {
                    //写入完毕后要播放，该分类自动播放
                    //告诉椅子运行程序
                    val localId = it["local_id"] as Int
                    Single.get().connectDevice.sendByProperty("ProgramAuto", localId)
                    // Searches the current standard list for the started program, so its name and
                    // run image can be saved under the local id's string key.
                    programViewModel.standardPrograms.value?.forEach { bean ->
                        if (localId == bean.local_id) {
                            val purchasedProgramBean = PurchasedProgramBean().apply {
                                name = bean.name
                                img = bean.app_run_image
                            }
                            putSpValue(localId.toString(), purchasedProgramBean)
                        }
                    }
                    lifecycleScope.launch {
                        delay(1000)
                        binding.setVariable(20, false)
                        finish()
                    }
                }
                // The shared map is emptied after every emission, so the value LiveData delivers
                // again on re-observation fails the isNotEmpty check and does not restart the
                // program.
                programViewModel.writeProgramsOK.value?.clear()
            }

            ChairState.get().programAuto.observe(this) {
                // Because mRunningPro starts at -1, chair reports before any tap do not close the
                // screen unless the chair reports -1.
                if (it != null && mRunningPro == it) {
                    finish()
                }
            }

            // One observer serves both events; it ignores the emitted value and closes the screen
            // only when the user-creation or body-adjust flag is set.
            val demandObserverEvent = Observer<Int> {
                if (Single.get().createUser || Single.get().bodyAdjust) {
                    finish()
                }
            }

            ChairState.get().aimTest.observe(this, demandObserverEvent)
            ChairState.get().demandAdjust.observe(this, demandObserverEvent)

        } catch (e: Exception) {
            // If registration throws, the stack trace is printed and the observers registered
            // before the failure stay active.
            e.printStackTrace()
        }
    }
}
