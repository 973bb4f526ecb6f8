/*
 * Pairs a status string with a Result payload for a payment order.
 */
package com.rensadex.intelligence.ui.mall.bean

data class PayOrderBean(
        val result: Result,
        val status: String
)
