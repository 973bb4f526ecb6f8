/*
 * Renders a single-line title row that shows each SimpleTitleBean's name in simpleTv, styled with
 * the medium text style.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.rensadex.intelligence.bean.SimpleTitleBean
import com.rensadex.intelligence.databinding.SimpleTitleBinding
import com.rensadex.lib_base.textStyleMedium

class SimpleTitleBinder : QuickViewBindingItemBinder<SimpleTitleBean, SimpleTitleBinding>() {
    override fun convert(holder: BinderVBHolder<SimpleTitleBinding>, data: SimpleTitleBean) {
        holder.viewBinding.simpleTv.textStyleMedium()
        holder.viewBinding.simpleTv.text = data.name
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleTitleBinding {
        // attachToParent is false because the list adds the inflated row to its parent itself.
        return SimpleTitleBinding.inflate(layoutInflater, parent, false)
    }
}
