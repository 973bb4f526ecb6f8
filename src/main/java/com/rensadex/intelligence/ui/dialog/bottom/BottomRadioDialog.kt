/*
 * Builds one row of radio buttons from a list of function options and keeps them in step with the
 * chair's live state. Each tap sends the option's property, value and mode to the connected device
 * and reports the property and value to eventAction. For "SmallHeat" and "SmallVoice" lists,
 * ChairState observers set which button is checked. The pressed check in the listener keeps those
 * updates from being sent back.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.DialogBottomCommonRadioBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class BottomRadioDialog(
    val title: String,
    val data: List<FunctionConfig>,
    outCancelable: Boolean = true,
    val eventAction: ((String, String) -> Unit)
) : BaseBottomDialog(outCancelable) {

    private var pro: String = ""
    private lateinit var binding: DialogBottomCommonRadioBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()
        binding = DialogBottomCommonRadioBinding.inflate(inflater, container, false)
        binding.dialogTitle.text = title
        binding.dialogTitle.textStyleSemiBold()
        val rg = binding.rg
        data.forEachIndexed { index, functionConfig ->
            val button = RadioButton(RensadexApplication.CONTEXT)
            // Each button gets width 0 and weight 1, so the row is split evenly. With four
            // options, each takes a quarter of the space left after margins.
            val layoutParams = LinearLayout.LayoutParams(0, getDp(40).toInt(), 1f)
            // Only inner buttons get 16dp on each side. With three options only index 1 is inset,
            // and a single option counts as both first and last, so it gets no margin.
            if (index == 0 || index == data.size - 1) {
                layoutParams.setMargins(0, 0, 0, 0)
            } else {
                layoutParams.setMargins(getDp(16).toInt(), 0, getDp(16).toInt(), 0)
            }
            button.gravity = Gravity.CENTER
            button.layoutParams = layoutParams
            button.buttonDrawable = null
            button.text = functionConfig.title
            button.textSize = 13f
            button.setBackgroundResource(R.drawable.selector_dialog_radio_item_bg22)
            // Unchecked buttons use the title text color, and the checked one shows white text.
            button.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked),
                    ), intArrayOf(
                        resources.getColor(R.color.text_color_title),
                        Color.WHITE
                    )
                )
            )

            // Only user taps are sent to the device, not state updates from the observers below
            button.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked && button.isPressed) {
                    Single.get().connectDevice.sendByProperty(
                        functionConfig.property, functionConfig.value, functionConfig.mode
                    )
                    eventAction.invoke(
                        functionConfig.property, functionConfig.value.toString()
                    )
                }
            }

            val state = ChairState.get()
            // The first option's property decides which value is observed, and every button
            // follows it. data[0] is read only inside the loop, so an empty list never reaches it.
            // Any other property gets no observer, and its buttons change only when tapped.
            when (data[0].property) {
                "SmallHeat" -> state.smallHeat.observe(this@BottomRadioDialog.viewLifecycleOwner) {
                    // Observers are bound to viewLifecycleOwner, so they stop when the dialog's
                    // view is destroyed. Each button checks itself when the live value equals its
                    // own option value.
                    button.isChecked = it == functionConfig.value
                }
                "SmallVoice" -> state.smallVoice.observe(this@BottomRadioDialog.viewLifecycleOwner) {
                    button.isChecked = it == functionConfig.value
                }
            }
            rg.addView(button)
        }
        return binding.root
    }
}
