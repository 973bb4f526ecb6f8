/*
 * Shows a confirmation dialog whose layout is inflated through data binding and sized from the
 * screen width. Confirming runs the caller's action and then dismisses, while cancelling only
 * dismisses; touches outside the dialog do not close it.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogSaveDraftBinding
import com.rensadex.lib_base.ext.drawableRes

class SaveDraftDialog(val action: () -> Unit, private val ctx: Context) :
    AlertDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent and attach set to false yields a detached root, which
        // setContentView then installs as the whole dialog content.
        val binding = DataBindingUtil.inflate<DialogSaveDraftBinding>(
            LayoutInflater.from(ctx),
            R.layout.dialog_save_draft,
            null,
            false
        )
        setContentView(binding.root)

        // 设置点击对话框外部不消失
        setCanceledOnTouchOutside(false)

        //去除默认背景
        val dialogWindow = window!!
        // Width and height both take 80% of the screen width, so the box is square; on a 1080 px
        // wide screen both become 864.
        dialogWindow.apply {
            setBackgroundDrawable(drawableRes(R.drawable.transparent_rectangle_radius_5, ctx))
            val lp = attributes
            val display = ctx.resources.displayMetrics
            lp.width = (display.widthPixels * 0.80).toInt()
            lp.height = (display.widthPixels * 0.80).toInt()
            lp.horizontalMargin = 0f
        }

        //确定
        binding.btnStopOk.setOnClickListener {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            action.invoke()
            dismiss()
        }

        //取消
        binding.btnStopCancel.setOnClickListener {
            dismiss()
        }
    }
}
