/*
 * Shows a confirm dialog that runs the supplied action on confirm and only closes on cancel. Its
 * size is derived from the screen width.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogDeviceSearchFailBinding
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.drawableRes

class NetSettingDialog(
    private val ctx: Context,
    val action: () -> Unit
) :
    AlertDialog(ctx) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogDeviceSearchFailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.dialog_device_search_fail,
            null,
            false
        )
        setContentView(binding.root)
        // Taps outside the dialog are ignored, which leaves the buttons as the intended way to
        // close it.
        setCanceledOnTouchOutside(false)
        val window = window!!
        window.setBackgroundDrawable(R.drawable.transparent_rectangle_radius_5.drawableRes(ctx))
        val params = window.attributes
        val displayMetrics = ctx.resources.displayMetrics

        params.width = (displayMetrics.widthPixels * 0.8).toInt()
        // Height is derived from the computed width. For example, a 1080 px wide screen gives a
        // width of 864 px and a height of 993 px (864 / 0.87).
        params.height = (displayMetrics.widthPixels * 0.8 / 0.87).toInt()

        params.horizontalMargin = 0f
        binding.connectFailTitle.textStyleSemiBold()

        binding.bottomSure.textStyleSemiBold()

        // Confirm invokes the caller's action and then closes. Cancel below only closes, so the
        // action never runs from it.
        binding.bottomSure.setOnClickListener {
            action()
            dismiss()
        }
        binding.bottomCancel.textStyleSemiBold()
        binding.bottomCancel.setOnClickListener {
            dismiss()
        }
    }
}
