package com.rensadex.intelligence.ui.mine.bean

/**
 * size is a String, not a number, so it needs parsing before any arithmetic or comparison.
 */
data class UrlInfoBean(
    val id: Int,// 简介ID
    val origin_name: String,// 原始文件名
    val name: String,// 新文件名
    val path: String,// 云端路径
    val md5: String,// md5值
    val size: String,// 文件大小
    val url: String,// 文件地址
)
