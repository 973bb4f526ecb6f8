/*
 * Sets up the app process and its global state. It keeps itself in companion-held globals and
 * registers with WeChat, activity tracking and a connectivity receiver in every process; MMKV, a
 * floating button and a repeating report loop start only in the main process. attachBaseContext
 * runs before onCreate and installs MultiDex and the mPaaS framework with logging and push. A tap
 * on the floating button reports the click and calls updateFloatStateTask, which asks
 * PromotionsRepository to update the float state and opens the promotion page on success.
 */
package com.rensadex.intelligence

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.blankj.utilcode.util.ProcessUtils
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.PrivacyDialogActivity
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mps.adapter.api.MPPush
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.AppHelper
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.jectpack.lifecycle.ApplicationObserver
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.receiver.NetworkStateWholeAppReceive
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.alone.BrowserActivity
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.device.connected.function.BleUpgradeActivity
import com.rensadex.intelligence.ui.device.connected.function.WifiUpgradeActivity
import com.rensadex.intelligence.ui.device.other.HimalayaActivity
import com.rensadex.intelligence.ui.login.CustomProtocolActivity
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.intelligence.ui.login.ReLoginActivity
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.startActivity
import com.rensadex.lib_base.ext.startAnimation
import com.rensadex.lib_base.util.ActivityController
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.CONNECT_ERROR
import com.rensadex.lib_net.constant.REQUEST_TIMEOUT
import com.rensadex.lib_net.constant.SOCKET_TIMEOUT_ERROR
import com.rensadex.lib_net.constant.UNKNOW_HOST
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject

class RensadexApplication : BaseApplication() {
    /**
     * Kept as a field so that onTerminate unregisters the same instance that onCreate registered.
     */
    private val networkStateReceiver = NetworkStateWholeAppReceive()
    /**
     * Holds the most recently resumed activity and is null when none is visible; onActivityStopped
     * clears it only while it still points at the stopping activity.
     */
    private var topActivity: Activity? = null

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if one of these is read before onCreate
         * assigns it, so attachBaseContext and anything else that runs earlier must not use them.
         */
        var CONTEXT: Context by Delegates.notNull()
        var APPLICATION: Application by Delegates.notNull()
        var mWApi: IWXAPI by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        // One try covers every step, so an exception skips the rest of them. For example, a
        // failure inside rensadexProcess leaves the connectivity receiver unregistered, while the
        // app keeps running with only a log line.
        try {
            CONTEXT = this
            APPLICATION = this
            registerActivityLife()
            // 通过WXAPIFactory工厂获取IWXApI的示例
            mWApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            //将应用的appId注册到微信
            mWApi.registerApp("YOUR_WECHAT_APP_ID")
            // Everything up to here and the receiver below run in every process. Only rensadexProcess
            // is limited to the main process.
            ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())

