/*
 * Builds a bottom-sheet dialog with one row per entry in data. Each row has a toggle button, an
 * icon and a track of gear buttons. Each row's gear options come from the connected device's
 * function config map, keyed by the entry's description. Clicks send values through the device's
 * sendByProperty. Every view then redraws by observing the ChairState LiveData for that property,
 * so the UI follows the chair's reported state rather than the click itself. Gear clicks also
 * report a part name and gear value through eventAction.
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
import com.rensadex.lib_base.ext.padding
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.device.technology.long_.YN8010

class BottomHeatAdjustDialog(
    val title: String,
    val data: MutableList<FunctionConfig>,
    private val childView: Int,
    outCancelable: Boolean,
    val eventAction: ((part: String, gear: String) -> Unit)?
) : BaseBottomDialog(outCancelable) {
 /**
  * With no arguments the dialog has an empty list, so no rows are built, and no event callback is
  * set.
  */
 constructor() : this("", mutableListOf(), 0, true, null)

    /**
     * Same as the primary constructor, with outCancelable fixed to true.
     */
    constructor(
        title: String, data: MutableList<FunctionConfig>,
        childView: Int, eventAction: ((part: String, gear: String) -> Unit)?
    ) : this(title, data, childView, true, eventAction)

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DialogBottomLongHeatAdjustBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomLongHeatAdjustBinding.inflate(inflater, container, false)
        binding.bottomTitle.text = title
        binding.bottomTitle.textStyleMedium()
        binding.tvTitleHeat.textStyleMedium()
        // For these device titles the heat heading is hidden with INVISIBLE, so it still keeps its
        // space in the layout.
        if (Single.get().connectDevice.title == "A68"
            || Single.get().connectDevice.title == "A39"
            || Single.get().connectDevice.title == "A38"
            || Single.get().connectDevice.title == "A50 2.0"
        ) {
            binding.tvTitleHeat.visibility = View.INVISIBLE
        }
        // Descriptions are collected in data order, so index i in the loop below always pairs a
        // description with data[i].
        val temp = mutableListOf<String>()
        for (index in data) temp.add(index.description)
        for ((i, itemOption) in temp.withIndex()) {
            createChildView(binding.heatView, childView, itemOption, data[i])
        }
        return binding.root
    }

    private fun createChildView(
        parent: LinearLayout,
        child: Int,
        property: String,
        mOptionConfig: FunctionConfig
    ) {
        // Entries whose description has no config in the device map are skipped entirely, and no
        // row is added for them.
        val config = Single.get().connectDevice.mFunctionConfigMap[property] ?: return

        // The row is inflated without a parent, so the root's layout params from XML are not
        // applied until addView at the end.
        val mItemView = layoutInflater.inflate(child, null)
        val optionTitle = mItemView.findViewById<TextView>(R.id.option_title)
        optionTitle.textStyleMedium()
        optionTitle.text = mOptionConfig.title
        val optionBtn = mItemView.findViewById<AppCompatButton>(R.id.option_btn)
        optionBtn.setBackgroundResource(R.drawable.selector_option)
        // The toggle button only gets a click listener when there are more than two gears. It
        // sends 0 if the current value is above 0, otherwise 1, or 4 on A58Plus. The !! throws if
        // the LiveData has no value yet.
        if (config.size > 2) {
            if (Single.get().connectDevice.title != "A58Plus") {
                optionBtn.setOnClickListener {
                    Single.get().connectDevice.sendByProperty(
                        property,
                        if (getMutableLiveData(property).value!! > 0) 0 else 1
                    )
                }
            } else {
                optionBtn.setOnClickListener {
                    Single.get().connectDevice.sendByProperty(
                        property,
                        if (getMutableLiveData(property).value!! > 0) 0 else 4
                    )
                }
            }
        }
        // On every state change the toggle is selected when the value is above 0, and the icon
        // switches between img_check and img.
        getMutableLiveData(property).observe(viewLifecycleOwner) {
            mItemView.findViewById<AppCompatButton>(R.id.option_btn).isSelected = it > 0
            Glide.with(RensadexApplication.CONTEXT)
                .load(if (it > 0) mOptionConfig.img_check else mOptionConfig.img)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mItemView.findViewById<ImageView>(R.id.option_icon))
        }

        val mGearView = mItemView.findViewById<LinearLayout>(R.id.option_gear_view)

        // weightSum is at least 5 and the track's weight is the gear count. For example, 3 gears
        // fill 3/5 of the row, while 7 gears give weightSum 7 and fill all of it.
        mGearView.weightSum = if (config.size > 5) config.size.toFloat() else 5.0f
        // Track that holds one button per gear
        LinearLayout(RensadexApplication.CONTEXT).apply {
            layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
            (layoutParams as LinearLayout.LayoutParams).weight = config.size.toFloat()
            background =
                RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
            padding = 4.dp.toInt()
        }.also { ll ->
            mGearView.addView(ll)
            config.forEachIndexed { i, c ->
                mGearView.gravity = Gravity.CENTER_VERTICAL
                AppCompatButton(RensadexApplication.CONTEXT).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(0.dp.toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
                    gravity = Gravity.CENTER
                    (layoutParams as LinearLayout.LayoutParams).weight = 1f
                    setBackgroundResource(R.drawable.selector_option)
                    text = c.title
                    setOnClickListener {
                        // On a YN8010 device every gear button toggles SettingHeatBack between 0
                        // and 1, using the row property's current value instead of the gear's own
                        // property and value.
                        if (Single.get().connectDevice.title == YN8010::class.simpleName) {
                            Single.get().connectDevice
                                .sendByProperty(
                                    property = "SettingHeatBack",
                                    if (getMutableLiveData(property).value!! > 0) 0 else 1
                                )
                        } else {
                            Single.get().connectDevice.sendByProperty(
                                property = c.property,
                                value = c.value
                            )
                        }
                        // The part name is heat_waist when the row title is the waist label.
                        // Otherwise it is taken from the gear's property, and any property not
                        // listed leaves it as an empty string.
                        var send = ""
                        if (mOptionConfig.title == "腰部") send = "heat_waist"
                        else {
                            when (c.property) {
                                "SettingHeatShank" -> {
                                    send = "heat_shank"
                                }

                                "SettingHeatBack" -> {
                                    send = "heat_back"
                                }

                                "SettingHeatFoot" -> {
                                    send = "heat_foot"
                                }

                                "SettingHeatAll" -> {
                                    send = "heat_all"
                                }
                            }
                        }
                        logv("加热 部位：$send-${c.property}; Value：${c.value}", "mPaaS 埋点")
                        // The gear value is passed as a string, for example a gear with value 2
                        // reports "2".
                        eventAction?.invoke(send, c.value.toString())
                    }
                    // The text uses the title color when not selected and white when selected,
                    // matching the isSelected updates from the observer below.
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(
                                ContextCompat.getColor(RensadexApplication.CONTEXT, R.color.text_color_title),
                                Color.WHITE
                            )
                        )
                    )
                }.also { ab ->
                    ll.addView(ab)
                    // With more than two gears, buttons are enabled only while the row's value is
                    // above 0, so a gear can be picked only after the toggle has turned heat on. A
                    // button is selected when the value equals its own gear value.
                    getMutableLiveData(property).observe(viewLifecycleOwner) {
                        if (config.size > 0) {
                            if (config.size > 2) {
                                ab.isEnabled =
                                    getMutableLiveData(property).value!! > 0
                            }
                        }
                        ab.isSelected = it == c.value
                        // When the value is 0, the first gear alone gets the special shape
                        // background, and the others keep the selector.
                        if (it > 0) {
                            ab.setBackgroundResource(R.drawable.selector_option)
                        } else {
                            if (i == 0)
                                ab.setBackgroundResource(R.drawable.shape_normal_radio_special)
                            else
                                ab.setBackgroundResource(R.drawable.selector_option)
                        }
                    }
                }
            }
        }
        // The row is attached only after all its buttons and observers are set up.
        parent.addView(mItemView)
    }

    /**
     * Maps a property name to its shared ChairState LiveData. Any unknown name falls back to
     * settingHeatAll.
     */
    private fun getMutableLiveData(property: String): MutableLiveData<Int> {
        return when (property) {
            "SettingHeatAll" -> ChairState.get().settingHeatAll
            "SettingHeatShank" -> ChairState.get().settingHeatShank
            "SettingHeatBack" -> ChairState.get().settingHeatBack
            "SettingHeatFoot" -> ChairState.get().settingHeatFoot
            "SettingHeatCore" -> ChairState.get().settingHeatCore
            else -> ChairState.get().settingHeatAll
        }
    }

}
