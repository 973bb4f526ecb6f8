/*
 * Holds the details of one program as an immutable record: download data for its binary, pricing,
 * counters, status flags, ownership and timestamps, all as non-null vals.
 */
package com.rensadex.intelligence.ui.mall.bean

/**
 * As a data class, equals, hashCode and copy use every constructor property; deleted_at and
 * type_id are typed Any and details is List<Any>, so readers must cast them, while price and
 * special_price stay Strings.
 */
data class ProgramDetail(
    val author: String,
    val bin_md5: String,
    val bin_name: String,
    val bin_size: Int,
    val bin_url: String,
    val code: String,
    val config: String,
    val created_at: String,
    val deleted_at: Any,
    val description: String,
    val details: List<Any>,
    val flag: Int,
    val icon_url: String,
    val id: Int,
    val image: String,
    val is_benefit: Int,
    val is_hot: Int,
    val is_new: Int,
    val is_official: Int,
    val local_id: String,
    val love_num: Int,
    val model_list: List<String>,
    val name: String,
    val official_description: String,
    val order_id: String,
    val order_num: Int,
    val order_status: Int,
    val price: String,
    val product_model: String,
    val remark: String,
    val service_id: Int,
    val sort: Int,
    val special_price: String,
    val status: Int,
    val step: String,
    val tags: List<String>,
    val type_id: Any,
    val up_num: Int,
    val updated_at: String,
    val user_id: Int,
    val user_name: String,
    val version: String
)
