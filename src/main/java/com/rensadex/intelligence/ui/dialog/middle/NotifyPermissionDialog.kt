/*
 * Asks the user a yes/no question with two buttons and routes each button to its own callback
 * before closing. Taps outside the dialog do not dismiss it.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogNotifyPermissionBinding
import com.rensadex.lib_base.ext.drawableRes

class NotifyPermissionDialog(
    val actionNo: () -> Unit,
    val action: () -> Unit,
    private val ctx: Context
) :
    AlertDialog(ctx) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogNotifyPermissionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.dialog_notify_permission,
            null,
            false
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        val window = window!!
        window.setBackgroundDrawable(R.drawable.transparent_rectangle_radius_5.drawableRes(ctx))
        val params = window.attributes
        val displayMetrics = ctx.resources.displayMetrics
        // Both sides scale with the screen width. At 1080 px the window is 885 px wide and 864 px
        // tall.
        params.width = (displayMetrics.widthPixels * 0.82).toInt()
        params.height = (displayMetrics.widthPixels * 0.8).toInt()

        // Each button press fires exactly one of action or actionNo and is always followed by
        // dismiss. Closing the dialog any other way calls neither callback.
        binding.btnStopOk.setOnClickListener {
            action()
            dismiss()
        }
        binding.btnStopCancel.setOnClickListener {
            actionNo()
            dismiss()
        }
    }
}
