/*
 * Shows a fixed-width prompt whose cancel and confirm buttons pass the current "no longer remind"
 * toggle to a callback, report an analytics event and close the dialog. The toggle lives only in
 * the selected state of ivNotLongerTip, flipped by taps on vHotNoRemind. Callers see the choice
 * only through the callbacks. Because of BaseDialog(false), only the buttons can close it: outside
 * taps and the back key cannot.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.DialogAimTipBinding
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.dp

class AimTipDialog() : BaseDialog(false) {
    private lateinit var binding: DialogAimTipBinding
    /**
     * Both callbacks stay null with the no-argument constructor, which includes system recreation.
     * In that case the buttons only report and dismiss.
     */
    private var confirmAction: ((notTip: Boolean) -> Unit)? = null
    private var cancelAction: ((notTip: Boolean) -> Unit)? = null

    constructor(cancelAction: (notTip: Boolean) -> Unit, confirmAction: (notTip: Boolean) -> Unit) : this() {
        this.cancelAction = cancelAction
        this.confirmAction = confirmAction
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Width is 311 dp in pixels and height stays wrap content.
        initDialog(311.dp.toInt())
        binding = DialogAimTipBinding.inflate(inflater, container, false)
        binding.tvContent.textStyleRegular()
        binding.tvCancel.textStyleSemiBold()
        binding.tvConfirm.textStyleSemiBold()

        binding.tvCancel.setOnClickListener {
            cancelAction?.invoke(binding.ivNotLongerTip.isSelected)
            ReportUtil.commonEventReport("AIMRun_Pop-up_Cancel")
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            confirmAction?.invoke(binding.ivNotLongerTip.isSelected)
            ReportUtil.commonEventReport("AIMRun_Pop-up_Begin")
            dismiss()
        }
        binding.vHotNoRemind.setOnClickListener {
            binding.ivNotLongerTip.isSelected = !binding.ivNotLongerTip.isSelected
            ReportUtil.commonEventReport("AIMRun_Pop-up_Noreminding")
        }
        return binding.root
    }

}
