package com.rensadex.intelligence.ui.mine.bean

/**
 * 签到
 * @property points Int
 * @property signed_msg String
 * @property signed_state Int
 */
data class SignInInfos(
    val points: Int,
    val signed_msg: String,
    val signed_state: Int
)
