/*
 * Pairs an AimInfoBean with an integer pop_state in one response.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim.bean

data class AimInfoResponseBean(
    val aim_info: AimInfoBean,
    val pop_state: Int
)
