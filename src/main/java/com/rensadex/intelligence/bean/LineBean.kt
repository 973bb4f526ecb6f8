/*
 * Holds only a display name, defaulting to "line", and no other data.
 */
package com.rensadex.intelligence.bean

data class LineBean(
    val name: String? = "line"
)
