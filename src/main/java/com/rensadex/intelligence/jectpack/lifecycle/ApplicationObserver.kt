/*
 * Runs one-time app setup when a lifecycle owner reaches onCreate: it initializes the utility
 * library with the application, starts Koin with appModule, calls an empty X5 hook, configures
 * LiveEventBus and logs the screen metrics. Utils.init runs first because the ScreenUtils calls in
 * the final log depend on the initialized utility context.
 */
package com.rensadex.intelligence.jectpack.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.jectpack.appModule
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.ext.loge
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ApplicationObserver:DefaultLifecycleObserver{
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        //Utils初始化
        Utils.init(BaseApplication.APPLICATION)

        //初始化 Koin
        initKoin()

        // X5内核初始化
        initX5WebView()

        // Live Event Bus 初始化
        initLiveEventBus()

        // 测试 ScreenUtils
        loge("调试手机的屏幕信息：屏幕密度:${ScreenUtils.getScreenDensity()} - dpi:${ScreenUtils.getScreenDensityDpi()} - 宽度：${ScreenUtils.getScreenWidth()} - 高度：${ScreenUtils.getScreenHeight()}","示例应用")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Koin初始化
     */
    private fun initKoin(){
        // Koin's global context can be started only once, so a second onCreate delivered to this
        // observer would fail here.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(BaseApplication.CONTEXT)
            modules(appModule)
        }
    }

    /**
     * 初始化 Live Event Bus
     */
    fun initLiveEventBus(){
        // Keeps observers receiving events while their owner is inactive, and keeps event data
        // after the last observer leaves.
        LiveEventBus.config()
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false)
    }

    /**
     * X5 WebView 初始化（当前为空实现）
     */
    fun initX5WebView(){
    }
}
