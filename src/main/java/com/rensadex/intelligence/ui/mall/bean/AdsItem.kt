/*
 * Wraps a list of Banner entries, the item type AdsBannerAdapter displays.
 */
package com.rensadex.intelligence.ui.mall.bean

data class AdsItem(
    val banners: List<Banner>
)
