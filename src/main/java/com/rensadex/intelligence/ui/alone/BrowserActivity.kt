/*
 * Shows a web page in a WebView, picking its address from a fixed table by a key passed in the
 * launching intent, and optionally shows a header bar with a title and a close action. The layout
 * is attached the first time binding is read, because the lazy binding calls setContentView. The
 * back key steps through the WebView's history before leaving the activity. onDestroy stops,
 * detaches and destroys the WebView before the superclass runs.
 */
package com.rensadex.intelligence.ui.alone

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityBrowserBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium

/**
 * These keys are passed under the TYPE extra to choose an entry of map.
 */
const val BROW_PRIVACY = "PRIVACY"

const val BROW_AGREEMENT = "AGREEMENT"

const val BROW_ACCOUNT = "ACCOUNT"

const val BROW_WARRANTY = "WARRANTY"

const val BROW_FANDENG = "FANDENG"

const val BROW_XIMALAYA = "XIMALAYA"

class BrowserActivity : HBaseNfcActivity() {
    /**
     * The first read of binding inflates and attaches the layout. Setting lifecycleOwner lets
     * LiveData bound in the layout update it.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityBrowserBinding>(
            this,
            R.layout.activity_browser
        ).apply { lifecycleOwner = this@BrowserActivity }
    }

    /**
     * This runs in the constructor, before any lifecycle callback.
     */
    init {
        setFullScreen(false)
    }

    companion object {
        /**
         * The TYPE extra carries one of the BROW_ keys, not an address.
         */
        const val TYPE = "url"
        const val TITLE = "title"
    }

    /**
     * Maps each key to the page it opens. A key that is not in this table leaves the WebView
     * without a page.
     */
    private val map = mapOf(
        BROW_PRIVACY to "https://iot.vendor.example/api/bodydata/v1/privacy",
        BROW_AGREEMENT to "https://iot.vendor.example/api/bodydata/v1/userAgreement",
        BROW_ACCOUNT to "https://iot.vendor.example/api/bodydata/v1/account",
        BROW_WARRANTY to "https://iot.vendor.example/api/bodydata/v1/warranty_service",
        BROW_FANDENG to "https://c.dushu365.com/activity/container.view/kn9z99w5e5b7ybnz/v/?tid=kn9z99w5e5b7ybnz&source=SourceEvent&withoutTitleBar=1&timestamp=1667444020050&r=wzdkwmc9eqgq1wgo",
        BROW_XIMALAYA to "https://api.ximalaya.com/elderly-cloud-h5?appKey=YOUR_XIMALAYA_APP_KEY"
    )

    override fun initView() {
        val webView = binding.browserWebview
        intent?.extras?.let {
            // For example, TYPE = BROW_WARRANTY loads the warranty address, while an absent or
            // unknown TYPE loads nothing.
            it.getString(TYPE)?.let { type -> map[type]?.let { url -> webView.loadUrl(url) } }
            // With a title, the header gets an IncludeBean whose action finishes the activity.
            // Without one, the header is hidden. If extras are null, neither branch runs and the
            // header stays visible.
            it.getString(TITLE)
                ?.apply {
                    binding.includeBean = IncludeBean(
                        this,
                        action = { finish(); })
                }
                ?: run {
                    binding.include.root.visibility = View.GONE
                }
        }
        binding.include.navTitle.textStyleMedium()
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the activity stays open while the page has history.
        // Only when there is no history does super handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.browserWebview.canGoBack()) {
            binding.browserWebview.goBack() //goBack()表示返回WebView的上一页面

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    override fun onDestroy() {
        val mWebView = binding.browserWebview
        // The WebView is taken out of its parent before destroy is called. Any throwable is
        // printed, and finally still calls super.onDestroy.
        try {
            mWebView.stopLoading()
            val parent: ViewGroup? = mWebView.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(mWebView)
            };
            mWebView.removeAllViewsInLayout()
            mWebView.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            mWebView.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }
}
