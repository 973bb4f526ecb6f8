/*
 * Shows usage instructions for the connected device. initData asks InstructViewModel for
 * instructions matching the device's title, and initView forces pending data bindings to apply.
 */
package com.rensadex.intelligence.ui.device.other

import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivityInstructionBinding
import com.rensadex.intelligence.jectpack.viewmodel.InstructViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.module.device.Single
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class DeviceInstructionActivity : HBaseNfcActivity() {

    //bindingView
    private val mBinding: ActivityInstructionBinding by lazy {
        DataBindingUtil.setContentView<ActivityInstructionBinding>(
            this,
            R.layout.activity_instruction
        ).apply {
            lifecycleOwner = this@DeviceInstructionActivity
        }
    }

    //viewModel
    private val viewModel: InstructViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // No synchronization is used, and the view model is only touched from initData.
        getViewModel<InstructViewModel>()
    }

    init {
        setFullScreen(false)
    }

    override fun startObserve() {}

    override fun initData() {
        try {
            // Any exception thrown while reading the device title or making the request is printed
            // and swallowed, so the activity still opens.
            viewModel.getDeviceInstructionsByName(Single.get().connectDevice.title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // This first access also triggers the lazy setContentView, and the pending bindings are
        // then applied immediately.
        mBinding.executePendingBindings()
    }
}
