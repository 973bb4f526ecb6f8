/*
 * Shows a bottom sheet of massage-time choices built from a list of configs. Each choice is
 * inflated from the given layout, and the one whose value equals the chair's current massage time
 * is highlighted. Tapping a choice sends its property and value to the connected device, reports
 * the value through the optional callback and closes the dialog. The highlight is read once, when
 * the view is built, and is not observed afterwards.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBottomTimeAdjustBinding
import com.rensadex.intelligence.ui.dialog.bottom.BaseBottomDialog
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * childView is the layout resource inflated once per option, and optionIcon is the image set on
 * every option's icon view; eventAction may be null, in which case taps are not reported.
 */
class BottomTimeAdjustDialog(
    val title: String,
    private val childView: Int,
    private val optionIcon: Int,
    val data: List<FunctionConfig>,
    outCancelable: Boolean = true,
    val eventAction: ((key: String, value: String) -> Unit)?
) :
    BaseBottomDialog(outCancelable) {

    /**
     * Reads the options from the connected device's config map under "SettingMassageTime" while
     * the dialog is being constructed; the `!!` throws if that key is absent, and no event
     * callback is attached.
     */
    constructor() : this(
        "请选择您需要的按摩时长",
        R.layout.item_timer_radio_view,
        R.mipmap.pop_ic_time,
        Single.get().connectDevice.mFunctionConfigMap["SettingMassageTime"]!! as List<FunctionConfig>,
        true,
        null
    )

    private lateinit var binding: DialogBottomTimeAdjustBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogBottomTimeAdjustBinding.inflate(inflater, container, false)

        binding.bottomTitle.run {
            text = title
            textStyleSemiBold()
        }

        // Adds one child per config in list order, so an empty list gives an empty row.
        binding.bottomContent.let { group ->
            for (mOptionConfig: FunctionConfig in data) {
                val child = layoutInflater.inflate(childView, null)
                // A null current value selects nothing; for example, a current value of 30 marks
                // only the option whose value is 30.
                val select =
                    ChairState.get().settingMassageTime.value != null && ChairState.get().settingMassageTime.value == mOptionConfig.value
                child.setBackgroundResource(if (select) R.drawable.shape_time_sel else R.drawable.shape_time_base)
                child.findViewById<ImageView>(R.id.t_icon).setImageResource(optionIcon)
                val state = child.findViewById<ImageView>(R.id.state)
                state.visibility = if (select) View.VISIBLE else View.GONE
                val title = child.findViewById<TextView>(androidx.media.R.id.title)
                title.text = mOptionConfig.title
                // Sends first, then reports key "massage_time_set" with the value as text, then
                // dismisses, so each showing accepts a single choice.
                child.setOnClickListener {
                    Single.get().connectDevice.sendByProperty(
                        mOptionConfig.property,
                        mOptionConfig.value
                    )
                    eventAction?.invoke("massage_time_set", mOptionConfig.value.toString())
                    dismiss()
                }
                child.layoutParams = FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(10.getDp().toInt(), 0, 10.getDp().toInt(), 0)
                }
                // Fewer than 5 options get fixed 74×80 dp cells, e.g. 4 options; 5 or more, e.g.
                // 6, share the row width by weight 1. The margins here are raw pixel values, not
                // dp.
                val params = if (data.size < 5) {
                    LinearLayout.LayoutParams(74.getDp().toInt(), 80.getDp().toInt()).apply {
                        marginStart = 10.toInt()
                        marginEnd = 10.toInt()
                    }
                } else {
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                        marginStart = 4.toInt()
                        marginEnd = 4.toInt()
                    }
                }
                group.addView(child, params)
            }
        }
        return binding.root
    }

}
