/*
 * Displays a health check screen whose only behaviour is a medium-styled title bar with a back
 * action that finishes the activity; initData and startObserve are empty.
 */
package com.rensadex.intelligence.ui.mine

import androidx.databinding.DataBindingUtil

import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityHealthCheckBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium

/**
 * Des 健康检测
 */
class HealthCheckActivity : HBaseNfcActivity() {
    override fun initView() {
        binding.includeBean = IncludeBean("健康检测") {
            finish()
        }
        binding.include.navTitle.textStyleMedium()
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    /**
     * This is declared below initView but is lazy, so setContentView happens on first access,
     * which in this class is inside initView.
     */
    private val binding: ActivityHealthCheckBinding by lazy {
        val dataBinding = DataBindingUtil.setContentView<ActivityHealthCheckBinding>(
            this, R.layout.activity_health_check
        )
        dataBinding.lifecycleOwner = this
        return@lazy dataBinding
    }

    init {
        this.setFullScreen(false)
    }
}
