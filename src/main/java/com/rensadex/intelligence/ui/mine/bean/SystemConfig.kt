/*
 * Configuration entry whose contentJson, unlike its other fields, has no default.
 */
package com.rensadex.intelligence.ui.mine.bean

data class SystemConfig(
    val type: Int? = 0,
    val name: String? = "",
    val value: Int? = 0,
    val contentJson: Any?
)
