/*
 * Shows the device-connection screen, whose title bar closes the activity and whose button opens
 * WlanConnectActivity. The layout is inflated lazily through mBinding, so the first access in
 * initView is what sets the content view. initData registers a permission-request launcher whose
 * result callback is empty.
 */
package com.rensadex.intelligence.ui.connect

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.config.v1.ApLinker
import com.rensadex.intelligence.databinding.ActivityApConfigBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.textStyleMedium

class ApConfigActivity : HBaseNfcActivity() {

    private var apSettings: ActivityResultLauncher<Intent>? = null

    private var locationSettings: ActivityResultLauncher<Intent>? = null

    private var localPermission: ActivityResultLauncher<String>? = null

    private var mApLinker: ApLinker? = null

    init {
        // Runs during construction, so the setting is in place before any lifecycle callback of
        // the base class.
        setFullScreen(false)
    }

    private val mBinding: ActivityApConfigBinding by lazy {
        DataBindingUtil.setContentView<ActivityApConfigBinding>(
            this,
            R.layout.activity_ap_config
        ).apply {
            // Lets LiveData-backed expressions in the layout update with this activity's
            // lifecycle.
            lifecycleOwner = this@ApConfigActivity
        }
    }

    override fun initView() {
        mBinding.includeBean = IncludeBean("连接设备") {
            finish()
        }
        mBinding.include.navTitle.textStyleMedium()
        mBinding.goSetting.setOnClickListener {
            startActivity(Intent(this, WlanConnectActivity::class.java).apply {
                flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            })
        }
    }

    override fun initData() {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration has to stay in early setup.
        localPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {

            }
    }

    override fun startObserve() {

    }
}
