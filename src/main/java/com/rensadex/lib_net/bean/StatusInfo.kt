/*
 * Holds one status reading whose fields are all nullable; Gson maps the capitalised JSON keys
 * Identifier and Value onto identifier and value.
 */
package com.rensadex.lib_net.bean

import com.google.gson.annotations.SerializedName

data class StatusInfo(
    val DataType: String?,
    @SerializedName("Identifier") val identifier: String?,
    val Name: String?,
    val Time: String?,
    val Unit: String?,
    @SerializedName("Value") val value: String?
)
