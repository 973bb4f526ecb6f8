/*
 * Sets up the status bar, uses a shared shell layout and shows a custom toolbar inside it.
 * Subclasses tune it with the protected flags, which onCreate reads. They then add content with
 * inflateView, which puts it in the shell's root layout and reapplies the toolbar.
 */
package com.rensadex.intelligence.ui.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.rensadex.intelligence.R
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil

open class BaseActivity : AppCompatActivity() {

    protected var needToolbar = true // 是否需要ToolBar，默认需要
    protected var title = ""

    /**
     * Defaults to true, and while it is true initToolbar leaves the toolbar untouched, so a
     * subclass must set false to get a toolbar.
     */
    protected var isFullScreen = true
    protected var statusBarColorId: Int? = R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads isFullScreen and statusBarColorId, so subclasses must set them before
        // super.onCreate, such as in property initializers.
        setStatusBar()
        setContentView(R.layout.activity_base)
        initToolbar()
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (!isFullScreen && needToolbar) {
            toolbar.visibility = View.VISIBLE
            if (toolbar != null) {
                setSupportActionBar(toolbar)
            }
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowTitleEnabled(false) // 不显示导航栏标题
            }
            toolbar.setContentInsetsAbsolute(0, 0) // 去除Toolbar左右内边距
            findViewById<ImageView>(R.id.toolbar_back).setOnClickListener{ onBackClick() }
            findViewById<TextView>(R.id.toolbar_title).also {
                it.text = title
                it.textStyleMedium()
            }
        }
    }

    protected fun inflateView(layoutResID: Int) {
        val view = layoutInflater.inflate(layoutResID,null)
        inflateView(view)
    }

    protected fun inflateView(view: View) {
        // If the content view has no root_layout, the content is quietly not added.
        val rootLayout = findViewById<LinearLayout>(R.id.root_layout) ?: return
        rootLayout.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // Runs again so a title assigned after onCreate reaches the toolbar text.
        initToolbar()
    }

    protected fun onBackClick() {
        finish()
    }

    private fun setStatusBar() {
        // Older devices keep the theme's status bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isFullScreen) {
                StatusBarUtil.transparencyBar(this)
            } else {
                StatusBarUtil.setStatusBarColor(this,statusBarColorId)
            }
            StatusBarUtil.setLightStatusBar(this, true, isFullScreen) // 修改状态栏字体为黑色
        }
    }

}
