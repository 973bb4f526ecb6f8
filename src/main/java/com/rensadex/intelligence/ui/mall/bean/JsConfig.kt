/*
 * Signed prepay payment fields; backticks let the keyword `package` name a property.
 */
package com.rensadex.intelligence.ui.mall.bean

data class JsConfig(
        val appid: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String,
        val timestamp: Int
)
