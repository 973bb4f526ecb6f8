package com.iflytek.aiui.player.common.rpc

import com.iflytek.aiui.player.common.request.Request

/**
 * @description : 记录调用的参数
 */

/**
 * @param timeout 超时时间
 */
data class Call<T>(
    var timeout: Int,
    val request: Request,
    val success: (T) -> Unit,
    val error: ((errCode: Int, errDesc: String) -> Unit)?
)
