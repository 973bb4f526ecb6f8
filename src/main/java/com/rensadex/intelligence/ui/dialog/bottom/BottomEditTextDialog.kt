/*
 * Shows a bottom dialog with a title, one text field and cancel and confirm buttons. A text
 * watcher keeps the trimmed text of the field in the input property. Confirm passes that text to
 * sureAction only when justifyContentConfirm accepts it. The title string also picks the field's
 * input filter and its unit label, so both rely on it exactly matching the nickname text or the
 * height or weight string resources.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBottomEdittextBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.util.InputFilter

class BottomEditTextDialog(
    val title: String,
    var input: String?,
    val cancel: String = "取消",
    val sure: String = "确定",
    val sureAction: (String?) -> Unit,
    outCancelable: Boolean = true,
    val justifyContentConfirm : (String?) -> Boolean = { true }
) :
    BaseBottomDialog(outCancelable) {

    private lateinit var binding: DialogBottomEdittextBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog()

        binding = DialogBottomEdittextBinding.inflate(inflater, container, false)

        // The title picks the filter, and any other title leaves the field without one.
        when (title) {
            "修改昵称" -> {
                InputFilter.mFilter(binding.bottomEdit, 6)
            }

            getString(R.string.item_height) -> {
                InputFilter.mNumberFilter(binding.bottomEdit, 3)
            }
            getString(R.string.item_weight) -> {
                InputFilter.setupDecimalInputFilter(binding.bottomEdit, 3)
            }
        }
        binding.bottomTitle.run {
            text = title
            textStyleSemiBold()
        }
        binding.bottomCancel.run {
            text = cancel
            textStyleSemiBold()
            setOnClickListener {
                dismiss()
            }
        }
        binding.bottomSure.run {
            text = sure
            textStyleSemiBold()
            setOnClickListener {
                // input holds the constructor value until the user edits, then follows the field.
                // A rejected value keeps the dialog open and leaves sureAction uncalled.
                if (justifyContentConfirm(input)) {
                    sureAction.invoke(input)
                    dismiss()
                }
            }
        }
        binding.bottomEdit.run {
            // setText runs before the watcher is added, so the initial text never passes through
            // afterTextChanged and input stays untrimmed, exactly as passed, until the first edit.
            setText(input)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // For example, typing " 170 " stores "170" in input.
                    if (s.toString().trim() != input) {
                        input = s.toString().trim()
                    }
                }
            })
        }

        binding.tvUnitTip.apply {
            textStyleMedium()
            text = when (title) {
                getString(R.string.item_height) -> {
                    getString(R.string.height_unit)
                }
                getString(R.string.item_weight) -> {
                    getString(R.string.weight_unit)
                }
                else -> {
                    ""
                }
            }

        }

        return binding.root
    }

}
