/*
 * Shows a bubble-style tip dialog with a title image, content text, and confirm and cancel
 * buttons, all given as resource ids. onCreateView inflates the binding, and initView fills the
 * views and wires each button to run its action and then dismiss. Only after that does
 * customizeHandle receive the dialog, so it can adjust the bound views. setConfirmTitle reads
 * binding, so it may be called only after onCreateView has run, for example from customizeHandle.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rensadex.intelligence.databinding.DialogCommonAtaiTipsBinding
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.stringRes

/**
 * 描述: 阿泰气泡提示
 */
class CommonAtaiTipsDialog(): BaseDialog(false) {

    private lateinit var binding: DialogCommonAtaiTipsBinding

    /**
     * All six stay null when the no-argument constructor is used; initView then shows no image and
     * empty texts, and both buttons only dismiss.
     */
    private var titleResource: Int? = null
    private var contentResource: Int? = null
    private var confirmResource: Int? = null
    private var cancelResource: Int? = null
    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    /**
     * Runs after the views are bound and filled, so whatever it changes overrides what initView
     * set.
     */
    var customizeHandle: ((CommonAtaiTipsDialog) -> Unit)? = null

    constructor(
        @DrawableRes titleResource: Int,
        @StringRes contentResource: Int,
        @StringRes confirmResource: Int,
        @StringRes cancelResource: Int,
        confirmAction: () -> Unit,
        cancelAction: (() -> Unit)? = null,
        customizeHandle: ((CommonAtaiTipsDialog) -> Unit)? = null
    ) : this() {
        this.titleResource = titleResource
        this.contentResource = contentResource
        this.confirmResource = confirmResource
        this.cancelResource = cancelResource
        this.confirmAction = confirmAction
        this.cancelAction = cancelAction
        this.customizeHandle = customizeHandle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogCommonAtaiTipsBinding.inflate(inflater, container, false)
        // initView returns the same binding it was given, so the reassignment below stores the
        // object already held.
        with(initView(binding)) {
            customizeHandle?.invoke(this@CommonAtaiTipsDialog)
            this@CommonAtaiTipsDialog.binding = this
        }

        return binding.root
    }

    private fun initView(binding: DialogCommonAtaiTipsBinding): DialogCommonAtaiTipsBinding {
        with(binding) {
            ivTitle.setImageDrawable(titleResource?.drawableRes(requireContext()))
            tvContent.text = contentResource?.stringRes(requireContext()).orEmpty()
            tvCancel.text = cancelResource?.stringRes(requireContext()).orEmpty()
            tvConfirm.text = confirmResource?.stringRes(requireContext()).orEmpty()
            tvCancel.setOnClickListener {
                cancelAction?.invoke()
                dismiss()
            }

            tvConfirm.setOnClickListener {
                confirmAction?.invoke()
                dismiss()
            }
        }
        return binding
    }

    /**
     * Replaces the confirm text and sets the start padding, passed through getDp, with the other
     * paddings set to zero. With needDismiss it runs confirmAction at once and dismisses 500 ms
     * later on the main looper, so the new text stays visible meanwhile.
     */
    fun setConfirmTitle(text: String, paddingStart: Int = 0, needDismiss: Boolean = false) {
        binding.tvConfirm.text = text
        binding.tvConfirm.setPadding(paddingStart.getDp().toInt(),0,0,0)
        if (needDismiss) {
            confirmAction?.invoke()
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 500)
        }
    }
}
