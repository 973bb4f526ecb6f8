/*
 * Shows a body image whose highlight follows the chair's liveDataWalkPercent, and reports an
 * AIM_Body_Page event when its data is set up.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import androidx.lifecycle.ViewModelProvider
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.FragmentAimBodyDetectBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.module.device.ChairState

class AimBodyDetectFragment : BaseVMFragment<FragmentAimBodyDetectBinding> {


    private lateinit var viewModel: AimViewModel

    constructor() : super(R.layout.fragment_aim_body_detect)


    override fun initData() {
        viewModel = ViewModelProvider(requireActivity()).get(AimViewModel::class.java)
        ReportUtil.commonEventReport("AIM_Body_Page")
    }

    override fun startObserve() {

        ChairState.get().liveDataWalkPercent.observe(viewLifecycleOwner,{
            // Bands of 50 are checked from the top down: above 250 gives highlight1, 200 to 250
            // highlight2, and so on down to 50 to 99 for highlight5. For example, 180 gives
            // highlight3, and anything under 50 shows the plain body.
            binding.ivBodyDetect.setImageResource(when {
                it > 250 -> { R.mipmap.aim_img_highlight1 }
                it <= 250 && it >= 200 -> { R.mipmap.aim_img_highlight2 }
                it < 200 && it >= 150 -> { R.mipmap.aim_img_highlight3 }
                it < 150 && it >= 100 -> { R.mipmap.aim_img_highlight4 }
                it < 100 && it >= 50 -> { R.mipmap.aim_img_highlight5 }
                else -> { R.mipmap.aim_img_body }
            })

        })
    }

    override fun initView() {

    }

}
