package com.iflytek.aiui.player.common.data

/**
 * 播放的数据源
 */
class MetaItem
