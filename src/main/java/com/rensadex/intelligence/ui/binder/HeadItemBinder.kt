/*
 * Binds a plain header row that shows the bean's name as a medium-weight title.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.rensadex.intelligence.bean.HeadBean
import com.rensadex.intelligence.databinding.ItemAtmosphereHeadBinding
import com.rensadex.lib_base.textStyleMedium

class HeadItemBinder : QuickDataBindingItemBinder<HeadBean, ItemAtmosphereHeadBinding>() {

    override fun convert(holder: BinderDataBindingHolder<ItemAtmosphereHeadBinding>, data: HeadBean) {
        val binding = holder.dataBinding
        binding.tvBottomTitle.text = data.name
        textStyleMedium(binding.tvBottomTitle)
        binding.executePendingBindings()
    }

    /**
     * Inflates without attaching, because the list adds the view to the parent itself.
     */
    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemAtmosphereHeadBinding {
        return ItemAtmosphereHeadBinding.inflate(layoutInflater, parent, false)
    }
}
