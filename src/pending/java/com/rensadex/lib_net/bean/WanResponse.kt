package com.rensadex.lib_net.bean

/**
 * data takes T's nullability, so it is non-null only when T is non-null.
 */
data class WanResponse<out T>(
    val code: Int,
    val message: String,
    val data: @UnsafeVariance T
)
