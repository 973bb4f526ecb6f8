/*
 * Flat product record of string and integer fields; every property is read-only except service_id,
 * which callers may reassign after construction.
 */
package com.rensadex.intelligence.ui.mall.bean

/**
 * As a data class, equality and hashCode cover all sixteen fields, so reassigning service_id
 * changes both; price and special_price are kept as strings.
 */
data class ShopBinHttpBean(
        val updated_at: String,
        val id: Int,
        val product_model: String,
        val name: String,
        val description: String,
        val icon_url: String,
        var service_id: Int,
        val image: String,
        val app_run_image: String,
        val small_image: String,
        val price: String,
        val special_price: String,
        val is_benefit: Int,
        val is_hot: Int,
        val status: Int,
        val steps: String
)
