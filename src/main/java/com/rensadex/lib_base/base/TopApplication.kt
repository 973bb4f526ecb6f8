/*
 * An Application that is itself a ViewModelStoreOwner, so ViewModels created against it live as
 * long as the process. Subclasses put their startup work in init, which runs after
 * Application.onCreate.
 */
package com.rensadex.lib_base.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Holds the application-scoped ViewModels (BaseVMFragment.appViewModel) and runs init() in onCreate.
 */
abstract class TopApplication : Application(), ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        init()
    }

    abstract fun init()
}
