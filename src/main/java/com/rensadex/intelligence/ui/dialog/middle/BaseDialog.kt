/*
 * Gives a DialogFragment base whose initDialog sets up the dialog window as a centered, dimmed,
 * transparent, title-less popup of the given size. Its show falls back to a state-loss-tolerant
 * commit when the normal show throws. initDialog does nothing while dialog is null, so it must run
 * after the dialog exists, such as in onCreateView.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialog(var outCancelable: Boolean = true) : DialogFragment() {
    fun initDialog(width: Int = WindowManager.LayoutParams.WRAP_CONTENT, height: Int = WindowManager.LayoutParams.WRAP_CONTENT) {
        dialog?.apply {
            setCanceledOnTouchOutside(outCancelable)
            // Returning true consumes the back key when outCancelable is false, so it cannot close
            // the dialog; other keys fall through.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !outCancelable }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setBackgroundColor(Color.TRANSPARENT)
                setDimAmount(0.5f)
                val lp = attributes
                lp.width = width
                lp.height = height
                lp.gravity = Gravity.CENTER
                attributes = lp
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // This adds the fragment with commitAllowingStateLoss, so it can still be shown after
            // the host state was saved.
            with(manager.beginTransaction()) {
                add(this@BaseDialog, tag)
                commitAllowingStateLoss()
            }
        }
    }

}
