/*
 * A process-wide list of open activities. pushActivity adds one and watches its lifecycle to drop
 * it on destroy; finishActivity finishes those whose exact class matches.
 */
package com.rensadex.lib_base.core.lifecycle

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Open activities pushed by BaseVMActivity; each leaves the list when it is destroyed.
 */
object KtxManager {
    private val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.add(activity)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The same activity instance is removed, so a later push of another instance is
                // unaffected.
                activities.remove(activity)
            }
        })
    }

    /** Finishes every open activity of this class. */
    fun finishActivity(clazz: Class<out Activity>) {
        // Compares exact classes, so subclasses do not match; filter copies the list before finish
        // is called.
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }
}
