/*
 * Shows the chair-resetting screen, whose only action is a stop button that sends ChairSwitch 0 to
 * the connected device; the status bar is white while the screen is resumed and transparent after
 * it pauses.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import androidx.constraintlayout.widget.ConstraintLayout
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentResettingBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.Single

class ResettingFragment : BaseVMFragment<FragmentResettingBinding>(R.layout.fragment_resetting) {

    override fun initView() {
        val headView = binding.headView
        // The cast requires the head view to sit in a ConstraintLayout; giving the view back its
        // own params requests a fresh layout pass.
        headView.setLayoutParams(headView.getLayoutParams() as ConstraintLayout.LayoutParams)
        binding.title.textStyleMedium()
        binding.resetSub.textStyleMedium()
        binding.stop.setOnClickListener() {
            Single.get().connectDevice.sendByProperty("ChairSwitch", 0)
        }
    }
    override fun initData() {
    }

    override fun startObserve() {
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.white)
    }

    override fun onPause() {
        super.onPause()
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.TRANSPARENT)
    }
}
