/*
 * Child category: Category's fields without pid or children, so nesting stops here.
 */
package com.rensadex.intelligence.ui.mall.bean

data class Children(
    val big_pic: String,
    val cate_name: String,
    val id: Int,
    val is_program: Int,
    val pic: String
)
