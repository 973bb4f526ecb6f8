/*
 * Asks the user to confirm stopping a massage, with the window height and message chosen from the
 * connected device's isPausedDialog value. onCreate inflates the layout, sizes the window, sets
 * the message and wires the buttons. It restyles views last when the protocol is MS, so those
 * changes override the inflated defaults. Confirm runs the caller's action; if the no-reminder box
 * is checked, it then stores a true flag in shared preferences under a protocol-dependent key and
 * dismisses. Cancel only dismisses.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogStopMassgaeBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ProtocolType

class StopMassageDialog(val action: () -> Unit, private val ctx: Context) :
    AlertDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogStopMassgaeBinding>(
            LayoutInflater.from(ctx),
            R.layout.dialog_stop_massgae,
            null,
            false
        )
        setContentView(binding.root)

        // 设置点击对话框外部不消失
        setCanceledOnTouchOutside(false)

        //去除默认背景
        val dialogWindow = window!!
        dialogWindow.apply {
            setBackgroundDrawable(drawableRes(R.drawable.transparent_rectangle_radius_5, ctx))
            val lp = attributes
            val display = ctx.resources.displayMetrics
            lp.width = (display.widthPixels * 0.80).toInt()
            // Values 1, 2 and 4 share one height, 3 uses a fixed getDp(237), and any other value
            // uses a slightly shorter ratio. On a 1080 px wide screen, 864 / 0.87 truncates to 993
            // and 864 / 0.94 truncates to 919, so both are taller than the 864 width.
            lp.height = when (Single.get().connectDevice.isPausedDialog) {
                1 -> {
                    (display.widthPixels * 0.80 / 0.87).toInt()
                }
                2 -> {
                    (display.widthPixels * 0.80 / 0.87).toInt()
                }
                4 -> {
                    (display.widthPixels * 0.80 / 0.87).toInt()
                }
                3 -> {
                    getDp(237).toInt()
                }
                else -> {
                    (display.widthPixels * 0.80 / 0.94).toInt()
                }
            }
            lp.horizontalMargin = 0f
        }

        // The same isPausedDialog value picks the message: 1, 2 and 4 each have their own chair
        // string, 3 gets the bed string, and any other value falls back to chairStopStrOne.
        binding.content.setText(
            when (Single.get().connectDevice.isPausedDialog) {
                1 -> {
                    context.getString(R.string.chairStopStrTwo)
                }
                2 -> {
                    context.getString(R.string.chairStopStrThree)
                }
                3 -> {
                    context.getString(R.string.bedStopStrOne)
                }
                4 -> {
                    context.getString(R.string.chairStopStrFour)
                }
                else -> {
                    context.getString(R.string.chairStopStrOne)
                }
            }
        )

        //确定
        binding.btnStopOk.setOnClickListener {
            // The action runs first, and the flag is only ever written as true, so leaving the box
            // unchecked never clears a value stored earlier.
            action.invoke()
            if (binding.checkNoReminder.isChecked) {
                // MS devices store the flag under isBedStopRemind and all others under isRemind,
                // so the two reminder settings are kept apart.
                when (Single.get().connectDevice.protocolType) {
                    ProtocolType.MS -> {
                        ctx.putSpValue(
                            "isBedStopRemind",
                            true
                        )
                    }
                    else -> {
                        ctx.putSpValue(
                            "isRemind",
                            true
                        )
                    }
                }
            }
            dismiss()
        }

        //取消
        binding.btnStopCancel.setOnClickListener {
            dismiss()
        }

        // 床垫
        if (Single.get().connectDevice.protocolType == ProtocolType.MS) {
            // 隐藏icon
            binding.img.visibility = View.GONE
            // With the icon gone, the result text gets a top margin of getDp(54) and the medium
            // text style.
            binding.result.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = getDp(54).toInt()
                }
                textStyleMedium()
            }
            // no reminder
            binding.contentNoReminder.setTextColor(context.getColor(R.color.app_color_696f8a))
            // btn
            binding.btnStopOk.background =
                ContextCompat.getDrawable(context, R.drawable.shape_013fab_corner_8)
            // For MS devices, the confirm button gets a filled background and the cancel button an
            // outlined one, replacing the drawables from the layout.
            binding.btnStopCancel.background = ContextCompat.getDrawable(
                context,
                R.drawable.white_rectangle_stroke_1_radius_8
            )
            // 设置文案顶部边距
            binding.content.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = getDp(16).toInt()
                }
            }
        }
    }
}
