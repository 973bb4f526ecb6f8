/*
 * Bottom-anchored AlertDialog that shows the given content text with cancel and confirm buttons.
 * Cancel runs actionCancel, confirm runs action, and each then dismisses. Touches outside the
 * dialog do not close it.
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
import com.rensadex.intelligence.databinding.DialogPermissionBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.textStyleMedium

/**
 *@Description : 权限说明弹框
 */
class PermissionDialog(private val ctx: Context, val content:String,val actionCancel: () -> Unit,val action: () -> Unit) : AlertDialog(ctx) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), R.layout.dialog_permission, null, false) as DialogPermissionBinding
		setContentView(binding.root)
		// Outside touches are ignored, but back can still cancel the dialog, and in that case
		// neither callback runs.
		setCanceledOnTouchOutside(false)
		window!!.setBackgroundDrawable(drawableRes(R.drawable.white_rectangle_top_radius_15, ctx))
		val attributes = window!!.attributes
		attributes.gravity = Gravity.BOTTOM
		val displayMetrics = ctx.resources.displayMetrics
		// Width is the full screen width in pixels, and height is half of that width. A 1080 px
		// wide screen, for example, gives a 1080×540 px dialog regardless of screen height.
		attributes.width = displayMetrics.widthPixels * 1
		attributes.height = (displayMetrics.widthPixels * 0.5).toInt()
		// Content is set before the buttons are wired and is not updated afterwards.
		binding.bottomContent.text=content
		binding.bottomCancel.apply {
			textStyleMedium()
			setOnClickListener {
				actionCancel()
				dismiss()
			}
		}

		binding.bottomSure.apply {
			textStyleMedium()
			setOnClickListener {
				action()
				dismiss()
			}
		}
	}

}
