/*
 * Shows an informational dialog that has no buttons wired in this code. It inflates its layout
 * through data binding and can be closed by touching outside. Its window gets a fixed height from
 * getDp(224), a width of 80% of the screen width, and a custom background drawable.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogSleepHitBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp

class SleepModeHitDialog(private val ctx: Context) :
    AlertDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogSleepHitBinding>(
            LayoutInflater.from(ctx),
            R.layout.dialog_sleep_hit,
            null,
            false
        )
        setContentView(binding.root)

        // 点击对话框外部可关闭
        setCanceledOnTouchOutside(true)

        val dialogWindow = window!!
        val lp = dialogWindow.attributes
        val display = context.resources.displayMetrics
        // Unlike the width, the height does not scale with the screen; on a 1080 px wide screen
        // the width becomes 864, while the height stays at whatever getDp(224) returns.
        lp.height = getDp(224).toInt()
        lp.width = (display.widthPixels * 0.80).toInt()
        dialogWindow.setBackgroundDrawable(drawableRes(R.drawable.transparent_rectangle_radius_5, ctx))
    }
}
