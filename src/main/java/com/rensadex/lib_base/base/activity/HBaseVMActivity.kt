/*
 * Data-binding base activity that, before the platform restores state, sets class loaders on the
 * saved Bundle on API 28 and 29. It then styles the status bar, registers NetworkStateObserver
 * with the lifecycle and calls drawBadge. The status-bar choices come from isFullScreen,
 * statusColor and isLightMode, or from overrides of the open getters. They are read only once, in
 * onCreate, so changing them later (for example through setFullScreen) does not restyle the bar.
 */
package com.rensadex.lib_base.base.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.rensadex.intelligence.drawBadge
import com.rensadex.lib_base.jetpack.lifecycle.NetworkStateObserver
import com.rensadex.lib_base.util.StatusBarUtil

abstract class HBaseVMActivity : BaseVMActivity() {
    @JvmField
    protected var isFullScreen = true
    // 默认状态栏颜色
    protected var statusColor = android.R.color.white
    // 默认状态栏字体颜色，true=黑色，false=白色
    protected var isLightMode = true

    // 机型列表
    private val deviceModel = arrayOf(
        "REDMI 8A", "V1962A", "V1986A", "PDPM00", "V1938CT", "VOG-AL10",
        "Redmi Note 8 Pro", "M2010J19SC", "ELE-AL00", "Redmi K20 Pro Premium Edition", "WKG-AN00",
        "Redmi Note 7 Pro", "Mi Note 3", "LYA-AL00", "HLK-AL00"
    )

    /**
     * API 28/29 的拦截范围
     * "all" => 全部机型拦截
     * 否则 => 只拦截逗号分隔列表中匹配上的机型
     */
    private val modelListStr: String = "all"

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because that is where saved registry and fragment
        // state is unparcelled with the class loaders set here.
        intercept(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Unlike HBaseActivity, there is no API-level check before styling the status bar.
        setStatusBar()
        lifecycle.addObserver(NetworkStateObserver.get())

        drawBadge(this)
    }

    /**
     * 改变状态栏颜色
     */
    private fun setStatusBar() {
        if (isUseFullScreenMode()) {
            // 全屏
            StatusBarUtil.transparencyBar(this);
        } else {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        }
        if (isUseBlackFontWithStatusBar()) {
            StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
        }
    }

    open fun isUseFullScreenMode(): Boolean {
        return isFullScreen
    }

    fun setFullScreen(isHiddenStatusBar: Boolean) {
        isFullScreen = isHiddenStatusBar
    }

    open fun getStatusBarColor(): Int? {
        return if (isFullScreen) null else statusColor
    }

    open fun isUseBlackFontWithStatusBar(): Boolean {
        return isLightMode
    }

    private fun checkCondition(): Boolean {
        // Example: on SDK 29 with "all" this passes; with "A,B" it passes only if Build.MODEL
        // equals A or B exactly, because split keeps any spaces around the names.
        return ((Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
                && (if (modelListStr == "all") true else {
            modelListStr.split(",").contains(Build.MODEL)
        }))
    }

    /**
     * 为恢复的状态及其子 Bundle 设置 ClassLoader
     *
     * @param context   上下文
     * @param savedInstanceState   App保存的实体
     */
    private fun intercept(context: Context, savedInstanceState: Bundle?) {
        // Nothing is done on a fresh start (null bundle) or outside the checked API levels and
        // models.
        if (savedInstanceState == null || !checkCondition()) {
            return
        }

        savedInstanceState.classLoader = context.javaClass.classLoader
        // Only the direct Bundle values under this key get the loader; deeper nesting and
        // non-Bundle values are left as they are.
        val fragmentManagerState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        fragmentManagerState?.keySet()?.iterator()
            ?.forEach { key ->
                val childState = fragmentManagerState.get(key) as? Bundle ?: return@forEach
                childState.classLoader = context.javaClass.classLoader
            }

    }
    /**
     * 隐藏软键盘
     *
     */
    fun hidSoftInput(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only while an input method is accepting text; the view only
        // supplies the window token.
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
        }
    }
}
