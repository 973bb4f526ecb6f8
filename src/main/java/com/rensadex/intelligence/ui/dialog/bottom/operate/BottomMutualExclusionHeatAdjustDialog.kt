/*
 * A bottom-sheet dialog that lists heating zones, one inflated row per zone, each with a toggle
 * button, an icon and a strip of level buttons. onCreateView calls createChildView for each
 * FunctionConfig in data, and the zone's description is used as the key into the connected
 * device's function-config map. Clicks only send values to the device through sendByProperty and
 * never change a view directly. Views change when ChairState.heatPorts emits: the observers then
 * read the zone's level through getMutableLiveData. Because those observers bind to
 * viewLifecycleOwner, rows can only be built while the view exists.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomLongHeatAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.setPadding
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

//互斥加热弹窗
class BottomMutualExclusionHeatAdjustDialog @JvmOverloads constructor(
    val title: String,
    val data: List<FunctionConfig>,
    private val childView:Int,
    outCancelable: Boolean = true,
    val eventAction: ((eventId: String, txt: String) -> Unit)?,
) : BaseBottomDialog(outCancelable) {
    /**
     * With the empty list no rows are built, so the zero layout id is never inflated, and the null
     * eventAction means clicks report no events.
     */
    constructor() : this("", mutableListOf(),0,true,null)
    private lateinit var binding : DialogBottomLongHeatAdjustBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        //弹窗从底部弹出的设置
        initDialog()

        // The view is inflated unattached, because the fragment attaches the returned root itself.
        binding = DialogBottomLongHeatAdjustBinding.inflate(inflater,container,false)

        // Each description is paired with the FunctionConfig at the same index, so data[index] is
        // always the entry whose description became the property key.
        binding.apply {

            bottomTitle.text = title
            bottomTitle.textStyleMedium()
            //设置子标题，即区域
            tvTitleHeat.textStyleMedium()
            //填充子选项
            heatView.also { viewGroup ->
                data.map { it.description }.forEachIndexed { index, property ->
                    createChildView(viewGroup, childView, property, data[index])
                }
            }

        }

        return binding.root
    }

    private fun createChildView(
        viewGroup: LinearLayout,
        childView: Int,
        property: String,
        mOptionConfig: FunctionConfig
    ) {
        // A zone with no level list in the device map gets no row at all, and nothing is added to
        // viewGroup.
        val mGroupConfig = Single.get().connectDevice.mFunctionConfigMap[property] ?: return
        val reLayout = layoutInflater.inflate(childView, null)
        val reTit = reLayout.findViewById<TextView>(R.id.option_title).apply {
            this.textStyleMedium()
            text = mOptionConfig.title
        }
        val reBtn = reLayout.findViewById<AppCompatButton>(R.id.option_btn).apply {
            setBackgroundResource(R.drawable.selector_option)
            // The toggle gets a click listener only when the zone has more than two levels; with
            // two or fewer, tapping it does nothing.
            if (mGroupConfig.size > 2) {
                setOnClickListener {
                    // Value 0 marks the all-zones option. It sends 1 unless every port indexed by
                    // data is on, including port 0 itself. For example, ports true, true, false at
                    // data's values give all = false, so it sends 1.
                    if (mOptionConfig.value == 0) {
                        Single.get().connectDevice.sendByProperty(
                            property,
                            if (!data.all { ChairState.get().heatPorts.value!![it.value] }) {
                                1
                            } else {
                                0
                            }
                        )
                    } else {
                        // Any other zone flips its own port: it sends 0 if heatPorts reports that
                        // index on, else 1. The !! throws if heatPorts has no value yet.
                        Single.get().connectDevice.sendByProperty(
                            property,
                            if (!ChairState.get().heatPorts.value!![mOptionConfig.value]) {
                                1
                            } else {
                                0
                            }
                        )
                    }
                }
            }
        }
        // Keeps the toggle's selected state and icon in step with the port states. For the all
        // option, it is checked only when every zone's port is on.
        ChairState.get().heatPorts.observe(viewLifecycleOwner) {
            val isChecked = if (mOptionConfig.value == 0) {
                data.all { item -> it[item.value] }
            } else {
                it[mOptionConfig.value]
            }
            reLayout.findViewById<AppCompatButton>(R.id.option_btn).isSelected =
                isChecked
            Glide.with(RensadexApplication.CONTEXT)
                .load(if (isChecked) mOptionConfig.img_check else mOptionConfig.img)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(reLayout.findViewById<ImageView>(R.id.option_icon))
        }
        reLayout.findViewById<LinearLayout>(R.id.option_gear_view).apply {
            // The weight sum is never below 5, so a zone with 3 levels fills 3/5 of the strip,
            // while 7 levels fill it fully.
            weightSum = if (mGroupConfig.size > 5) {
                mGroupConfig.size.toFloat()
            } else 5F
            val levelView = LinearLayout(RensadexApplication.CONTEXT).apply {
                layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    weight = mGroupConfig.size.toFloat()
                }
                background = RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
                this.setPadding(4.dp.toInt())
            }
            addView(levelView)
            // Each level gets an equal-weight button inside levelView, which holds the group's
            // whole weight.
            mGroupConfig.forEachIndexed { index, config ->
                gravity = Gravity.CENTER_VERTICAL
                val btn = AppCompatButton(RensadexApplication.CONTEXT).apply {
                    layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), LinearLayout.LayoutParams.MATCH_PARENT).apply {
                        weight = 1f
                    }
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_option)
                    text = config.title
                    setOnClickListener {
                        Single.get().connectDevice.sendByProperty(config.property, config.value)
                        // A zone titled "腰部" always reports heat_waist. Other zones map by the
                        // level's own property, and an unknown property yields an empty id.
                        val eventId = when (mOptionConfig.title) {
                            "腰部" -> "heat_waist"
                            else -> {
                                when (config.property) {
                                    "SettingHeatAll" -> "heat_all"
                                    "SettingHeatShank" -> "heat_shank"
                                    "SettingHeatBack" -> "heat_back"
                                    "SettingHeatFoot" -> "heat_foot"
                                    else -> ""
                                }
                            }
                        }
                        logv("加热 部位：${eventId}-${config.property}; Value：${config.value}", "mPaaS 埋点")
                        // The level value is passed on as text along with the event id.
                        eventAction?.invoke(eventId,config.value.toString())
                    }
                    // The text uses the title colour when not selected and turns white when
                    // selected.
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected),
                            ),
                            intArrayOf(
                                ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.text_color_title),
                                Color.WHITE
                            )
                        )
                    )
                }
                levelView.addView(btn)
                // Each level button adds its own heatPorts observer, so a row with n levels
                // registers n + 1 observers.
                ChairState.get().heatPorts.observe(viewLifecycleOwner) {
                    // Only the "all" option (value 0) depends on the port states
                    val isOpen = if (mOptionConfig.value == 0) {
                        data.all { item -> it[item.value] }
                    } else {
                        true
                    }
                    if (mGroupConfig.size > 2) {
                        // Only groups of more than two levels are ever disabled: a button is
                        // enabled only while the zone's level is above 0 and the zone is open. The
                        // !! throws if that LiveData is empty.
                        btn.isEnabled = getMutableLiveData(property).value!! > 0 && isOpen
                    }
                    // The zone's level is looked up by the row's property, not by config.property,
                    // so exactly the button whose value equals that level shows as selected.
                    btn.isSelected =
                        if (isOpen) getMutableLiveData(property).value == config.value else false
                    btn.apply {
                        // While the zone is off or closed, the first button takes the special
                        // shape and the rest keep the normal selector.
                        if (getMutableLiveData(property).value!! > 0 && isOpen) {
                            setBackgroundResource(R.drawable.selector_option)
                        } else {
                            if (index == 0) {
                                setBackgroundResource(R.drawable.shape_normal_radio_special)
                            } else {
                                setBackgroundResource(R.drawable.selector_option)
                            }
                        }
                    }
                }
            }
        }
        viewGroup.addView(reLayout)
    }

    /**
     * Maps a zone property to its level LiveData in ChairState. Any unrecognised property falls
     * back to settingHeatAll, so an unknown zone mirrors the all-zones level.
     */
    private fun getMutableLiveData(property: String): MutableLiveData<Int> {
        return when (property) {
            "SettingHeatAll" -> ChairState.get().settingHeatAll
            "SettingHeatShank" -> ChairState.get().settingHeatShank
            "SettingHeatBack" -> ChairState.get().settingHeatBack
            "SettingHeatCore" -> ChairState.get().settingHeatCore
            "SettingHeatFoot" -> ChairState.get().settingHeatFoot
            else -> ChairState.get().settingHeatAll
        }
    }


}
