/*
 * Does the same window setup as BaseDialog but sizes it from the screen width. It also applies
 * R.style.MiddleDialog, which has to be set in onCreate before the dialog is built.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.rensadex.intelligence.R

open class BaseMiddleDialog(var outCancelable: Boolean = true) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MiddleDialog)
    }

    fun initDialog() {
        dialog?.apply {
            setCanceledOnTouchOutside(outCancelable)
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !outCancelable }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setBackgroundColor(Color.TRANSPARENT)
                setDimAmount(0.5f)
                val lp = attributes
                val dm = resources.displayMetrics
                lp.gravity = Gravity.CENTER
                // Both sides scale with screen width, so a 1080 px wide screen gives a 918 x 756
                // px dialog.
                lp.width = (dm.widthPixels * 0.85).toInt()
                lp.height = (dm.widthPixels * 0.7).toInt()
                attributes = lp
            }
        }
    }
}
