/*
 * Application subclass that, in the init hook inherited from TopApplication, stores itself in
 * static companion references and initializes ARouter.
 */
package com.rensadex.lib_base.base

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.properties.Delegates

open class BaseApplication : TopApplication() {
    companion object {
        /**
         * Delegates.notNull makes a read before init assigns the value throw
         * IllegalStateException.
         */
        var CONTEXT: Context by Delegates.notNull()
        var APPLICATION: Application by Delegates.notNull()
    }

    override fun init() {
        CONTEXT = this
        APPLICATION = this
        ///ARouter初始化
        initARouter();
    }

    /**
     * ARouter初始化
     */
    private fun initARouter() {
        ARouter.init(this);
    }
}
