/*
 * Plain data holder for one aim record, tied to a user and a model.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim.bean

data class AimInfoBean(
    val id: Int,
    val user_id: Int,
    val model: String,
    val aim: String
)
