/*
 * Holds a title, contents text, a link title and URL, and an integer status.
 */
package com.rensadex.intelligence.ui.mine.bean

data class PopInfoBean(
    val title: String,
    val contents: String,
    val link_title: String,
    val link_url: String,
    val status: Int
)
