/*
 * Overlays a small white-on-red label with the build type in the top-right corner of an activity's
 * content frame. It does nothing when BuildConfig.DEBUG is false.
 */
package com.rensadex.intelligence

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 非 release 包在页面右上角标出构建类型，release 包不画
 */
fun drawBadge(activity: Activity) {
    if (!BuildConfig.DEBUG) return
    val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
    val badge = TextView(activity).apply {
        text = BuildConfig.BUILD_TYPE
        textSize = 10f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.RED)
    }
    // Each call adds another label, and nothing here removes earlier ones.
    content.addView(
        badge,
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        )
    )
}
