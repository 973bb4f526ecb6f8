/*
 * Shows a bottom sheet that only gives information: the device icon and name, an NFC tip text, and
 * one button that closes it. The name is kept only in the fragment arguments, so each read of
 * deviceName goes back to that bundle. The icon path and the title built in onCreateView therefore
 * come from whatever name was passed to the secondary constructor.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.databinding.DialogBottomNfcTipBinding
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_base.textStyleSemiBold

/**
 * deviceName is kept in the arguments, which the system hands back when it re-creates the dialog
 * through the empty constructor; without it the title and icon name are blank.
 */
class BottomNfcTipDialog() : BaseBottomDialog(true) {
    /**
     * Falls back to an empty string when there are no arguments or no "deviceName" key, so the
     * view code never gets null.
     */
    val deviceName get() = arguments?.getString("deviceName").orEmpty()
    private lateinit var binding: DialogBottomNfcTipBinding

    constructor(deviceName: String) : this() {
        // Replaces any earlier arguments bundle with one that holds only the name.
        arguments = bundleOf("deviceName" to deviceName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()
        binding = DialogBottomNfcTipBinding.inflate(inflater, container, false)
        Glide.with(requireContext())
            .load("https://assets.example/MassageChair/app/v1.0/device/icon_image/$deviceName.png")
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivDeviceIcon)
        binding.tvDeviceTitle.textStyleSemiBold()
        binding.tvDeviceTitle.text = deviceName
        binding.bottomSure.textStyleMedium()
        binding.tvNfcTip.textStyleRegular()
        binding.bottomSure.setOnClickListener {
            this.dismiss()
        }
        return binding.root
    }
}
