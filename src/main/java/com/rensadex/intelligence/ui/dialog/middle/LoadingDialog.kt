/*
 * Shows a non-cancelable modal with an animated spinner and a message. Overriding show and dismiss
 * starts and stops the animation alongside the window.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rensadex.intelligence.R
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog(
    context: Context,
    themeResId: Int = R.style.MiddleDialog,
    var content: String = "正在配网，请等待"
) : AlertDialog(context, themeResId) {

    private var avi: AVLoadingIndicatorView? = null
    private var tvContent: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        avi = findViewById<View>(R.id.loading) as AVLoadingIndicatorView
        avi!!.setIndicator("BallSpinFadeLoaderIndicator")
        tvContent = findViewById(R.id.content)
        // content is read only here, in onCreate, so changing it after the first show does not
        // update the text.
        tvContent?.text = content
    }

    override fun show() {
        super.show()
        // avi stays null until onCreate runs during the first super.show(), so the animation is
        // started only after that call.
        avi?.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the animation after the window has been dismissed.
        avi?.hide()
    }

}
