package com.rensadex.intelligence.ui.connect

import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentAssistBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment

/**
 * method is handed straight to the layout binding. EngineerAssistActivity passes 1 or 2 to pick
 * which tab's content is shown.
 */
class EngineerAssistFragment(private val method: Int) :
    BaseVMFragment<FragmentAssistBinding>(R.layout.fragment_assist) {
    override fun initView() {
        binding.method = method
    }
    override fun initData() {
    }
    override fun startObserve() {
    }

}
