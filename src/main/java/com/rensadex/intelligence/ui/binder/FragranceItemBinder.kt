/*
 * Shows a titled list of fragrance choices taken from connectDevice's function config map under
 * SettingPerfume, or an empty list when that key is missing. Each binder instance creates one
 * FragranceAdapter, and every row it binds shares it: convert only attaches that adapter to the
 * row's RecyclerView. Tapping an item sends that config's property and value to the device, then
 * posts a fragrance_set event with the item's title. Each item's selected state follows
 * ChairState.liveDataPerfumeSta.
 */
package com.rensadex.intelligence.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.FragranceBean
import com.rensadex.intelligence.databinding.ItemAtmosphereFragranceAdjustBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class FragranceItemBinder constructor(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<FragranceBean, ItemAtmosphereFragranceAdjustBinding>() {
    private val Tag = FragranceItemBinder::class.java.simpleName
    /**
     * The list is read once, when the binder is constructed.
     */
    private val fragranceTypeList =
        Single.get().connectDevice.mFunctionConfigMap["SettingPerfume"] ?: ArrayList()
    private val fragranceAdapter = FragranceAdapter().apply {
        setNewInstance(fragranceTypeList)
        // Only the button id is registered, so the child click listener gets that button's
        // position i, which indexes fragranceTypeList directly.
        addChildClickViewIds(R.id.acb_item_massage_area)
        setOnItemChildClickListener { _, _, i ->
            Single.get().connectDevice.sendByProperty(
                fragranceTypeList[i].property,
                fragranceTypeList[i].value
            )
            eventReport(fragranceTypeList[i].title)
        }
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemAtmosphereFragranceAdjustBinding>,
        data: FragranceBean
    ) {
        textStyleMedium(holder.dataBinding.tvFragranceTitle)
        holder.dataBinding.tvFragranceTitle.text = data.name
        val layoutManager = holder.dataBinding.rvFragrance.layoutManager
        // Auto measure lets the nested list size itself from its items inside the outer row.
        layoutManager?.isAutoMeasureEnabled = true
        holder.dataBinding.rvFragrance.adapter = fragranceAdapter
        holder.dataBinding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemAtmosphereFragranceAdjustBinding {
        return ItemAtmosphereFragranceAdjustBinding.inflate(layoutInflater, parent, false)
    }

    fun eventReport(fragrance: String) {
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT")
            .postDelay(
                owner, mapOf(
                    Pair(
                        "fragrance_set", fragrance

                    )
                ), 0
            )
    }

    /**
     * 调整列表的Adapter
     */
    inner class FragranceAdapter : BaseQuickAdapter<FunctionConfig, BaseViewHolder>(
        R.layout.item_massage_area
    ) {
        override fun convert(holder: BaseViewHolder, item: FunctionConfig) {
            holder.getView<View>(R.id.acb_item_massage_area)
            holder.setText(R.id.acb_item_massage_area, item.title)
            // An item is selected only when the perfume status equals that item's value.
            ChairState.get().liveDataPerfumeSta.observe(owner) {
                logv("liveDataPerfumeSta: $it", Tag)
                holder.getView<AppCompatButton>(R.id.acb_item_massage_area).isSelected =
                    it == item.value
            }
        }
    }
}
