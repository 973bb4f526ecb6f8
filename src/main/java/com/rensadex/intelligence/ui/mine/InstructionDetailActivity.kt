/*
 * Shows a product manual either as a downloaded PDF or as a web page, depending on the intent
 * extras. If the "name" extra is non-empty, load downloads the "url" extra into app storage,
 * drives a progress indicator from the download's state flow and hands the finished file to
 * loadPdf. Otherwise the URL opens in a WebView with a JS bridge. The activity is its own page,
 * load and error listener: those callbacks hide the progress and remember the current page. A
 * network-error layer appears when connectivity drops, and its retry button repeats whichever mode
 * is active.
 */
package com.rensadex.intelligence.ui.mine

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityInstructionBinding
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mall.interfaces.CommunityJsBridge
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zlc.season.downloadx.State
import zlc.season.downloadx.download

class InstructionDetailActivity : HBaseNfcActivity(), OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Used as the log tag when loadPdf catches a rendering error.
     */
    val Tag = InstructionDetailActivity::class.java.simpleName
    /**
     * Lazy, so the layout is inflated and set as content on first access, which is the first use
     * in initView.
     */
    private val mBinding by lazy {
        DataBindingUtil.setContentView<ActivityInstructionBinding>(
            this,
            R.layout.activity_instruction
        ).apply {
            lifecycleOwner = this@InstructionDetailActivity
        }
    }

    init {
        setFullScreen(false)
    }

    override fun initView() {
        try {
            // The string template turns a missing "url" into the text "null" rather than a null
            // value; missing extras throw here and are caught below.
            mUrl = "${intent.extras!!.getString("url")}"
            // Defaults to empty, which selects web-page mode instead of PDF mode.
            name = "${intent.extras!!.getString("name", "")}"
            mBinding.include.navTitle.textStyleMedium()
            mBinding.showPdf = name.isNotEmpty()
            mBinding.includeBean = IncludeBean("产品说明书") { finish() }
            if (name.isNotEmpty()) {
                load()
            } else {
                mBinding.browserWebview.run {
                    loadUrl(mUrl)
                    addJavascriptInterface(CommunityJsBridge(this@InstructionDetailActivity, this), "mall")
                }
            }

            mBinding.netError.run {
                // Consume touches so nothing underneath the error layer reacts
                mb.setOnTouchListener { _, _ -> true }
                // An opaque white background keeps the content beneath hidden while the error
                // layer is visible.
                mb.background = mb.resources.getDrawable(R.color.white, null)
                retry.setOnClickListener {
                    // Retry acts only when connected; otherwise it just shows a toast and the
                    // layer stays up.
                    when (NetworkUtils.isConnected()) {
                        true -> {
                            mBinding.netError.mb.visibility = View.GONE
                            if (name.isNotEmpty()) {
                                load()
                            } else {
                                mBinding.browserWebview.reload()
                            }
                        }
                        false -> "网络异常，请检查设备网络连接".toastInBottom(this@InstructionDetailActivity)
                    }
                }
            }

        } catch (e: Exception) {
            // Any setup failure is only printed, so the screen may be left partly initialised.
            e.printStackTrace()
        }
    }

    /**
     * Both are set in initView and read again by retry; name is the mode switch and also the PDF
     * file's base name.
     */
    var mUrl = ""
    var name = ""
    fun load() {
        val url = mUrl
        val fileName = "$name.pdf"
        val savePath = getExternalFilesDir("pdf")!!.absolutePath
        // Must match where the download writes fileName under savePath, because loadPdf opens the
        // file by this path.
        val filePath = "$savePath/$fileName"
        // The task is tied to lifecycleScope, so it ends with the activity.
        val task = lifecycleScope.download(url, fileName, savePath)
        task.state()
            .onEach { state ->
                mBinding.pdfProgress.show()
                // Passes the downloaded byte count, not a fraction of the total, so the displayed
                // scale depends on the indicator's maximum.
                mBinding.pdfProgress.setProgressCompat(state.progress.downloadSize.toInt(), true)
                when (state) {
                    is State.Succeed -> {
                        "下载成功".logv("pdfs")
                        // The progress stays visible until loadComplete or onPageError hides it.
                        loadPdf(filePath)
                    }
                    is State.Failed -> {
                        "下载失败".logv("pdfs")
                        mBinding.pdfProgress.hide()
                    }
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
        // Starts only after the state collector has been attached.
        task.start()
    }

    private fun loadPdf(filePath: String) {
        try {
            // defaultPage(pageNumber) reopens at the last page reported by onPageChanged, for
            // example after a retry.
            mBinding.pdf
                .fromFile(File(filePath))
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load()
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught; other failures propagate.
            e.printStackTrace()
            e.message?.loge(Tag)
        }

    }

    override fun startObserve() {
        // Reacts only to disconnection; the layer is hidden again solely by a successful retry.
        NetInfo.get().netConnectState.observe(this) { connected ->
            if (!connected) {
                mBinding.netError.mb.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {

    }

    override fun onPageChanged(page: Int, total: Int) {
        "page: $page, total: $total".logv("pdfs")
        pageNumber = page
    }

    override fun loadComplete(nbPages: Int) {
        "loadComplete: $nbPages".logv("pdfs")
        mBinding.pdfProgress.hide()
    }

    override fun onPageError(page: Int, t: Throwable?) {
        "page: $page, error: ${t?.printStackTrace()}".loge("pdfs")
        mBinding.pdfProgress.hide()
    }

    /**
     * Starts at 0, the first page, until onPageChanged updates it.
     */
    var pageNumber = 0
}