            // The main-process check lives inside this call, so everything before it and the
            // receiver after it still run in secondary processes.
            rensadexProcess()

            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(networkStateReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
            logv("初始化异常: ${e.message}", "荣泰智能")
        }
    }

    private fun rensadexProcess() {
        //防止多进调用多次
        if (ProcessUtils.getCurrentProcessName() != packageName) return
        // 初始化Mmkv为Sp
        initMMKV()
        // 初始化浮窗
        initFloatingX()

        // Starts after MMKV and the floating button in the same main-process path, so the loop
        // never runs in secondary processes.
        reportTimerTask()
    }

    private fun initFloatingX() {
        FloatingX.install {
            setContext(this@RensadexApplication)
            setLayout(R.layout.item_floating)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setEnableAssistDirection(0f, 170f, 0f, 0f)
            // With all-install on, the button shows on every activity except the classes listed
            // below.
            setEnableAllInstall(true)
            addInstallBlackClass(
                FlashActivity::class.java,
                LoginActivity::class.java,
                ReLoginActivity::class.java,
                BrowserActivity::class.java,
                CommH5Activity::class.java,
                HimalayaActivity::class.java,
                BleUpgradeActivity::class.java,
                WifiUpgradeActivity::class.java,
                //阿里登录授权页面黑名单
                LoginAuthActivity::class.java,
                PrivacyDialogActivity::class.java,
                CustomProtocolActivity::class.java
            )
            // Hands startAnimation a block that sends the click report and then starts
            // updateFloatStateTask.
            setOnClickListener {
                it.startAnimation {
                    ReportUtil.reportSpringFloatingWindow()
                    updateFloatStateTask()
                }
            }
            enableFx()
        }
    }

    fun updateFloatStateTask() {
        // Each call launches on a new IO scope that no lifecycle owns, so repeated taps start
        // independent requests.
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is used because this runs on an IO thread; observers receive the 0 later
            // on the main thread.
            PromotionInfo.get().taskCountDown.postValue(0)
            // Resolved through Koin inside the coroutine, so the repository is looked up on every
            // tap.
            val repository: PromotionsRepository by inject()
            val result = repository.updateFloatState(
                PromotionInfo.get().pFloatType, PromotionInfo.get().actionId
            )
            when (result) {
                is RensadexResult.Success -> {
                    logv("更新浮动按钮状态: ${result.data}, type: ${PromotionInfo.get().pFloatType}", "活动")
                    val bundle = Bundle()
                    bundle.putString("Url", PromotionInfo.get().pWebUrl)
                    // The activity is started from the Application context rather than an
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    startActivity<CommH5Activity>(bundle, Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                is RensadexResult.Error -> {
                    // 超时或网络类错误码时提示用户检查网络
                    when (result.exception.code) {
                        REQUEST_TIMEOUT, CONNECT_ERROR, SOCKET_TIMEOUT_ERROR, UNKNOW_HOST -> {
                            // A Toast must be shown from the main thread, so the message hops off
                            // the IO coroutine. Error codes outside these four are only logged.
                            CoroutineScope(Dispatchers.Main).launch {
                                toastInBottom("网络异常，请检查设备网络连接", this@RensadexApplication)
                            }
                        }
                    }
                    logv("请求失败: $result, type: ${PromotionInfo.get().pFloatType}", "活动")
                }

                else -> {
                }
            }
        }
    }

    private fun initMMKV() {
        MMKV.initialize(this)
    }

    private fun reportTimerTask() {
        // The first report fires 10 s after startup. Later ones follow each finished report by
        // another 10 s, and the loop stops only when the process ends.
        CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                delay(10000)
                ReportUtil.timeReportTask()
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            MultiDex.install(this)
            // The block passed here turns on mPaaS auto logging and push once the framework is set
            // up, and errors are caught so that app startup continues.
            QuinoxlessFramework.setup(this) {
                // enable log print to MPLog
                MPLogger.enableAutoLog()
                // init push service 阿里云推送
                MPPush.init(this)
                logd("mPaaS初始化", "荣泰智能")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("attachBaseContext: ${e.message}", "荣泰智能")
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(networkStateReceiver)
    }

    private fun registerActivityLife() {
        // A single lazily created scope serves both the resume and pause callbacks. It is
        // cancelled and set back to null only when a LoginAuthActivity is destroyed, and the next
        // matching callback builds a new one.
        var scope: CoroutineScope? = null
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityController.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = activity
                // The privacy dialog is restyled when it resumes and the login page when it
                // pauses, using the same delayed routine.
                if (activity is PrivacyDialogActivity) {
                    if (scope == null) {
                        scope = CoroutineScope(Dispatchers.IO)
                    }
                    scope?.launch { applyCustomStatusBar(activity) }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity is LoginAuthActivity) {
                    if (scope == null) {
                        scope = CoroutineScope(Dispatchers.IO)
                    }
                    scope?.launch { applyCustomStatusBar(activity) }
                }
            }

            private suspend fun applyCustomStatusBar(activity: Activity) {
                // Waits 100 ms before restyling, then switches to the main thread, because window
                // changes must run on the UI thread.
                delay(100)
                withContext(Dispatchers.Main) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        StatusBarUtil.setLightStatusBar(
                            activity, true, true
                        )
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // This assignment replaces the whole flag set with LAYOUT_STABLE rather
                        // than adding to the flags already there.
                        activity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Another activity may already have resumed and taken topActivity, so clearing the
                // field without this check would lose that newer reference.
                if (topActivity == activity) {
                    topActivity = null
                }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity, outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityController.removeActivity(activity)
                // Cancelling the scope stops any pending restyle, and nulling it lets the next
                // login flow start with a new scope.
                if (activity is LoginAuthActivity) {
                    try {
                        scope?.cancel()
                        scope = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
