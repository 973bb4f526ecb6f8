/*
 * Pairs a title and an Int image value with a no-argument callback run as its action.
 */
package com.rensadex.intelligence.ui.mine.bean

data class SecurityItem(
    val title: String,
    val img: Int,
    val action: () -> Unit,
) {

}
