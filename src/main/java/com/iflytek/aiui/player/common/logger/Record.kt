/*
 * Holds one playback event for logging; only playTime can change after construction.
 */
package com.iflytek.aiui.player.common.logger

data class Record(
        val clientDeviceID: String,
        val source: String,
        val resourceID: String,
        val beginTime: Long,
        var playTime: Int,
        val sid: String = ""
)
