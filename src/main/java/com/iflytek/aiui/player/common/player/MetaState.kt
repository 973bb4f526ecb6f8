/*
 * Three player states: idle, ready or failed, as plain enum constants.
 */
package com.iflytek.aiui.player.common.player

/**
 * 播放器状态
 */
enum class MetaState {
    IDLE, READY, ERROR
}
