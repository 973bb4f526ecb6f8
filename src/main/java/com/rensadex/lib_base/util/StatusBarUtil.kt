/*
 * Sets status bar colour, transparency and icon contrast for an activity's window, and reads the
 * bar's height. Both flag setters assign systemUiVisibility whole, so whichever runs last decides
 * every flag. Passing fullScreen to setLightStatusBar keeps the layout flags that transparencyBar
 * set.
 */
package com.rensadex.lib_base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat

object StatusBarUtil {

    /** Transparent status bar with the content drawn under it. */
    fun transparencyBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lays content out under the bar. LAYOUT_STABLE keeps the insets given
        // to views the same when the bars show or hide.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** colorId is a colour resource; null leaves the bar as it is. */
    fun setStatusBarColor(activity: Activity, colorId: Int?) {
        colorId ?: return
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorId)
    }

    /**
     * Dark (true) or light status bar text; fullScreen keeps the content under the bar.
     */
    fun setLightStatusBar(activity: Activity, dark: Boolean, fullScreen: Boolean) {
        var flags = if (fullScreen) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE else 0
        // LIGHT_STATUS_BAR asks for dark icons on a light bar, which is what dark true means here.
        if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = flags
    }

    /** Height of the status bar in px, 0 without a context. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        // Looks up the system's status_bar_height dimension by name. getIdentifier gives 0 when it
        // is missing, and the method then returns 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
