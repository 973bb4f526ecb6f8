package com.rensadex.intelligence.ui.mine.bean

/**
 * {
 * 	"title": "问题1",
 * 	"index": 0
 * }
 *
 * 售后常见问题
 * @property title String
 * @property index Int
 * @property isSelected Boolean
 */
data class SalesProblem(
    val title: String,
    val index: Int,
    var isSelected: Boolean = false
)
