/*
 * Record for one banner; AdsBannerAdapter reads only image, as the Glide source.
 */
package com.rensadex.intelligence.ui.mall.bean

data class Banner(
    val id: Int,
    val image: String,
    val title: String,
    val url: String
)
