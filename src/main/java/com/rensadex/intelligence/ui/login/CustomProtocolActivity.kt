/*
 * Shows a web page in a WebView under a title bar, taking the page address and title from the
 * launching intent. initData must run before initView, because initView reads the url and title
 * that initData fills. The back key walks the WebView history before leaving, and onDestroy
 * detaches and destroys the WebView.
 */
package com.rensadex.intelligence.ui.login

import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.CookieSyncManager
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityCustomProtocolBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium

class CustomProtocolActivity : HBaseNfcActivity() {
    /**
     * The first access to binding is what sets the content view, so that first access decides when
     * the layout is inflated.
     */
    val binding: ActivityCustomProtocolBinding by lazy {
        DataBindingUtil.setContentView<ActivityCustomProtocolBinding>(this, R.layout.activity_custom_protocol).apply {
            lifecycleOwner = this@CustomProtocolActivity
        }
    }

    init {
        setFullScreen(false)
    }

    var url: String = ""
    var title: String = ""
    override fun initData() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        intent?.let {
            url = it.getStringExtra("url").toString()
            title = it.getStringExtra("name").toString()
            if (title.isNotEmpty() && title.length > 2) {
                // Drops the first and last characters, so "[Terms]" becomes "Terms"; titles of two
                // characters or fewer are kept as they are.
                title = title.substring(1, title.length - 1)
            }
        }
    }

    override fun startObserve() {

    }

    override fun initView() {
        binding.includeBean =
            IncludeBean(title = title, action = {
                finish()
            })
        binding.include.navTitle.textStyleMedium()
        binding.browserWebview.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back leaves the page only once the WebView has no earlier page to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.browserWebview.canGoBack()) {
            binding.browserWebview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.browserWebview.apply {
            try {
                this.stopLoading()
                val parent: ViewParent? = parent
                // The WebView is removed from its parent before it is destroyed; super.onDestroy
                // runs in finally, so the activity still completes its teardown if any step
                // throws.
                if (parent != null) {
                    (parent as ViewGroup).removeView(this)
                }
                this.removeAllViewsInLayout()
                this.removeAllViews()
                CookieSyncManager.getInstance().stopSync()
                this.destroy()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                super.onDestroy()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
