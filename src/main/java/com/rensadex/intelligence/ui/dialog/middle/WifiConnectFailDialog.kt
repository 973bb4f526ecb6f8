/*
 * An AlertDialog for a failed Wi-Fi connection that reports "wifi_connection_failed" when created
 * and can't be cancelled by touching outside. A single confirm button closes it. The window gets a
 * rounded transparent background, and its size is derived from the screen width alone.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.DialogWifiConnectFailBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.textStyleSemiBold

class WifiConnectFailDialog(private val ctx: Context) : AlertDialog(ctx) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogWifiConnectFailBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(ctx),
                R.layout.dialog_wifi_connect_fail,
                null,
                false
            ) as DialogWifiConnectFailBinding
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The event is sent from onCreate, before the user presses any button.
        ReportUtil.commonEventReport("wifi_connection_failed")
        //设置透明圆角背景，解决四角变白问题
        val window = window
        window!!.setBackgroundDrawable(drawableRes(R.drawable.transparent_rectangle_radius_5, ctx))
        val params = window.getAttributes()
        val dm = ctx.resources.displayMetrics
        // Width is 80% of the screen width and height is that width divided by 0.79. On a
        // 1080px-wide screen that gives 864 by 1093 (1093.67 truncated).
        params.width = (dm.widthPixels * 0.8).toInt()
        params.height = (dm.widthPixels * 0.8 / 0.79).toInt()
        params.horizontalMargin = 0.0f

        binding.bottomSure.apply {
            textStyleSemiBold()
            setOnClickListener {
                dismiss()
            }
        }
        binding.connectFailTitle.apply {
            textStyleSemiBold()
        }
    }

}
