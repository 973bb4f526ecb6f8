/*
 * Binds home adjustment items with an icon and a name, and for two named functions ties the icon's
 * enabled state to ChairState's isProgramAutoOpen LiveData, observed under the given
 * LifecycleOwner.
 */
package com.rensadex.intelligence.ui.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ItemHomeAdjustBinding
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.bean.FunctionBean

class ItemHomeAdjustAdapter(val owner: LifecycleOwner) :
    BaseQuickAdapter<FunctionBean, BaseDataBindingHolder<ItemHomeAdjustBinding>>(R.layout.item_home_adjust) {

    /**
     * Holds one observer per holder, so that a recycled holder's earlier observer can be found and
     * removed before the holder is bound again.
     */
    private val observers = HashMap<BaseDataBindingHolder<ItemHomeAdjustBinding>, Observer<Boolean>>()

    override fun convert(holder: BaseDataBindingHolder<ItemHomeAdjustBinding>, item: FunctionBean) {
        val binding = holder.dataBinding
        binding?.acbItemHomeAdjust?.setImageResource(item.img)
        binding?.tvItemHomeAdjust?.text = item.name
        // The old observer is removed and the icon is enabled first, so an item without the link
        // does not inherit a previous item's state or updates.
        observers.remove(holder)?.let { ChairState.get().isProgramAutoOpen.removeObserver(it) }
        binding?.acbItemHomeAdjust?.isEnabled = true
        if (item.name == "智能力度" || item.name == "按摩速度") {
            val observer = Observer<Boolean> {
                binding?.acbItemHomeAdjust?.isEnabled = it
            }
            observers[holder] = observer
            ChairState.get().isProgramAutoOpen.observe(owner, observer)
        }
        binding?.executePendingBindings()
    }
}
