/*
 * Builds the dialog shown after a Bluetooth connection failure. Each time its view is created, it
 * sends an analytics event. It then chooses the troubleshooting text from the protocol of the
 * currently connected device. Confirm runs the optional action and then dismisses; cancel only
 * dismisses.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.DialogConnectFailBinding
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.visible
import com.rensadex.module.device.Single
import com.rensadex.module.device.base.ProtocolType

class ConnectFailDialog : BaseDialog {

    private lateinit var binding: DialogConnectFailBinding
    /**
     * Defaults to a no-op, so a dialog built with the no-argument constructor only closes on
     * confirm.
     */
    private var action: () -> Unit = {}


    /** 构造函数 */
    constructor() : super(false)
    /**
     * Delegates to the no-argument constructor first, then replaces the default action.
     */
    constructor(action: () -> Unit): this(){
        this.action = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets the dialog width to 307 dp, converted to pixels.
        initDialog(307.getDp().toInt())
        ReportUtil.commonEventReport("Bluetooth_connection_failed")
        binding = DialogConnectFailBinding.inflate(inflater, container, false)
        binding.bottomSure.apply {
            textStyleSemiBold()
            setOnClickListener {
                action()
                dismiss()
            }
        }
        binding.bottomCancel.apply {
            textStyleSemiBold()
            setOnClickListener {
                dismiss()
            }
        }
        binding.connectFailTitle.textStyleSemiBold()
        // MS-protocol devices get three bed-specific lines and the fourth line is hidden. Every
        // other protocol gets the generic three lines and the fourth line is shown explicitly.
        if (Single.get().connectDevice.protocolType == ProtocolType.MS) {
            binding.connectFailContent1.text = getString(R.string.connect_fail_bed_content1)
            binding.connectFailContent2.text = getString(R.string.connect_fail_bed_content2)
            binding.connectFailContent3.text = getString(R.string.connect_fail_bed_content3)
            binding.connectFailContent4.gone()
        } else {
            binding.connectFailContent1.text = getString(R.string.connect_fail_content1)
            binding.connectFailContent2.text = getString(R.string.connect_fail_content2)
            binding.connectFailContent3.text = getString(R.string.connect_fail_content3)
            binding.connectFailContent4.visible()
        }

        return binding.root
    }

}
