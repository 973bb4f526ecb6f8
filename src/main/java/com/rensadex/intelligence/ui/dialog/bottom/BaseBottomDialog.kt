/*
 * Shows a fragment dialog as a full-width sheet pinned to the screen bottom, over a transparent
 * and half-dimmed window. Subclasses call initDialog from onCreateView, when the dialog exists but
 * its content is not yet set. outCancelable controls whether an outside touch or the back key can
 * close it.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.rensadex.intelligence.R

open class BaseBottomDialog(
    var outCancelable: Boolean = true,
) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the BottomDialog theme to take
        // effect.
        setStyle(0, R.style.BottomDialog)
    }

    fun initDialog() {
        dialog?.apply {
            setCanceledOnTouchOutside(outCancelable)
            // The lambda reads outCancelable on each key event, so later changes affect back
            // presses but not the outside-touch flag set above; returning true consumes the key.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //不可取消时拦截返回键
                    !outCancelable
                } else {
                    false
                }
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.decorView.setBackgroundColor(Color.TRANSPARENT)
                //背景透明度
                it.setDimAmount(0.5f)
                val params = it.attributes
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = params
            }
        }
    }
}
