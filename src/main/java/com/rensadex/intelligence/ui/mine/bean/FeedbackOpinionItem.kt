/*
 * Pairs a title and description with a no-argument callback to invoke.
 */
package com.rensadex.intelligence.ui.mine.bean

data class FeedbackOpinionItem(
    val title: String,
    val desc: String,
    val action: () -> Unit
)
