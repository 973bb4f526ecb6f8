/*
 * Holds an integer avatar id and state plus two URL strings.
 */
package com.rensadex.intelligence.ui.mine.bean

data class PersonalizedDressUpInfo(
    val avatar_id: Int,
    val avatar_state: Int,
    val avatar_url: String,
    val avatar_url1: String
)
