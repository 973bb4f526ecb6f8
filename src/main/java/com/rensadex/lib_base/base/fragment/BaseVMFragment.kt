/*
 * Data-binding fragment base: onCreateView inflates layoutId into binding, then onViewCreated runs
 * initData, initView and startObserve in that order. binding is lateinit and is usable only from
 * onCreateView onward; each new view replaces it.
 */
package com.rensadex.lib_base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rensadex.lib_base.base.BaseApplication

abstract class BaseVMFragment<T : ViewDataBinding>(val layoutId: Int) : Fragment(layoutId) {

    lateinit var binding: T

    /**
     * 在 Fragment 中懒加载 ViewModel，ViewModel 的作用域是绑定Application
     */
    protected inline fun <reified T : ViewModel> appViewModel(modelClass: Class<T>): Lazy<T> {
        // The ViewModelStoreOwner is the application cast to BaseApplication, so one instance per
        // class is shared beyond this fragment and outlives it. The cast throws if the application
        // is not a BaseApplication.
        return lazy {
            ViewModelProvider(
                requireActivity().applicationContext as BaseApplication,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(modelClass)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 在 Fragment 中创建 ViewDataBinding
     */
    protected fun <T : ViewDataBinding> binding(inflater: LayoutInflater,layoutRes: Int, container: ViewGroup?) : T {
        return DataBindingUtil.inflate<T>(inflater,layoutRes,container,false).apply {
            // viewLifecycleOwner makes the bindings stop observing when the view is destroyed
            // rather than when the fragment is.
            lifecycleOwner = this@BaseVMFragment.viewLifecycleOwner
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = binding(inflater, layoutId, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initData()
    abstract fun initView()
    abstract fun startObserve()
}
