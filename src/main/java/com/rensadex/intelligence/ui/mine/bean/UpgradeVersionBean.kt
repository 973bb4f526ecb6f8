/*
 * Upgrade info with new version, download file and popup details; is_pop and is_red are
 * reassignable.
 */
package com.rensadex.intelligence.ui.mine.bean

data class UpgradeVersionBean(
    var is_pop: Int,
    var is_red: Int,
    val new_version: String,
    val url_info: UrlInfoBean,
    val pop_info: PopInfoBean
)
