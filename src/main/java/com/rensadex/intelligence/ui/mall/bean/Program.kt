/*
 * Describes one store item, with its name, images, stock, sales and prices. The price and ot_price
 * fields are strings while vip_price is an Int, so comparing them needs a conversion first.
 */
package com.rensadex.intelligence.ui.mall.bean

data class Program(
    val activity: List<Any>,
    val cate_id: String,
    val cate_name: List<CateName>,
    val checkCoupon: Boolean,
    val description: String,
    val id: Int,
    val image: String,
    val is_program: Boolean,
    val program_id: Int,
    val is_vip: Int,
    val ot_price: String,
    val price: String,
    val recommend_image: String,
    val sales: String,
    val spec_type: Int,
    val stock: Int,
    val store_name: String,
    val unit_name: String,
    val vip_price: Int,
    val detail_url: String
)
