/*
 * Base activity that, right after BaseActivity's onCreate, styles the status bar on API 23 and
 * above. The bar is transparent in full-screen mode and a set color otherwise, and dark-icon mode
 * is always requested because isUseBlackFontWithStatusBar returns true.
 */
package com.rensadex.lib_base.base.activity

import android.os.Build
import android.os.Bundle
import com.rensadex.lib_base.util.StatusBarUtil

abstract class HBaseActivity : BaseActivity() {

    /**
     * 是否全屏展示
     */
    protected var isFullScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so subclasses change the result by overriding the open
        // getters or by setting isFullScreen.
        setStatusBar()
    }
    /**
     * 改变状态栏颜色
     */
    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                // 全屏
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setLightStatusBar(
                    this,
                    true, isUseFullScreenMode()
                );
            }
        }
    }

    open fun isUseFullScreenMode(): Boolean {
        return isFullScreen
    }

    /**
     * Returns null when isFullScreen is true; otherwise it returns the android.R.color.white
     * resource id, not a resolved color value.
     */
    open fun getStatusBarColor(): Int? {
        return if (isFullScreen) null else android.R.color.white
    }

    private fun isUseBlackFontWithStatusBar(): Boolean {
        return true
    }
}
