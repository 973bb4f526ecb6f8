package com.rensadex.lib_net.bean

/**
 * Every field is a nullable String, even Value and Time, so readers must handle null.
 */
data class StatusInfo(
    val DataType: String?,
    val Identifier: String?,
    val Name: String?,
    val Time: String?,
    val Unit: String?,
    val Value: String?
)
