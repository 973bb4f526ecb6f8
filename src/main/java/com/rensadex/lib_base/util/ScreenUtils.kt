/*
 * Reads the display size in px from the system Resources, so callers need no Context.
 */
package com.rensadex.lib_base.util

import android.content.res.Resources

object ScreenUtils {
    /** Screen width in px. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Screen height in px. */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
