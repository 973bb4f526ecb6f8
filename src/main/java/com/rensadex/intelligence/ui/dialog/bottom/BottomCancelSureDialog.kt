/*
 * Shows a bottom confirmation dialog with a title, an optional description and two buttons. Each
 * button runs its optional callback and then dismisses the dialog. onCreateView first calls
 * initDialog to set up the bottom-sheet window, then fills the view binding from the constructor
 * values.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rensadex.intelligence.databinding.DialogBottomCancelSureBinding
import com.rensadex.lib_base.textStyleSemiBold

class BottomCancelSureDialog(
    val title: String,
    val desc: String,
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val cancelAction: (() -> Unit)? = null,
    val sureAction: (() -> Unit)? = null,
    outCancelable: Boolean = true
) : BaseBottomDialog(outCancelable) {
    private lateinit var binding: DialogBottomCancelSureBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initDialog()
        binding = DialogBottomCancelSureBinding.inflate(inflater, container, false)

        binding.bottomTitle.text = title
        binding.bottomTitle.textStyleSemiBold()
        // An empty desc hides the description view rather than leaving a blank line.
        if (desc.isNotEmpty()) binding.bottomContent.text = desc else binding.bottomContent.visibility = View.GONE
        binding.bottomCancel.text = cancelText
        binding.bottomCancel.textStyleSemiBold()
        binding.bottomCancel.setOnClickListener {
            // Runs the callback before dismissing; a null callback only closes the dialog.
            cancelAction?.invoke()
            dismiss()
        }

        binding.bottomSure.text = sureText
        binding.bottomSure.textStyleSemiBold()
        binding.bottomSure.setOnClickListener {
            sureAction?.invoke()
            dismiss()
        }
        return binding.root
    }
}
