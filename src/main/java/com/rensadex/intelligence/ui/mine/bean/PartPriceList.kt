/*
 * Pairs a list of PartPrice entries with a single model string.
 */
package com.rensadex.intelligence.ui.mine.bean

data class PartPriceList(
    val list: List<PartPrice>,
    val model: String
)
