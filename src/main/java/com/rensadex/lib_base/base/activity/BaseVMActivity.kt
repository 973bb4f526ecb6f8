/*
 * Base activity that calls KtxManager.pushActivity and then initData, initView and startObserve,
 * in that order, after the platform onCreate.
 */
package com.rensadex.lib_base.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rensadex.lib_base.core.lifecycle.KtxManager

abstract class BaseVMActivity : AppCompatActivity() {

    /**
     * The layout is set only when the lazy binding is first read.
     */
    protected inline fun <reified T : ViewDataBinding> binding(layoutRes: Int) : Lazy<T> = lazy {
        DataBindingUtil.setContentView<T>(this,layoutRes).apply {
            lifecycleOwner = this@BaseVMActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exceptions are printed and swallowed, so the hooks after the failing one don't run.
        try{
            KtxManager.pushActivity(this)
            initData()
            initView()
            startObserve()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    abstract fun initData()
    abstract fun initView()
    abstract fun startObserve()
}
