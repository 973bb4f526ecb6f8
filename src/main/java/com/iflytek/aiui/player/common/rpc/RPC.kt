package com.iflytek.aiui.player.common.rpc

/**
 * 播放器与服务端之间的调用通道
 */
class RPC
