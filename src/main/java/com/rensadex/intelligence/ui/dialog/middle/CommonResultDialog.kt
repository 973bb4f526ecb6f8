/*
 * Shows a result line, a message and one action button in a platform AlertDialog with a fixed
 * size. Pressing the button runs action first and then dismisses the dialog.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogCommonResBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp

/**
 * 通用提示文案dialog
 */
class CommonResultDialog(val res:String,private val msg: String,private val action_msg:String,private val ctx:Context,val action: () -> Unit):AlertDialog(ctx) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogCommonResBinding>(
            LayoutInflater.from(ctx), R.layout.dialog_common_res, null, false
        )
        setContentView(binding.root)
        // Touching outside does not close the dialog, so it closes through the button or the back
        // key.
        setCanceledOnTouchOutside(false)
        window!!.apply {
            val params = attributes
            val dm = this@CommonResultDialog.context.resources.displayMetrics
            // The height is 284 passed through getDp. The width is 80% of the screen width in
            // pixels, so 1080 px gives 864.
            val customViewHeight = 284.getDp()
            params.height = customViewHeight.toInt()
            params.width = (dm.widthPixels * 0.8).toInt()
            this.apply {
                setBackgroundDrawable(R.drawable.transparent_rectangle_radius_5.drawableRes(ctx))
            }

            binding.content.text = msg
            binding.result.text = res
            binding.actionBtn.text = action_msg

            // The action runs before dismiss, so it still sees the dialog as showing.
            binding.actionBtn.setOnClickListener { action(); dismiss() }
        }
    }
}
