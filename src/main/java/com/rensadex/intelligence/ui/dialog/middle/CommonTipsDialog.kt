/*
 * Shows a tip dialog with an image, a title and content in one of two button layouts. With no
 * actions, which is the case for the no-argument and title/content constructors, a single sure
 * button only dismisses. The constructor that takes both actions shows cancel and confirm buttons
 * that dismiss and then run their action. Texts, the image and its top margin are kept in fields
 * and applied in initView when the view is created.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogCommonTipsBinding
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.textStyleSemiBold

class CommonTipsDialog : BaseDialog {

    private lateinit var binding: DialogCommonTipsBinding

    private var sureText: String = "知道了"
    private var cancelText: String = "取消"
    private var confirmText: String = "确定"

    private var tipDrawableRes: Int = R.mipmap.operation_img_reset
    /**
     * The default margin is 43 passed through getDp and stored as whole pixels; the constructor
     * parameter has the same default.
     */
    private var picMarginTop: Int = 43.getDp().toInt()


    private var title: String? = null
    private var content: String? = null
    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    constructor() : super(true)

    /**
     * Leaves both actions null, so initView picks the single-button layout with sureText as its
     * label.
     */
    constructor(title: String, content: String, sureText: String = "知道了") : this() {
        this.title = title
        this.content = content
        this.sureText = sureText
    }

    constructor(
        title: String, content: String,
        cancelAction: () -> Unit,
        confirmAction: () -> Unit,
        cancelText: String = "取消", confirmText: String = "确定",
        tipDrawableRes: Int = R.mipmap.operation_img_reset,
        picMarginTop: Int = 43.getDp().toInt()
    ) : this() {
        this.title = title
        this.content = content
        this.confirmAction = confirmAction
        this.cancelAction = cancelAction
        this.cancelText = cancelText
        this.confirmText = confirmText
        this.tipDrawableRes = tipDrawableRes
        this.picMarginTop = picMarginTop
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()
        binding = DialogCommonTipsBinding.inflate(inflater, container, false)
        initView(binding)

        return binding.root
    }

    /**
     * Besides texts and fonts, this sets vBack's top margin to picMarginTop. That cast assumes
     * vBack sits in a ConstraintLayout and throws otherwise.
     */
    private fun initView(binding: DialogCommonTipsBinding): DialogCommonTipsBinding {
        binding.tvTitle.text = title
        binding.tvTitle.textStyleSemiBold()
        binding.tvContent.text = content
        binding.tvContent.textStyleRegular()
        binding.ivTips.setImageResource(tipDrawableRes)

        (binding.vBack.layoutParams as ConstraintLayout.LayoutParams).topMargin = picMarginTop

        // Both lambdas are non-null whenever the action constructor was used, so this branch is
        // reached only through the other two constructors.
        if (cancelAction == null && confirmAction == null) {
            binding.tvSure.visibility = View.VISIBLE
            binding.tvSure.textStyleSemiBold()
            binding.tvCancel.visibility = View.GONE
            binding.tvConfirm.visibility = View.GONE

            binding.tvSure.text = sureText
            binding.tvSure.setOnClickListener {
                dismiss()
            }
        } else {
            binding.tvSure.visibility = View.GONE
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvConfirm.visibility = View.VISIBLE
            binding.tvConfirm.text = confirmText
            binding.tvConfirm.textStyleSemiBold()
            binding.tvCancel.text = cancelText
            binding.tvCancel.textStyleSemiBold()

            // Unlike CommonAtaiTipsDialog, the dialog is dismissed before the action runs.
            binding.tvConfirm.setOnClickListener {
                dismiss()
                confirmAction?.invoke()
            }
            binding.tvCancel.setOnClickListener {
                dismiss()
                cancelAction?.invoke()
            }
        }

        return binding
    }
}
