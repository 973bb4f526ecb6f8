/*
 * Fragment base that calls initData in onCreate and initView in onViewCreated, before
 * super.onViewCreated, so the inflated view already exists when initView runs.
 */
package com.rensadex.lib_base.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        super.onViewCreated(view, savedInstanceState)
    }
    abstract fun initData()
    abstract fun initView()
}
