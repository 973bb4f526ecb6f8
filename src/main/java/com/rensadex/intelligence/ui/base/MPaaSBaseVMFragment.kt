/*
 * Inflates a data-binding layout from layoutId and calls subclass hooks in a fixed order: initData
 * in onCreate before any view exists, then initView and startObserve in onViewCreated once binding
 * is set. It also adds a network state observer to the fragment lifecycle and offers view models
 * scoped to the application.
 */
package com.rensadex.intelligence.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mpaas.mas.adapter.api.BaseFragment
import com.rensadex.lib_base.base.BaseApplication
import com.rensadex.lib_base.jetpack.lifecycle.NetworkStateObserver

abstract class MPaaSBaseVMFragment<T : ViewDataBinding>(val layoutId: Int) : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier, for example from initData, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun initView()

    abstract fun startObserve()

    abstract fun initData()

    /**
     * Binding updates follow the fragment's view lifecycle.
     */
    protected fun <T : ViewDataBinding> binding(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): T {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            lifecycleOwner = this@MPaaSBaseVMFragment.viewLifecycleOwner
        }
    }

    protected fun <T : ViewModel> appViewModel(modelClass: Class<T>): Lazy<T> {
        // Builds the provider on first access, so it may back a property but must not be read
        // before attach; with the application as store owner, all screens asking for one class
        // share one instance.
        return lazy {
            ViewModelProvider(
                // 如果有其他的 ViewModelStoreOwner，把这里的 requireActivity().applicationContext as BaseApplication 替换成其他的就行了
                requireActivity().applicationContext as BaseApplication,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(modelClass)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        lifecycle.addObserver(NetworkStateObserver.get()) //添加对网络状态的监听
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = binding(inflater, layoutId, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

}
