/*
 * A WebView set up at construction with JavaScript and DOM storage on and a plain WebViewClient.
 * Links therefore load in this view rather than another app. webSetting exposes the same settings
 * object.
 */
package com.rensadex.intelligence.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 承载 H5 页面的 WebView：开启 JS 与 DOM 存储，页内跳转留在本 WebView
 */
@SuppressLint("SetJavaScriptEnabled")
class RWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    val webSetting: WebSettings
        get() = settings

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }

    /**
     * 透明背景，用于浮在页面上的活动弹窗
     */
    fun setBackgroundTransparent(transparent: Boolean) {
        // false changes nothing; it does not bring back an opaque background.
        if (transparent) {
            setBackgroundColor(Color.TRANSPARENT)
            // Also clears a drawable background; background can be null, hence the safe call.
            background?.alpha = 0
        }
    }
}
