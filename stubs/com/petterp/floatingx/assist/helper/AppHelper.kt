// Stand-in for FloatingX (com.petterp.floatingx.assist.helper): the floating view settings.
// Built by the FloatingX.install { } block.
package com.petterp.floatingx.assist.helper

import android.app.Activity
import android.app.Application
import android.view.View
import com.petterp.floatingx.assist.FxGravity

class AppHelper private constructor(b: Builder) {
    val context: Application? = b.context
    val layoutId: Int = b.layoutId
    val gravity: FxGravity = b.gravity
    /** Margins from the edges: left, top, right, bottom (px). */
    val margins: FloatArray = b.margins
    val allInstall: Boolean = b.allInstall
    val blackList: Set<Class<*>> = b.blackList
    val clickListener: View.OnClickListener? = b.clickListener
    val enable: Boolean = b.enable

    fun isAllowed(activity: Activity): Boolean = activity.javaClass !in blackList

    class Builder {
        internal var context: Application? = null
        internal var layoutId = 0
        internal var gravity = FxGravity.RIGHT_OR_BOTTOM
        internal var margins = FloatArray(4)
        internal var allInstall = false
        internal val blackList = mutableSetOf<Class<*>>()
        internal var clickListener: View.OnClickListener? = null
        internal var enable = false

        fun setContext(context: Application) = apply { this.context = context }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }
        fun setEnableAssistDirection(l: Float, t: Float, r: Float, b: Float) = apply { margins = floatArrayOf(l, t, r, b) }
        fun setEnableAllInstall(all: Boolean) = apply { allInstall = all }
        fun addInstallBlackClass(vararg classes: Class<*>) = apply { blackList.addAll(classes) }
        fun setOnClickListener(listener: View.OnClickListener) = apply { clickListener = listener }
        fun enableFx() = apply { enable = true }
        fun build() = AppHelper(this)
    }
}
