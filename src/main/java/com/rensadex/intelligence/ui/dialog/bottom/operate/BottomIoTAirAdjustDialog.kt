/*
 * Builds a bottom sheet for adjusting airbags and rollers on the connected device, creating each
 * option button from the lists in the device's function configuration map. Every button sends a
 * property and value to the connected device when clicked, and observes a ChairState LiveData so
 * its selected look follows the device state. Further observers hide the strength row while air is
 * off and swap between the normal and simple roller groups depending on which airbag ports are
 * active. All of this runs inside one try block, so the first failure stops construction and the
 * view is returned with only the groups built so far.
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomLongAirAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.device.bean.FunctionConfig

/**
 * airChildView is a layout resource inflated once per airbag option, and eventAction is called
 * only by the two roller groups, always with the key "roller_speed" and the chosen value as text.
 */
class BottomIoTAirAdjustDialog(
    val title: String,
    private val airChildView: Int,
    outCancelable: Boolean = true,
    val eventAction: (String, String) -> Unit
) :
    BaseBottomDialog(outCancelable) {

    /**
     * Assigned in onCreateView before any use; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBottomLongAirAdjustBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomLongAirAdjustBinding.inflate(inflater, container, false)
        try {
            binding.bottomTitle.apply {
                text = title
                textStyleSemiBold(this)
            }
            binding.airTitle.apply {
                textStyleMedium(this)
            }
            // A missing "AirBag" entry throws a NullPointerException here, which the catch below
            // logs, so no group of the dialog gets built.
            val airData = Single.get().connectDevice.mFunctionConfigMap["AirBag"]!!
            val airOptionView = binding.airOptionView
            airData.forEach {
                // Inflating with a null parent drops the root's XML layout params, so they are set
                // by hand just below.
                val view = layoutInflater.inflate(airChildView, null)
                // Five or more options get zero width and weight 1 so they split the row evenly;
                // with fewer, each wraps its content with a 24dp right gap. For example, three
                // options sit left-aligned at natural width, 24dp apart.
                val layoutParam = if (airData.size >= 5) {
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f
                    ).apply {
                        setMargins(0, 0, 0, 0)
                    }
                } else {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(0, 0, getDp(24).toInt(), 0)
                    }
                }
                view.layoutParams = layoutParam
                view.findViewById<TextView>(R.id.text_air_option).text = it.title
                val airButton = view.findViewById<AppCompatButton>(R.id.btn_air_option)
                airButton.setBackgroundResource(R.drawable.selector_dialog_item_bg)
                // The click does not send this option's own property: it looks up the list keyed
                // by the option's type and sends that list's first entry, and a missing type key
                // throws inside the listener.
                airButton.setOnClickListener { view ->
                    if (airButton.isPressed) {
                        val airInfo = it
                        Single.get().connectDevice.sendByProperty(
                            Single.get().connectDevice.mFunctionConfigMap[airInfo.type]!![0].property,
                            Single.get().connectDevice.mFunctionConfigMap[airInfo.type]!![0].value
                        )
                    }
                }

                // Each option adds its own observer, so one airPorts change reloads every option's
                // image. The option's value indexes the port list, and a null list counts as
                // inactive.
                ChairState.get().airPorts.observe(viewLifecycleOwner) { _ ->
                    val isActive: Boolean = ChairState.get().airPorts.value?.let { it2 ->
                        if (it2[it.value]) {
                            true
                        } else {
                            false
                        }
                    } ?: false
                    // Loading through the application context means the image request is not tied
                    // to this dialog's lifecycle.
                    Glide.with(RensadexApplication.CONTEXT)
                        .load(if (isActive) it.img_check else it.img)
                        .centerInside()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view.findViewById<ImageView>(R.id.img_air_option))

                    // The selected state drives the selector background shared by all buttons in
                    // this dialog.
                    airButton.isSelected = isActive
                    view.findViewById<TextView>(R.id.text_air_option).setTextColor(
                        view.resources.getColor(
                            if (isActive) {
                                R.color.text_color_title
                            } else {
                                R.color.indicator_base
                            },
                            null
                        )
                    )
                }
                airOptionView.addView(view)
            }

            // Strength options come from the "SettingStrengthAirBag" list; a missing key throws
            // and stops the roller groups from being built.
            val airLevel =
                Single.get().connectDevice.mFunctionConfigMap["SettingStrengthAirBag"]!!
            val airLevelView = binding.airLevelGroup
            airLevel.forEach {
                val button = AppCompatButton(
                    RensadexApplication.CONTEXT
                ).apply {
                    layoutParams = LinearLayout.LayoutParams(getDp(40).toInt(), getDp(36).toInt())
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = it.title
                    textSize = 13f
                    // Unselected buttons show the title color and selected ones white, matching
                    // the selector background's selected state.
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(resources.getColor(R.color.text_color_title, null), Color.WHITE)
                        )
                    )
                    setOnClickListener { view ->
                        if (isPressed) {
                            Single.get().connectDevice.sendByProperty(it.property, it.value)
                        }
                    }
                }
                // A level of zero or below clears every strength button; otherwise only the button
                // whose value equals the level is selected, e.g. level 2 selects the value-2
                // button.
                ChairState.get().airLevel.observe(viewLifecycleOwner) { level ->
                    if (level > 0) {
                        button.isSelected = it.value == level
                    } else {
                        button.isSelected = false
                    }
                }
                airLevelView.addView(button)
            }

            // The strength row is visible only while air is on and is removed from layout
            // otherwise.
            ChairState.get().isAirOn.observe(viewLifecycleOwner) {
                airLevelView.visibility = if (it) View.VISIBLE else View.GONE
            }

            val rollerInfo =
                Single.get().connectDevice.mFunctionConfigMap["SettingSpeedWheel"]!!
            binding.rollerTitle.apply {
                textStyleMedium(this)
            }
            val rollerView = binding.rollerGroup
            rollerInfo.forEach {
                val button = AppCompatButton(
                    RensadexApplication.CONTEXT
                ).apply {
                    layoutParams = LinearLayout.LayoutParams(getDp(40).toInt(), getDp(36).toInt())
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = it.title
                    textSize = 13f
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(resources.getColor(R.color.text_color_title, null), Color.WHITE)
                        )
                    )
                    // Sends the option and reports the new speed to the caller through
                    // eventAction.
                    setOnClickListener { view ->
                        if (isPressed) {
                            Single.get().connectDevice.sendByProperty(it.property, it.value)
                            eventAction.invoke("roller_speed", it.value.toString())
                        }
                    }
                }
                // A null speed leaves every button in this group unselected.
                ChairState.get().settingSpeedWheel.observe(viewLifecycleOwner) { spwValue ->
                    button.isSelected = spwValue != null && spwValue == it.value
                }
                rollerView.addView(button)
            }

            val simpleRollerInfo =
                Single.get().connectDevice.mFunctionConfigMap["SettingStaWheel"]!!
            val simpleRollerView = binding.rollerSimpleGroup
            simpleRollerInfo.forEach {
                val button = AppCompatButton(
                    RensadexApplication.CONTEXT
                ).apply {
                    layoutParams = LinearLayout.LayoutParams(getDp(40).toInt(), getDp(36).toInt())
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = it.title
                    textSize = 13f
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ),
                            intArrayOf(resources.getColor(R.color.text_color_title, null), Color.WHITE)
                        )
                    )
                    setOnClickListener { view ->
                        if (isPressed) {
                            // This group passes the option's type as the first argument, where the
                            // other groups pass property.
                            Single.get().connectDevice.sendByProperty(it.type, it.value)
                            eventAction.invoke("roller_speed", it.value.toString())
                        }
                    }
                }
                // Kept in step with settingStaWheel the same way the normal roller group follows
                // settingSpeedWheel.
                ChairState.get().settingStaWheel.observe(viewLifecycleOwner) { spwValue ->
                    button.isSelected = spwValue != null && spwValue == it.value
                }
                simpleRollerView.addView(button)
            }


            // Full-body (port 0) or calf (port 4) airbags switch to the simple roller options
            ChairState.get().airPorts.observe(viewLifecycleOwner) { airState ->
                if (airState[0] || airState[4]) {
                    // Indices 0 and 4 are read directly, so the port list must hold at least five
                    // entries. For example, ports [false, false, true, false, false] show the
                    // normal roller group and hide the simple one.
                    logv("当前为全身或小腿；$airState", "实时气囊状态")
                    binding.rollerSimpleGroup.visibility = View.VISIBLE
                    binding.rollerGroup.visibility = View.GONE
                } else {
                    logv("当前为其它；$airState", "实时气囊状态")
                    binding.rollerSimpleGroup.visibility = View.GONE
                    binding.rollerGroup.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Any exception thrown above lands here, including the NullPointerExceptions from
            // absent config keys, and is only printed and logged.
            e.printStackTrace()
            e.message?.loge("BottomIoTAirAdjustDialog")
        }
        // The root is returned even after a failure, so the sheet still opens with whichever
        // groups were completed.
        return binding.root
    }
}
