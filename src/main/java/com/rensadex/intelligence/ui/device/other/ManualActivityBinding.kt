/*
 * A binding factory: each invoke sets resId as the given activity's content view through data
 * binding and makes that activity the lifecycle owner. A second call inflates the layout again and
 * returns a new binding.
 */
package com.rensadex.intelligence.ui.device.other

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rensadex.lib_base.base.activity.BaseVMActivity

class ManualActivityBinding(private val activity: BaseVMActivity, private val resId: Int) :
    Function0<ViewDataBinding> {
    override fun invoke(): ViewDataBinding {
        return DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
            .apply {
                lifecycleOwner = activity
            }
    }
}
