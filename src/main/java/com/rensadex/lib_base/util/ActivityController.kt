/*
 * A plain list that callers add to on creation and remove from on destruction. An activity added
 * twice stays until it has been removed twice.
 */
package com.rensadex.lib_base.util

import android.app.Activity

/** Activities alive in the app, in creation order. */
object ActivityController {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
