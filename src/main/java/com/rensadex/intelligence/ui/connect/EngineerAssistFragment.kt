package com.rensadex.intelligence.ui.connect

import androidx.core.os.bundleOf
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentAssistBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment

/**
 * method is handed straight to the layout binding. EngineerAssistActivity passes 1 or 2 to pick
 * which tab's content is shown. It is kept in the arguments, which the system hands back when it
 * re-creates the fragment through the no-arg constructor.
 */
class EngineerAssistFragment(method: Int = 0) :
    BaseVMFragment<FragmentAssistBinding>(R.layout.fragment_assist) {
    init {
        arguments = bundleOf("method" to method)
    }
    override fun initView() {
        binding.method = requireArguments().getInt("method")
    }
    override fun initData() {
    }
    override fun startObserve() {
    }

}
