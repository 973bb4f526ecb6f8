/*
 * Shows a centered account notice that sets up its own window in onCreateView instead of calling
 * initDialog. It renders the passed account text as a two-colored HTML line. The notice closes on
 * its button, or when the observed chair user mode becomes non-negative while TempInfo's
 * showCheckoutUserFlag is false. Because of BaseMiddleDialog(false), outside taps and the back key
 * cannot cancel it.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.lifecycle.distinctUntilChanged
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.DialogChairUserConnectBinding
import com.rensadex.module.device.ChairState

class ChairUserConnectDialog(private val info: String = "") : BaseMiddleDialog(false) {
    private lateinit var binding: DialogChairUserConnectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
                // On a 1080 px wide screen this gives 885 x 850 px.
                lp.width = (dm.widthPixels * 0.82).toInt()
                lp.height = (dm.widthPixels * 0.82 * 0.96).toInt()
                attributes = lp
            }
        }
        binding = DialogChairUserConnectBinding.inflate(inflater, container, false)

        // distinctUntilChanged skips repeated equal modes, and observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        ChairState.get().userMode.distinctUntilChanged().observe(viewLifecycleOwner) {
            if(!TempInfo.get().showCheckoutUserFlag) {
                if (it >= 0) {
                    TempInfo.get().showCheckoutUserFlag = false
                    dismiss()
                }
            }
        }

        // The fixed label and the account value each get their own font color, and flag 0 in
        // fromHtml is the legacy parsing mode.
        val tempStr = String.format("<font color='#18224C'>当前账户为：</font><font color='#0072EC'>%s</font>", info)
        binding.content.text = HtmlCompat.fromHtml(tempStr, 0)
        binding.btnStopOk.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
