package com.rensadex.lib_net.bean

/**
 * T is bound to Any, so data is typed non-null (RensadexResult.Success needs that).
 */
data class WanResponse<out T : Any>(
    val code: Int,
    val message: String,
    val data: @UnsafeVariance T
)
