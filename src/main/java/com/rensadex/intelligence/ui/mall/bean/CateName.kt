/*
 * Category entry of a Program; MallProgramAdapter joins their cate_name values into one label.
 */
package com.rensadex.intelligence.ui.mall.bean

data class CateName(
    val cate_name: String,
    val id: Int,
    val is_program: Int
)
