/*
 * Subclasses LoginActivity and overrides only onLoginOk, so the sign-in screens and steps stay
 * those of the parent.
 */
package com.rensadex.intelligence.ui.login

import android.app.Activity
import android.content.Intent

const val PARAM = "param"

/**
 * 登录过期（10401）后重新登录：登录成功不跳页，把进来时带的 PARAM（要重新加载的页面地址）原样
 * 交回调用方并关闭
 */
class ReLoginActivity : LoginActivity() {
    override fun onLoginOk(next: Intent) {
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM, intent.getStringExtra(PARAM)))
        finish()
    }
}
