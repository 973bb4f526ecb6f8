/*
 * Supplies an activity's data binding when invoked. It sets the given layout as the activity's
 * content view and makes the activity the binding's lifecycle owner, so LiveData bound in the
 * layout follows the activity's lifecycle.
 */
package com.rensadex.intelligence.ui.mine.user

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.rensadex.lib_base.base.activity.BaseVMActivity

class UserDetailBindingProvider(
    private val activity: BaseVMActivity,
    private val resId: Int
) : () -> ViewDataBinding {

    override fun invoke(): ViewDataBinding {
        val binding: ViewDataBinding = DataBindingUtil.setContentView(activity, resId)
        binding.lifecycleOwner = activity
        return binding
    }

}
