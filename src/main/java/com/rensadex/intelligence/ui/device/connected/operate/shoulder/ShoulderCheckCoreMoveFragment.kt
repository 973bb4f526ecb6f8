/*
 * Highlights one of five body images from the value of liveDataWalkPercent, observed in
 * startObserve; initData and initView do nothing.
 */
package com.rensadex.intelligence.ui.device.connected.operate.shoulder

import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentAimBodyDetectBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.module.device.ChairState

class ShoulderCheckCoreMoveFragment : BaseVMFragment<FragmentAimBodyDetectBinding> {
    constructor() : super(R.layout.fragment_aim_body_detect)


    override fun initData() {

    }

    override fun initView() {

    }

    override fun startObserve() {
        ChairState.get().liveDataWalkPercent.observe(viewLifecycleOwner) {
            binding.run {
                // The ranges run without gaps from 50 upward. For example, 175 falls in 150..199
                // and shows highlight3, and 300 shows highlight1. Anything below 50, negatives
                // included, shows the plain aim_img_body.
                ivBodyDetect.setImageResource(when{
                    it > 250 -> R.mipmap.aim_img_highlight1
                    it in 200..250 -> R.mipmap.aim_img_highlight2
                    it in 150..199 -> R.mipmap.aim_img_highlight3
                    it in 100..149 -> R.mipmap.aim_img_highlight4
                    it in 50..99 -> R.mipmap.aim_img_highlight5
                    else -> R.mipmap.aim_img_body
                })
            }
        }
    }
}
