/*
 * Measures milliseconds between start and stop calls per tag and logs the cost.
 */
package com.rensadex.lib_common.util

import android.util.Log

import java.util.HashMap

object Timer {
    private val tagMap = HashMap<String, Long>()

    fun start(tag: String) {
        tagMap[tag] = System.currentTimeMillis()
    }

    fun stop(tag: String) {
        // A stop for an unknown or already stopped tag does nothing.
        if (!tagMap.containsKey(tag))
            return
        val now = System.currentTimeMillis() - (tagMap[tag] ?: 0L)
        tagMap.remove(tag)
        Log.e("timer", "$tag cost : $now")
    }
}
