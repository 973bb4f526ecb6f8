/*
 * Shows the license centre screen, with a title bar whose back action finishes the activity and a
 * record-number row that opens a fixed external address in the browser. Data loading and
 * observation are left empty.
 */
package com.rensadex.intelligence.ui.mine

import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityLicenseCenterBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.openBrowser

class LicenseCenterActivity : HBaseNfcActivity() {

    /**
     * Lazy, so initView's first access inflates the layout and sets it as content.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityLicenseCenterBinding>(
            this,
            R.layout.activity_license_center
        ).apply { lifecycleOwner = this@LicenseCenterActivity }
    }

    init {
        setFullScreen(false)
    }

    /**
     * initView returns the result of run, which is the listener-setup Unit.
     */
    override fun initView() = binding.run{
        includeBean = IncludeBean(getString(R.string.license_center), action = {
            finish()
        })
        include.navTitle.textStyleMedium()

        vRecordNumberReaction.setOnClickListener {
            openBrowser("https://beian.miit.gov.cn")
        }
    }



    override fun initData() {

    }

    override fun startObserve() {

    }



}
