/*
 * Holds a single integer progress value; no range is enforced here.
 */
package com.rensadex.lib_net.bean

data class NetProgressBean(
    val progress: Int
)
