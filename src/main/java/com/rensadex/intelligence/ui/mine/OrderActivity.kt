/*
 * Shows a web order page in a full-screen WebView with a "mall" JavaScript bridge, and covers it
 * with a touch-blocking error panel whenever connectivity is reported lost. It also watches the
 * chair's tmpMsgId. On each change after the first, it fetches that program's details for the
 * connected device and saves the first entry's name and image to shared preferences. It then
 * reports success (1) or failure (2) through TempInfo.shopProgramGetDetail.
 */
package com.rensadex.intelligence.ui.mine

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityOrderBinding
import com.rensadex.intelligence.jectpack.repository.ProgramDetailRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.PurchasedProgramBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OrderActivity : HBaseNfcActivity() {
    /**
     * Set only when the initial page load is issued; the retry button uses it to choose between
     * reload() and a fresh loadUrl.
     */
    var isLoaded = false
    /**
     * The first access inflates activity_order, makes it the content view and ties data binding to
     * this activity's lifecycle.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityOrderBinding>(this, R.layout.activity_order).apply {
            lifecycleOwner = this@OrderActivity
        }
    }

    init {
        setFullScreen(true)
    }

    override fun initData() {

    }

    override fun startObserve() {
        // Only a lost connection shows the panel; a reconnect leaves it visible until a retry
        // succeeds.
        NetInfo.get().netConnectState.observe(this) {
            if (!it) {
                binding.netError.mb.visibility = View.VISIBLE
            }
        }
        ChairInfo.get().tmpMsgId.observe(this) {
            // The first value delivered after observing starts is ignored, so only later changes
            // trigger a request.
            if (isFirstShow) {
                isFirstShow = false
                return@observe
            }
            // 健康改善计划的消息不请求节目详情
            if (it != null && it != 4294967281L) {
                requestRunProgram(it)
            } else {
                logv("健康改善计划", "OrderActivity")
            }
        }
    }

    override fun initView() {
        binding.wvOrder.apply {
            // Without a connection nothing is loaded here and isLoaded stays false, so a later
            // retry performs the first load instead of a reload.
            if (NetworkUtils.isConnected()) {
                loadUrl("https://web.prod.app.example/rt-intelligent-base-web/#/pages/virtual_order/index")
                loadUrl("javascript:window.location.reload(true)")
                isLoaded = true
            }
            addJavascriptInterface(MallJsInterface(this@OrderActivity), "mall")
        }
        binding.netError.apply {
            mb.apply {
                // Returning true consumes every touch, so the page underneath cannot be used while
                // the panel is shown.
                setOnTouchListener { v, event -> true }
                background = resources.getDrawable(R.color.white, null)
            }
            retry.setOnClickListener {
                if (NetworkUtils.isConnected()) {
                    if (isLoaded) {
                        binding.wvOrder.reload()
                    } else {
                        binding.wvOrder.loadUrl("https://web.prod.app.example/rt-intelligent-base-web/#/pages/virtual_order/index")
                    }
                    // The panel hides only after a retry made while connected; otherwise a toast
                    // reports the network error and the panel stays.
                    binding.netError.mb.visibility = View.GONE
                } else {
                    "网络异常，请检查设备网络连接".toastInBottom(this@OrderActivity)
                }
            }
        }
    }

    /**
     * The coroutine runs on the main dispatcher in lifecycleScope, so it is cancelled when the
     * activity is destroyed; the repository is resolved through Koin on each call.
     */
    private fun requestRunProgram(tmpMsgId: Long) {
        val programDetailRepository: ProgramDetailRepository by inject()
        lifecycleScope.launch(Dispatchers.Main) {
            val result =
                programDetailRepository.loadUserProgramBeanFromHttp(
                    Single.get().connectDevice.title,
                    "$tmpMsgId"
                )
            when (result) {
                is RensadexResult.Success -> {
                    val program = result.data.data
                    logv(program.toString(), "senlin")
                    //临时获取商城按摩方案的详细信息，按是否临时节目选择存储key
                    val sp = if (ChairInfo.get().isTempProgram) {
                        "250"
                    } else {
                        "247"
                    }

                    // An empty list saves nothing, but success is still reported below.
                    if (program.isNotEmpty()) {
                        val bean = PurchasedProgramBean()
                        // 临时节目名称,图片取运行的节目
                        bean.apply {
                            name = program[0].name
                            img = program[0].app_run_image
                        }
                        RensadexApplication.CONTEXT.putSpValue(sp, bean)
                    }
                    // 获取商城按摩方案成功
                    TempInfo.get().shopProgramGetDetail.value = 1
                }
                is RensadexResult.Error -> {
                    logd(result.toString(), "senlin")
                    // The value 2 marks failure for observers of shopProgramGetDetail.
                    TempInfo.get().shopProgramGetDetail.value = 2
                }
            }
        }
    }

    /**
     * Starts true; the tmpMsgId observer clears it on its first delivery.
     */
    var isFirstShow = true

}
