/*
 * Shows a title, an optional description and two buttons whose labels default to the given cancel
 * and confirm texts; either button only closes the dialog.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.rensadex.intelligence.databinding.DialogCommonCancelSureBinding

/**
 * All texts are fixed at construction and read once when the view is created.
 */
class CommonCancelSureDialog(
    val title:String,
    val desc:String,
    val cancelText:String = "取消",
    val sureText:String = "确定",
    ) :
    BaseDialog(false) {

    private lateinit var binding: DialogCommonCancelSureBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        initDialog()
        binding = DialogCommonCancelSureBinding.inflate(inflater,container,false)
        binding.videoDialogTitle.text = title
        // An empty desc hides the description view entirely, so no blank line is left under the
        // title.
        if (desc.isNotEmpty()) {
            binding.videoDialogDesc.text = desc
        }else{
            binding.videoDialogDesc.isGone = true
        }
        binding.videoDialogCancel.text = cancelText
        binding.videoDialogSure.text = sureText
        binding.videoDialogCancel.setOnClickListener {
            dismiss()
        }
        binding.videoDialogSure.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
