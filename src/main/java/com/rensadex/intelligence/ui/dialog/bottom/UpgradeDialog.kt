/*
 * Shows a bottom-anchored confirmation dialog with cancel and confirm buttons. Confirm runs the
 * caller's action and then closes the dialog, while cancel only closes it. The layout, window
 * background and size are all set in onCreate, and touches outside the dialog do not dismiss it.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogHintUpgradeBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.textStyleMedium
import android.view.LayoutInflater

class UpgradeDialog(
  private val ctx: Context,
  val action: () -> Unit
) : AlertDialog(ctx) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: DialogHintUpgradeBinding = DataBindingUtil.inflate(
      LayoutInflater.from(ctx), R.layout.dialog_hint_upgrade, null, false
    )
    setContentView(binding.root)
    setCanceledOnTouchOutside(false)
    window!!.run {
      setBackgroundDrawable(R.drawable.white_rectangle_top_radius_15.drawableRes(ctx))
      attributes.let {
        it.gravity = Gravity.BOTTOM
        // The dialog is full screen width and half that tall, so a 1080-pixel-wide screen gives
        // 1080 by 540.
        it.width = ctx.resources.displayMetrics.widthPixels * 1
        it.height = (ctx.resources.displayMetrics.widthPixels * .5).toInt()
      }
    }
    binding.run {
      bottomCancel.run {
        textStyleMedium(this)
        setOnClickListener {
          dismiss()
        }
      }
      bottomSure.run {
        textStyleMedium(this)
        setOnClickListener {
          // The action runs before dismiss, so it executes while the dialog is still showing.
          action()
          dismiss()
        }
      }
    }
  }

}
