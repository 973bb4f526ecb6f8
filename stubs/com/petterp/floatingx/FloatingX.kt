// Stand-in for FloatingX (com.petterp.floatingx): an app-wide floating view.
// Once installed, the view (inflated from the given layout) is added to android.R.id.content of each
// resumed activity that is not blacklisted while it is shown, and removed from an activity on pause/destroy.
package com.petterp.floatingx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.AppHelper

object FloatingX {
    private var control: FxAppControl? = null

    fun install(block: AppHelper.Builder.() -> Unit): FxAppControl {
        control?.uninstall()
        return FxAppControl(AppHelper.Builder().apply(block).build()).also { control = it }
    }

    fun control(): FxAppControl = control ?: throw IllegalStateException("FloatingX is not installed")
}

class FxViewHolder(val itemView: View) {
    fun <T : View> getView(id: Int): T = itemView.findViewById<T>(id)!!
}

class FxAppControl internal constructor(private val helper: AppHelper) {
    private var view: View? = null
    private var host: Activity? = null
    private var shown = helper.enable

    @get:JvmName("isShowing")
    val isShow: Boolean get() = shown

    fun isShow(): Boolean = shown

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (shown && helper.allInstall) attach(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (host === activity) detach()
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (host === activity) detach()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    init {
        helper.context?.registerActivityLifecycleCallbacks(callbacks)
    }

    internal fun uninstall() {
        detach()
        helper.context?.unregisterActivityLifecycleCallbacks(callbacks)
    }

    fun show(activity: Activity) {
        shown = true
        attach(activity)
    }

    fun hide() {
        shown = false
        detach()
    }

    fun updateViewContent(block: (FxViewHolder) -> Unit) {
        block(FxViewHolder(view()))
    }

    private fun view(): View = view ?: run {
        val ctx = helper.context ?: throw IllegalStateException("FloatingX: setContext not called")
        LayoutInflater.from(ctx).inflate(helper.layoutId, FrameLayout(ctx), false).also {
            it.setOnClickListener(helper.clickListener)
            view = it
        }
    }

    /**
     * The view sits at fixed margins and cannot be dragged in this stub, while FloatingX lets the
     * user drag it and snaps it to an edge.
     */
    private fun attach(activity: Activity) {
        if (!helper.isAllowed(activity)) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val v = view()
        if (v.parent === content) return
        (v.parent as? ViewGroup)?.removeView(v)
        val m = helper.margins
        content.addView(v, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, helper.gravity.value
        ).apply { setMargins(m[0].toInt(), m[1].toInt(), m[2].toInt(), m[3].toInt()) })
        host = activity
    }

    private fun detach() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        host = null
    }
}
