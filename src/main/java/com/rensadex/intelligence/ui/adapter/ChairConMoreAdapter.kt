/*
 * Binds ChairConMoreItem rows into the function-item layout, wiring the row click, toggle switch
 * and tip icon to the item's callbacks. Each row also subscribes to live chair state from
 * ChairState, with the fragment passed as ctx acting as lifecycle owner. The observers map records
 * every subscription per holder, so that binding a holder again first detaches what it registered
 * before.
 */
package com.rensadex.intelligence.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.ChairConMoreItem
import com.rensadex.intelligence.databinding.RcItemFunctionBinding
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.isVisible
import com.rensadex.module.device.ChairState

class ChairConMoreAdapter(val ctx: Fragment) :
    BaseQuickAdapter<ChairConMoreItem, BaseDataBindingHolder<RcItemFunctionBinding>>(R.layout.rc_item_function) {

    /**
     * Entries are cleared only when the same holder is bound again. Otherwise observers stay
     * attached until ctx's lifecycle removes them.
     */
    private val observers = HashMap<BaseDataBindingHolder<RcItemFunctionBinding>, MutableList<Pair<LiveData<Int>, Observer<Int>>>>()

    override fun convert(holder: BaseDataBindingHolder<RcItemFunctionBinding>, item: ChairConMoreItem) {
        // Without this step, observers left over from the holder's previous item would keep
        // writing into these shared views.
        observers.remove(holder)?.forEach { (liveData, observer) -> liveData.removeObserver(observer) }

        holder.dataBinding!!.run {
            // 35 is the generated binding id of the "type" variable
            setVariable(35, item.type)
            functionTitle.text = item.title
            functionIcon.setImageResource(item.icon)
            itemAction.setOnClickListener { item.action.invoke() }
            // The isPressed check separates user taps from the programmatic isChecked writes made
            // by the observers below, so state updates never call onChecked back.
            functionActionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed)
                    item.onChecked.invoke(isChecked, item.property)
                if (isChecked && buttonView.isPressed && item.property == "Sleep") {
                    context.resources.getString(R.string.tip_sleep_mode_on)
                        .toastInMiddle(RensadexApplication.CONTEXT)
                }
            }
            functionTitle.textStyleRegular()
            // The tip icon appears only when the item has a tip callback and its type is not 3.
            ivTips.changeVisible(item.onTipClick != null && item.type != 3)
            ivTips.setOnClickListener { item.onTipClick?.invoke(it) }

            // Every holder observes all three streams. The property checks keep each update on its
            // own item; a rebind first removes the holder's earlier observers.
            ChairState.get().run {
                // For the Sleep row, a value of 0 turns the switch on and picks the first label;
                // null or any other value turns it off and picks the second.
                liveDataSleepMode.observeFor(holder) {
                    if (item.property.contentEquals("Sleep")) {
                        functionActionSwitch.isChecked = it != null && it == 0
                        tvContent.text = if (it != null && it == 0) "维持按摩姿态" else "静坐"
                    }
                }
                // The Perfume switch is on only for exactly 1; null counts as off.
                liveDataPerfumeSwitchSta.observeFor(holder) {
                    if (item.property.contentEquals("Perfume")) {
                        functionActionSwitch.isChecked = it != null && it == 1
                    }
                }
                // This block applies to every row regardless of property. A pause value of 1
                // disables the switch and shows the mask only where the switch is visible. A new
                // distinctUntilChanged wrapper is made on each bind.
                chairPause.distinctUntilChanged().observeFor(holder) {
                    functionActionSwitch.isEnabled = it != 1
                    vSwitchMask.changeVisible(
                        it == 1 && functionActionSwitch.isVisible
                    )
                }
            }
        }
    }

    /**
     * The pair is recorded before observing so the rebind in convert can remove it later. The
     * wrapper from distinctUntilChanged is the LiveData stored for chairPause.
     */
    private fun LiveData<Int>.observeFor(holder: BaseDataBindingHolder<RcItemFunctionBinding>, observer: Observer<Int>) {
        observers.getOrPut(holder) { mutableListOf() }.add(this to observer)
        observe(ctx, observer)
    }
}
