/*
 * Holds one row's data: a fixed title plus mutable content, hint and an optional click action.
 */
package com.rensadex.intelligence.ui.mine.user

data class DetailItem(
    val title:String,
    var content:String?,
    var hint:String?,
    var action:(()->Unit)?
    )
