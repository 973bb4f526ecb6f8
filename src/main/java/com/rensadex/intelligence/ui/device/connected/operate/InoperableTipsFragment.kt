package com.rensadex.intelligence.ui.device.connected.operate

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.core.os.bundleOf
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentInoperableTipsBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment

class InoperableTipsFragment() : BaseVMFragment<FragmentInoperableTipsBinding>(R.layout.fragment_inoperable_tips) {

    private var imageTips = 0
    private var contentTips = ""
    private val tipsType get() = arguments?.getInt("tipsType") ?: 0
    private var animator: ValueAnimator? = null
    /**
     * tipsType is kept in the arguments, which the system hands back when it re-creates the
     * fragment through the no-arg constructor. A type outside the three leaves the image and text
     * empty.
     */
    constructor(type: Int) : this(){
        arguments = bundleOf("tipsType" to type)
    }
    override fun initView() {
        loadingAnimation(binding.tvTipsContent)
        // imageTips is read only once here, so initData must have set it before this runs.
        binding.ivTips.setImageResource(imageTips)
    }

    override fun initData() {
        when (tipsType){

            // 创建用户提示
            CREATE_USER_TIPS -> {
                contentTips = this.getString(R.string.tips_create_user)
                imageTips = R.mipmap.icon_create_user
            }

            // 调整身体
            ADJUST_BODY_TIPS -> {
                contentTips = this.getString(R.string.tips_adjust_body)
                imageTips = R.mipmap.icon_adjust_body
            }

            // 心电扫描
            ECG_DETECT_TIPS -> {
                contentTips = this.getString(R.string.tips_ecg_detect)
                imageTips = R.mipmap.icon_ecg_detect
            }
        }
    }

    /**
     * 方法描述：开始一个循环动画，为提示语添加“.”
     */

    private fun loadingAnimation(view: TextView) {
        val ss = arrayOf("", ".", "..", "...")

        // Animates values 0..4 over 1250 ms and repeats forever. The value 4 appears only at the
        // end of a cycle and the size check skips it, so the dots cycle through "", ".", "..",
        // "...".
        animator = ValueAnimator.ofInt(0, 4)?.apply {
            duration = 1250
            repeatCount = -1
            addUpdateListener {
                val value = it.animatedValue as Int
                if (value < ss.size)
                    // contentTips is read on every frame, so text assigned after the animation
                    // starts still shows.
                    view.text = contentTips + ss[value]
            }
        }
        animator?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation repeats forever and holds the text view, so it ends with the view.
        animator?.cancel()
    }

    override fun startObserve() {

    }

    /**
     * 伴生对象
     */
    companion object {
        const val CREATE_USER_TIPS = 1
        const val ADJUST_BODY_TIPS = 2
        const val ECG_DETECT_TIPS = 3
    }
}
