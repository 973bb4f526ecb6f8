/*
 * Every field has a default, so FunctionBean() builds with no arguments.
 */
package com.rensadex.module.device.bean

class FunctionBean(
    val name: String = "",
    val img: Int=0,
    val property: String = "",
    val type: Int = 0
)
