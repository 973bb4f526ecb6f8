/*
 * Category record with one level of children; is_program is an Int, not a Boolean.
 */
package com.rensadex.intelligence.ui.mall.bean

data class Category(
    val big_pic: String,
    val cate_name: String,
    val children: List<Children>,
    val id: Int,
    val is_program: Int,
    val pic: String,
    val pid: Int
)
