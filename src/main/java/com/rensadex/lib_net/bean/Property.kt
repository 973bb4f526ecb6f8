/*
 * One property reading, with its time and value kept as strings alongside name, identifier, unit
 * and data type.
 */
package com.rensadex.lib_net.bean

data class Property(
    val Time: String,
    val Value: String,
    val dataType: String,
    val identifier: String,
    val name: String,
    val unit: String
)
