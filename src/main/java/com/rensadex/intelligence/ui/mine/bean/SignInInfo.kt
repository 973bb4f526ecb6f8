package com.rensadex.intelligence.ui.mine.bean

/**
 * 签到
 * @property act_id Int
 * @property device_pop Int  签到弹窗
 * @property my_pop Int 账户弹窗
 * @property redirect_url String
 */
data class SignInInfo(
    val act_id: Int,
    var device_pop: Int,
    var my_pop: Int,
    val redirect_url: String
)
