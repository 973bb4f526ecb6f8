/*
 * Lists historical versions. initView sets the title bar and attaches an empty
 * AboutVersionAdapter, initData asks AboutViewModel for versions, and startObserve copies each
 * emitted versionList into the adapter. The view model comes from Koin. The adapter is a lateinit
 * shared between initView and the observer.
 */
package com.rensadex.intelligence.ui.mine

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityHistoryVersionBinding
import com.rensadex.intelligence.jectpack.viewmodel.AboutViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium

/**
 * Des 历史版本页面
 */
class HistoryVersionActivity : HBaseNfcActivity() {

    private val binding: ActivityHistoryVersionBinding by lazy {
        val dataBinding = DataBindingUtil.setContentView<ActivityHistoryVersionBinding>(
            this, R.layout.activity_history_version
        )
        dataBinding.lifecycleOwner = this
        return@lazy dataBinding
    }

    override fun initView() {
        val title = getString(R.string.history_version)
        binding.includeBean = IncludeBean(title) {
            finish()
        }
        binding.include.navTitle.textStyleMedium()
        adapter = AboutVersionAdapter(null)
        binding.rcAbout.adapter = adapter
    }

    override fun initData() {
        viewModel.getVersions()
    }

    private val viewModel : AboutViewModel by viewModel()
    private lateinit var adapter : AboutVersionAdapter

    /**
     * initView must run first; otherwise the lateinit adapter throws
     * UninitializedPropertyAccessException when the first list arrives.
     */
    override fun startObserve() {
        viewModel.versionList.observe(this) {
            adapter.setList(it)
        }
    }

    init {
        this.setFullScreen(false)
    }
}
