/*
 * Builds a bottom-sheet dialog with one button per foot-roller speed level, taken from the device
 * config under "SettingSpeedWheel". Each click may send that level to the device and always
 * reports a "roller_speed" event through eventAction. Which button looks selected is driven only
 * by ChairState LiveData observed under the view lifecycle. On devices whose wheel can always be
 * adjusted, four values (speed, mode, display flag and foot level) are combined; otherwise the
 * speed value alone decides.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication.Companion.CONTEXT
import com.rensadex.intelligence.databinding.DialogBottomFootRollerAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 脚部滚轮
 */
class BottomFootRollerAdjustDialog @JvmOverloads constructor(
    val title: String,
    val data: List<FunctionConfig>?,
    private val childView: Int?,
    outCancelable: Boolean = true,
    val eventAction: (property: String, value: String) -> Unit
) :
    BaseBottomDialog(outCancelable) {
    private lateinit var binding: DialogBottomFootRollerAdjustBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomFootRollerAdjustBinding.inflate(inflater, container, false)
        binding.apply {
            bottomTitle.text = "脚底滚轮"
            initSpeedWheelView(binding)
        }

        return binding.root
    }

    /**
     * 滚轮控制
     */
    private fun initSpeedWheelView(binding: DialogBottomFootRollerAdjustBinding) {
        // The device must provide a "SettingSpeedWheel" entry; the !! below throws
        // NullPointerException when it does not, so the dialog can't open for such a device.
        val mFunctionConfig =
            Single.get().connectDevice.mFunctionConfigMap["SettingSpeedWheel"]
        binding.rollerGroup.apply {
            mFunctionConfig!!.forEach { functionConfig ->
                AppCompatButton(CONTEXT).apply {
                    // A 40x36dp base size with weight 1 lets buttons share the extra row width
                    // equally; the left margin of 10 is in raw pixels, not dp.
                    layoutParams = LinearLayout.LayoutParams(
                        getDp(40).toInt(),
                        getDp(36).toInt(),
                        1f
                    ).apply {
                        setMargins(10, 0, 0, 0)
                    }
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.selector_dialog_item_bg)
                    text = functionConfig.title
                    textSize = 13f
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),// 未选中
                                intArrayOf(android.R.attr.state_selected) // 选中
                            ),
                            intArrayOf(
                                ContextCompat.getColor(CONTEXT, R.color.text_color_title),
                                Color.WHITE
                            )
                        )
                    )
                }.also {
                    it.setOnClickListener {
                        // The command goes out only while the button reports pressed, which a real
                        // touch sets; a click fired from code with no press skips the send but
                        // still reports the event below.
                        if (it.isPressed) {
                            Single.get().connectDevice.sendByProperty(
                                functionConfig.property, functionConfig.value
                            )

                        }
                        // Clicking does not set isSelected; the highlight comes from the observers
                        // once the chair state changes.
                        eventAction.invoke("roller_speed", functionConfig.value.toString())
                    }
                }.also {
                    val chairState = ChairState.get()
                    // Each observer below recomputes this button's selection from the current
                    // values of the other state, so the result is the same whichever value changes
                    // last.
                    if (Single.get().connectDevice.isWheelAlwaysCanAdjust) {
                        chairState.settingSpeedWheel.observe(viewLifecycleOwner) { mode ->
                            val key = chairState.settingModeWheel.value
                            // Speed changes only count in speed mode 0; in any other mode, or with
                            // no mode yet, they leave the selection alone.
                            if (key == 0) {
                                logv(mode.toString(), "滚轮速度0")
                                it.isSelected = mode == functionConfig.value
                            }
                        }
                        chairState.setFootRlLevel.observe(viewLifecycleOwner) { mode ->
                            val key = chairState.settingModeWheel.value
                            // Foot level counts only in mode 1; when settingStaWheel is not 1, the
                            // button whose value is 0 is picked instead, so mode 1, display 0 and
                            // level 3 select the 0 button.
                            if (key == 1) {
                                logv(mode.toString(), "滚轮速度1")
                                val staKey = chairState.settingStaWheel.value
                                if (staKey == 1) {
                                    it.isSelected = mode == functionConfig.value
                                } else {
                                    it.isSelected = 0 == functionConfig.value
                                }
                            }
                        }
                        chairState.settingModeWheel.observe(viewLifecycleOwner) { mode ->
                            logv(mode.toString(), "滚轮模式")
                            // Switching mode re-evaluates at once: mode 0 selects by speed, and
                            // any other mode selects by foot level or the 0 button, following the
                            // same display rule.
                            if (mode == 0) {
                                val key = chairState.settingSpeedWheel.value
                                it.isSelected = key == functionConfig.value
                            } else {
                                val key = chairState.settingStaWheel.value
                                if (key == 1) {
                                    val level = chairState.setFootRlLevel.value
                                    it.isSelected = level == functionConfig.value
                                } else {
                                    it.isSelected = 0 == functionConfig.value
                                }
                            }
                        }
                        chairState.settingStaWheel.observe(viewLifecycleOwner) { mode ->
                            logv(mode.toString(), "滚轮显示")
                            val key = chairState.settingModeWheel.value
                            // Same rule from the display side: only mode 1 uses the display flag,
                            // and any other mode, including one not yet set, falls back to speed.
                            if (key == 1) {
                                if (mode == 1) {
                                    val level = chairState.setFootRlLevel.value
                                    it.isSelected = level == functionConfig.value
                                } else {
                                    it.isSelected = 0 == functionConfig.value
                                }
                            } else {
                                val key = chairState.settingSpeedWheel.value
                                it.isSelected = key == functionConfig.value
                            }
                        }
                    } else {
                        // Without always-adjustable wheels, only the speed value is watched, and
                        // mode, display and level are ignored.
                        chairState.settingSpeedWheel.observe(viewLifecycleOwner) { mode ->
                            logv(mode.toString(), "滚轮速度")
                            it.isSelected = mode == functionConfig.value
                        }
                    }
                }.also {
                    // Buttons are added in config order, so the leftmost shows the first level.
                    addView(it)
                }
            }
        }

    }
}
