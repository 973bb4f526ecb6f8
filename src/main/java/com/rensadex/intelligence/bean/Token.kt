/*
 * Holds a token string with a uid, a role, a first-time flag and an optional device list.
 */
package com.rensadex.intelligence.bean

data class Token(
    val is_first: Boolean,
    val role: Any,
    val token: String,
    val uid: Int,
    val device_list: List<SaveDevice>?,
)
