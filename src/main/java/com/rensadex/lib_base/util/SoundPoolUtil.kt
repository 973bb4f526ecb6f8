/*
 * Plays short raw-resource sounds through one small SoundPool, keyed by the same raw id that was
 * given to load.
 */
package com.rensadex.lib_base.util

import android.content.Context
import android.media.SoundPool

/**
 * Short sounds from raw resources: load a resource once, then play it by the same id.
 */
class SoundPoolUtil private constructor(private val context: Context) {
    /**
     * With one stream, a new play takes over from a sound that is still playing.
     */
    private val soundPool = SoundPool.Builder().setMaxStreams(1).build()
    private val soundIds = mutableMapOf<Int, Int>()

    fun load(rawId: Int) {
        soundIds[rawId] = soundPool.load(context, rawId, 1)
    }

    fun play(rawId: Int) {
        // Ids that were never loaded, or were cleared by release, play nothing.
        soundIds[rawId]?.let { soundPool.play(it, 1f, 1f, 0, 0, 1f) }
    }

    fun release() {
        soundPool.release()
        soundIds.clear()
    }

    companion object {
        /**
         * Every call builds a new pool, so sounds loaded through one instance cannot be played
         * through another.
         */
        fun getInstance(context: Context) = SoundPoolUtil(context.applicationContext)
    }
}
