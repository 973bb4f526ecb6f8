/*
 * Shows a modal warning that the connection is abnormal, with one disconnect button. The
 * data-bound layout is sized from the screen width. Tapping the button runs the caller's action
 * and then closes the dialog.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogConnectAbnormalBinding
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.drawableRes

class ConnectAbnormalDialog(val action: () -> Unit, private val ctx: Context) :
    AlertDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogConnectAbnormalBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.dialog_connect_abnormal,
                null, false
            )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window!!.setBackgroundDrawable(R.drawable.transparent_rectangle_radius_5.drawableRes(ctx))
        val params = window!!.attributes
        val metrics = ctx.resources.displayMetrics
        // Both dimensions come from the screen width. For example, a 1080 px wide screen gives a
        // width of 864 and a height of 820, because 820.8 is truncated by toInt.
        params.width = (metrics.widthPixels * 0.8).toInt()
        params.height = (metrics.widthPixels * 0.8 * 0.95).toInt()
        params.horizontalMargin = 0f

        binding.connectAbnormalTitle.textStyleSemiBold()
        binding.bottomDisconnect.textStyleSemiBold()

        // The action runs while the dialog is still showing, and dismiss follows it.
        binding.bottomDisconnect.setOnClickListener {
            action()
            dismiss()
        }
    }
}
