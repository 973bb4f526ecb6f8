/*
 * Supplies a separator row for the list: onCreateViewBinding inflates LineBinding, and convert
 * binds no data, so every line row looks just as the layout defines it.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.rensadex.intelligence.bean.LineBean
import com.rensadex.intelligence.databinding.LineBinding

class LineBinder : QuickViewBindingItemBinder<LineBean, LineBinding>() {
    override fun convert(holder: BinderVBHolder<LineBinding>, data: LineBean) {

    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LineBinding {
        // attachToParent is false because the adapter attaches the row view itself.
        val bind = LineBinding.inflate(layoutInflater, parent, false)
        return bind
    }
}
