/*
 * Base activity template: onCreate sets the layout from getLayoutResId and then calls initData
 * before initView.
 */
package com.rensadex.lib_base.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets getLayoutResId() as the content view, then runs initData and initView.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView so the views exist when they are looked up.
        setContentView(getLayoutResId())
        initData()
        // Runs after initData, so state prepared there is ready when views are wired.
        initView()
    }

    abstract fun getLayoutResId(): Int
    abstract fun initData()
    abstract fun initView()
}
