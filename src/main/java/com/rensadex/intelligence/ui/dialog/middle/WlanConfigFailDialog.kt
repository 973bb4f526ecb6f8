/*
 * Shows a WLAN configuration failure message with either a sure and cancel pair or a single
 * acknowledge button. The constructor used sets two fields, which onCreateView reads to choose the
 * buttons and what sure does. Every button closes the dialog, and only sure also runs the stored
 * action.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.databinding.DialogDeviceWlanConfigFailBinding
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.textStyleSemiBold

class WlanConfigFailDialog() : BaseDialog(true) {
    private lateinit var binding : DialogDeviceWlanConfigFailBinding
    /**
     * It defaults to an empty lambda, so with the no-arg or boolean constructor, pressing sure
     * just closes the dialog.
     */
    private var action : (() -> Unit)? = {}
    private var onlyShowOneButton = false
    /**
     * This constructor leaves onlyShowOneButton false, so sure and cancel are shown and sure runs
     * the given action.
     */
    constructor(action: () -> Unit) : this(){
        this.action = action
    }
    /**
     * Passing true shows only bottomKnow. The action stays the empty default.
     */
    constructor(onlyShowOneButton:Boolean) : this(){
        this.onlyShowOneButton = onlyShowOneButton
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        initDialog(307.dp.toInt())

        binding = DialogDeviceWlanConfigFailBinding.inflate(inflater, container, false)

        binding.wlanConfigFailTitle.textStyleSemiBold()

        binding.bottomSure.apply {
            textStyleSemiBold()
            setOnClickListener {
                // The action runs before dismiss, so it executes while the dialog is still
                // showing.
                action?.invoke()
                dismiss()
            }
        }

        binding.bottomCancel.apply {
            textStyleSemiBold()
            setOnClickListener {
                dismiss()
            }
        }

        binding.bottomKnow.apply {
            textStyleSemiBold()
            setOnClickListener {
                dismiss()
            }
        }

        // bottomKnow is visible exactly when onlyShowOneButton is true, and sure and cancel take
        // the opposite state, so only one button layout appears.
        binding.bottomKnow.changeVisible(onlyShowOneButton, false)
        binding.bottomSure.changeVisible(!onlyShowOneButton, false)
        binding.bottomCancel.changeVisible(!onlyShowOneButton, false)

        return binding.root
    }
}
