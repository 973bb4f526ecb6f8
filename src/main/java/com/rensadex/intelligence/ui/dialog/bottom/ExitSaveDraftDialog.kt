/*
 * Platform AlertDialog placed at the bottom of the window with three choices. Save runs
 * actionSave, don't-save runs action, and cancel runs neither, and each choice then dismisses. The
 * layout is inflated and set in onCreate, so the bindings exist only once the dialog is created.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogExitSaveDraftBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.textStyleMedium

/**
 *@Description : 退出时保存草稿弹框
 */
class ExitSaveDraftDialog(val actionSave: () -> Unit, val action: () -> Unit,private val ctx: Context) : AlertDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), R.layout.dialog_exit_save_draft, null, false) as DialogExitSaveDraftBinding
        setContentView(binding.root)
        // Touching outside closes the dialog without running either callback, just like the cancel
        // button.
        setCanceledOnTouchOutside(true)
        window!!.setBackgroundDrawable(drawableRes(R.drawable.transparent_rectangle_radius_5, ctx))
        val attributes = window!!.attributes
        // The window's attributes object is modified in place to anchor the dialog to the bottom.
        attributes.gravity = Gravity.BOTTOM
		binding.tvSaveDraft.apply {
			textStyleMedium()
			setOnClickListener {
				actionSave()
				dismiss()
			}
		}
		binding.tvNosaveDraft.apply {
			textStyleMedium()
			setOnClickListener {
				action()
				dismiss()
			}
		}
		binding.tvCancle.apply {
			textStyleMedium()
			setOnClickListener {
				dismiss()
			}
		}

    }

}
