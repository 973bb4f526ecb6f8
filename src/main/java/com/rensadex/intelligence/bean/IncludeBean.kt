/*
 * Pairs a title and back icon with a click action, and back passes the clicked view straight to
 * that action.
 */
package com.rensadex.intelligence.bean

import android.view.View
import com.rensadex.intelligence.R

data class IncludeBean(val title: String, var backImg: Int = R.mipmap.nav_ic_back, val action: (View) -> Unit) {
    fun back(view:View) {
        action(view)
    }

}
