/*
 * Pairs a title and an Int image value with a no-argument callback.
 */
package com.rensadex.intelligence.ui.mine.bean

data class AfterSalesItem(
    val title: String,
    val img: Int,
    val action: () -> Unit
)
