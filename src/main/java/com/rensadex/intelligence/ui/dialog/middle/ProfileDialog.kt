/*
 * Shows a web page in a large centered dialog with agree and disagree buttons, and the agree label
 * depends on the DialogType. Both buttons pass the clicked view to the same callback, which tells
 * them apart by that view, and then close the dialog.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogProfileBinding
import com.rensadex.lib_base.ext.DialogType
import com.rensadex.lib_base.ext.drawableRes

class ProfileDialog(
    private val ctx: Context,
    private val type: DialogType,
    private val url: String,
    private val action: (View) -> Unit,
) :
    AlertDialog(ctx) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogProfileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.dialog_profile,
            null,
            false
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        val window = window!!
        val params = window.attributes
        val displayMetrics = ctx.resources.displayMetrics
        window.setBackgroundDrawable(R.drawable.white_rectangle_radius_15.drawableRes(ctx))
        params.width = (displayMetrics.widthPixels * 0.9).toInt()
        // Height uses the screen height rather than the width. For example, a 1080×2400 screen
        // gives a window of 972 × 1920 px.
        params.height = (displayMetrics.heightPixels * 0.8).toInt()

        params.gravity = Gravity.CENTER
        params.horizontalMargin = 0f

        window.setAttributes(params)
        // A zero color is fully transparent, so the rounded white window background shows behind
        // the page.
        binding.wv.setBackgroundColor(0);
        binding.wv.loadUrl(url)
        when (type) {
            DialogType.USER_AGREEMENT -> {
                binding.agree.text = "同意并继续"
            }

            DialogType.PRIVACY_POLICY -> {
                binding.agree.text = "同意"
            }

            else -> {

            }
        }
        binding.agree.setOnClickListener {
            action(it)
            dismiss()
        }
        binding.disagree.setOnClickListener {
            action(it)
            dismiss()
        }
    }
}
