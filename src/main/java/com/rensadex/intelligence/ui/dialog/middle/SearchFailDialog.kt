/*
 * Reports that a device search failed and offers confirm and cancel buttons in semi-bold text.
 * onCreateView sizes the dialog, inflates the view binding and wires the buttons. It then picks
 * one of two sets of three explanatory strings, depending on whether the connected device's
 * protocol type is MS. Confirm runs the stored action and dismisses, while cancel only dismisses.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogDeviceSearchFailBinding
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ProtocolType

class SearchFailDialog() : BaseDialog(false) {

    private lateinit var binding: DialogDeviceSearchFailBinding
    /**
     * Defaults to a no-op, so a dialog built with the no-argument constructor still has something
     * to call when confirm is pressed.
     */
    private var action: () -> Unit = {}

    /**
     * This is the only way to supply a confirm action; the primary constructor leaves the no-op
     * default in place.
     */
    constructor(action: () -> Unit) : this() {
        this.action = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes 307 converted by getDp to initDialog before the view is inflated.
        initDialog(getDp(307).toInt())
        binding = DialogDeviceSearchFailBinding.inflate(inflater, container, false)
        binding.connectFailTitle.run {
            this.textStyleSemiBold()
        }
        binding.bottomSure.run {
            this.textStyleSemiBold()
            this.setOnClickListener {
                action()
                dismiss()
            }

        }
        binding.bottomCancel.run {
            this.textStyleSemiBold()
            this.setOnClickListener {
                dismiss()
            }
        }
        // Reads the connected device each time the view is created, so the texts follow whichever
        // device is connected at that moment.
        if (Single.get().connectDevice.protocolType == ProtocolType.MS) {
            binding.connectFailContent1.text = getString(R.string.search_fail_bed_content1)
            binding.connectFailContent2.text = getString(R.string.search_fail_bed_content2)
            binding.connectFailContent3.text = getString(R.string.search_fail_bed_content3)
        } else {
            binding.connectFailContent1.text = getString(R.string.search_fail_content1)
            binding.connectFailContent2.text = getString(R.string.search_fail_content2)
            binding.connectFailContent3.text = getString(R.string.search_fail_content3)
        }

        return binding.root
    }
}
