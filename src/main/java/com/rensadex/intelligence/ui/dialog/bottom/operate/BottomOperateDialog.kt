/*
 * Shows a bottom dialog with a title and one button per FunctionConfig in data, added in list
 * order to rgOperate. Tapping a button sends that config's property, value and mode to the
 * connected device, then reports the value through the ReportUtil call that mode selects.
 * Selection comes from device state rather than from the tap: mode picks one ChairState LiveData,
 * and each button is selected only while that level equals its own config value.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomOperateBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * 对应操作
 */
class BottomOperateDialog(val title: String, val mode: String, outCancelable: Boolean = true, val data: List<FunctionConfig>) :
    BaseBottomDialog(outCancelable) {
    private lateinit var binding: DialogBottomOperateBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()
        binding = DialogBottomOperateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomTitle.text = title
        data.forEach {
            // Each button is built on the application context and sized 40 by 36 dp.
            val view = AppCompatButton(RensadexApplication.CONTEXT)
            val params = android.widget.LinearLayout.LayoutParams(40.dp.toInt(), 36.dp.toInt())
            view.layoutParams = params
            view.gravity = android.view.Gravity.CENTER
            view.setBackgroundResource(R.drawable.selector_dialog_item_bg)
            view.text = it.title
            view.textSize = 13f
            // Unselected text uses text_color_title and selected text uses the second color; the
            // selected state itself is set only by the observers below.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected)),
                intArrayOf(ContextCompat.getColor(view.context, R.color.text_color_title), -0x1)
            )
            view.setTextColor(colorStateList)
            view.setOnClickListener { _ ->
                Single.get().connectDevice.sendByProperty(it.property, it.value, it.mode)
                "property: ${it.property} value: ${it.value}".logv(BottomOperateDialog::class.simpleName!!)
                // For an unknown mode the command is still sent, but only an "error" log is
                // written in place of a report.
                when (mode) {
                "01" ->
                    ReportUtil.reportEms(it.value.toString())
                "02" ->
                    ReportUtil.reportShock(it.value.toString())
                "03" ->
                    ReportUtil.reportHotCompress(it.value.toString())
                else ->"error".logv(BottomOperateDialog::class.java.simpleName)
            }
            }
            // Every button registers its own observer bound to viewLifecycleOwner, so the
            // observers end with the view. Example: with buttons for values 1, 2 and 3 and a level
            // of 2, only the button whose value is 2 is selected. For an unknown mode no button is
            // ever selected.
            when (mode) {
                "01" -> ChairState.get().pulseStrength.observe(viewLifecycleOwner) { level -> view.isSelected = level == it.value }
                "02" -> ChairState.get().liveDataVibrationIntensity.observe(viewLifecycleOwner) { level -> view.isSelected = level == it.value }
                "03" -> ChairState.get().smallHeat.observe(viewLifecycleOwner) { level -> view.isSelected = level == it.value }
                else -> "error".logv(BottomOperateDialog::class.java.simpleName)
            }

            binding.rgOperate.addView(view)
        }

    }


}
