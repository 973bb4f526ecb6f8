/*
 * Builds a bottom sheet that lists one adjustable row per FunctionConfig passed in, each row
 * pairing an on/off button with a strip of gear buttons. onCreateView inflates the sheet and hands
 * each config to createChildView, which looks up that config's gear list on the connected device
 * and adds a row only when one exists. Every button click writes a value to the device through
 * sendByProperty. The buttons' selected, enabled and icon states are redrawn from ChairState's
 * legKndSpeed LiveData rather than from the clicks, so the UI follows the value the chair reports.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomLongHeatAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.setPadding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * childView is a layout resource id, inflated once per row, that must contain option_title,
 * option_btn, option_icon and option_gear_view. eventAction is called with a key and the chosen
 * gear value after each gear click.
 */
class BottomKneadAdjustDialog @JvmOverloads constructor(
    val title: String,
    val data: List<FunctionConfig>,
    private val childView: Int,
    outCancelable: Boolean = true,
    val eventAction: (String, String) -> Unit
) : BaseBottomDialog(outCancelable) {

    private lateinit var binding: DialogBottomLongHeatAdjustBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initDialog()
        binding = DialogBottomLongHeatAdjustBinding.inflate(inflater, container, false)
        binding.bottomTitle.text = title
        binding.bottomTitle.textStyleMedium()
        binding.tvTitleHeat.textStyleMedium()

        // Rows are added to heatView in the same order as data.
        val heatView: LinearLayout = binding.heatView
        // property holds each config's description at the same index as its config, so data[i]
        // below is the config the description came from.
        val property = mutableListOf<String>()
        for (i in data) {
            property.add(i.description)
        }
        property.forEachIndexed { i, s ->
            createChildView(heatView, childView, s, data[i])
        }

        return binding.root
    }

    private fun createChildView(
        heatView: LinearLayout,
        childView: Int,
        property: String,
        mOptionConfig: FunctionConfig
    ) {
        // The description is the key into the device's config map; configs whose description has
        // no entry produce no row at all.
        val property2 = Single.get().connectDevice.mFunctionConfigMap[property]
        if (property2 != null) {
            val optionView = layoutInflater.inflate(childView, null)
            val option_title = optionView.findViewById<TextView>(R.id.option_title)
            option_title.textStyleMedium()
            option_title.text = mOptionConfig.title
            val option_btn = optionView.findViewById<AppCompatButton>(R.id.option_btn)
            option_btn.setBackgroundResource(R.drawable.selector_option)
            // Toggles the leg knead: off when currently running, on otherwise
            option_btn.setOnClickListener {
                Single.get().connectDevice.sendByProperty(
                    property,
                    if (ChairState.get().legKndSpeed.value!! > 0) 0 else 1
                )
            }
            // The observer is bound to viewLifecycleOwner, so it stops when the dialog's view is
            // destroyed; LiveData also delivers the current value straight away, which sets the
            // initial state.
            ChairState.get().legKndSpeed.observe(viewLifecycleOwner) {
                option_btn.isSelected = it > 0

                // The icon swaps between img_check and img, following the toggle's selected state.
                Glide.with(RensadexApplication.CONTEXT).load(
                    if (option_btn.isSelected) mOptionConfig.img_check else mOptionConfig.img
                )
                    .centerInside()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(optionView.findViewById<ImageView>(R.id.option_icon))
            }
            val content_layout =
                optionView.findViewById<LinearLayout>(R.id.option_gear_view).apply {
                    // The strip is divided into at least 5 weight units so short gear lists do not
                    // stretch. With 3 gears, weightSum is 5 and gear_view (weight 3) takes 3/5 of
                    // the width. With 7 gears, weightSum is 7 and gear_view fills it.
                    weightSum = if (property2.size > 5) property2.size.toFloat() else 5f
                }
            val gear_view = LinearLayout(RensadexApplication.CONTEXT).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                (this.layoutParams as LinearLayout.LayoutParams).let {
                    it.weight = property2.size.toFloat()
                }
                background =
                    RensadexApplication.CONTEXT.getDrawable(R.drawable.shape_normal_radio_nor)
                setPadding(getDp(4).toInt())
            }
            content_layout.addView(gear_view)
            // Each gear gets an equal share of gear_view: a zero width with weight 1, so 3 gears
            // each take a third.
            property2.forEachIndexed { i, config ->
                content_layout.gravity = Gravity.CENTER_VERTICAL
                val optionBtn = AppCompatButton(RensadexApplication.CONTEXT)
                optionBtn.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        getDp(0).toInt(),
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER
                    (this.layoutParams as LinearLayout.LayoutParams).let {
                        it.weight = 1f
                    }
                    setBackgroundResource(R.drawable.selector_option)
                    text = config.title
                    setOnClickListener {
                        // The gear's own property and value are sent to the device, and the
                        // app-level callback receives the fixed key "SettingKneadLeg" with the
                        // value as text.
                        Single.get().connectDevice.sendByProperty(config.property, config.value)
                        eventAction.invoke("SettingKneadLeg", config.value.toString())
                    }
                    // Unselected gears show text_color_title text and the selected gear shows
                    // white.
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
                }
                gear_view.addView(optionBtn)
                // Each gear has its own observer. Gears are enabled only while the speed is above
                // 0, and a gear is selected only when the speed equals its value; a speed of 2
                // selects the gear whose value is 2.
                ChairState.get().legKndSpeed.observe(viewLifecycleOwner) {
                    optionBtn.isEnabled = it > 0
                    optionBtn.isSelected = it == config.value
                    if (it > 0) {
                        optionBtn.setBackgroundResource(R.drawable.selector_option)
                    } else if (i == 0) {
                        optionBtn.setBackgroundResource(R.drawable.shape_normal_radio_special)
                    } else {
                        optionBtn.setBackgroundResource(R.drawable.selector_option)
                    }
                }
            }
            // The row is attached only after its toggle and every gear button have been built.
            heatView.addView(optionView)
        }
    }

    private fun getMutableLiveData(property: String): MutableLiveData<Int> {
        return when (property) {
            "SettingKneadLeg" -> ChairState.get().legKndSpeed
            else -> ChairState.get().legKndSpeed
        }
    }

}
