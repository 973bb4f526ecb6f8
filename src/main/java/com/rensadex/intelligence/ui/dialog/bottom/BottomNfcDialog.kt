/*
 * Shows a bottom sheet for one NFC device: its icon and name, a toggle for not being reminded
 * again, and cancel and confirm buttons. The secondary constructor stores the callback and the
 * name before the view is built, and onCreateView then reads deviceName for both the image path
 * and the title. Confirm runs the callback, saves the "nfcRemind" preference only when the toggle
 * is selected, and then dismisses. Cancel only dismisses.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.databinding.DialogBottomNfcBinding
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold

class BottomNfcDialog() : BaseBottomDialog(true) {
    private lateinit var binding: DialogBottomNfcBinding
    /**
     * Stays null when the empty constructor is used, so confirm then only saves the preference and
     * closes.
     */
    private var action: (() -> Unit)? = null
    var deviceName = ""

    constructor(deviceName: String, action: () -> Unit) : this() {
        this.action = action
        this.deviceName = deviceName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDialog()
        binding = DialogBottomNfcBinding.inflate(inflater, container, false)
        // Memory caching is left on and every disk cache entry is kept, so reopening the dialog
        // for the same device name can reuse the icon that was already loaded.
        Glide.with(requireContext())
            .load("https://assets.example/MassageChair/app/v1.0/device/icon_image/$deviceName.png")
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivDeviceIcon)
        binding.tvDeviceTitle.textStyleSemiBold()
        binding.tvDeviceTitle.text = deviceName
        // Tapping anywhere in the vHotNotLonger area flips ivNotLongerTip's selected flag. That
        // flag is the only record of the user's choice, and confirm reads it.
        binding.vHotNotLonger.setOnClickListener {
            binding.ivNotLongerTip.isSelected = !binding.ivNotLongerTip.isSelected
        }
        binding.bottomCancel.textStyleMedium()
        binding.bottomSure.textStyleMedium()
        binding.bottomCancel.setOnClickListener {
            this.dismiss()
        }
        binding.bottomSure.setOnClickListener {
            // Runs first, before the preference write and before dismiss.
            action?.invoke()
            // Remember that the user does not want this reminder again
            if (binding.ivNotLongerTip.isSelected)
                putSpValue(requireContext(), "nfcRemind", true)
            this.dismiss()
        }
        return binding.root
    }
}
