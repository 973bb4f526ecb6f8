package com.rensadex.intelligence.ui.mine.bean

/**
 * 活动信息
 * @property actity_state Any
 * @property actitt_info ActittInfo
 * @property signin_info SignInInfo
 */
data class PromotionsBean(
    val actity_state: Any,
    val actitt_info: ActittInfo,
    val signin_info: SignInInfo
)
