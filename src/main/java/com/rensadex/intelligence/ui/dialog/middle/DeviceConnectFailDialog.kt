/*
 * Reuses the connection-failure layout at a fixed 307 by 353 dp and keeps the texts defined in the
 * layout. Neither button runs any action, and no event is reported.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensadex.intelligence.databinding.DialogConnectFailBinding
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.getDp

class DeviceConnectFailDialog : BaseDialog(false) {

    private lateinit var binding: DialogConnectFailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog(307.getDp().toInt(), 353.getDp().toInt())
        // Inflated without a parent, so the dialog's size comes only from initDialog.
        binding = DialogConnectFailBinding.inflate(inflater)
        binding.connectFailTitle.textStyleSemiBold()

        binding.bottomCancel.textStyleSemiBold()
        binding.bottomSure.textStyleSemiBold()
        binding.bottomCancel.setOnClickListener { dismiss() }
        binding.bottomSure.setOnClickListener { dismiss() }
        return binding.root
    }

}
