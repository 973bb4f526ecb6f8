/*
 * Immutable value pairing a JsConfig with a key and an order id.
 */
package com.rensadex.intelligence.ui.mall.bean

data class Result(
    val jsConfig: JsConfig,
    val key: String,
    val orderId: String
)
