package com.rensadex.intelligence.bean

/**
 * Same fields as WxUser minus device_list; openid alone is mutable and defaulted.
 */
data class WxUserTmp(
    //是否有绑定过手机号
    val go_bind_phone: Int,
    //微信账号id
    val unionid: String,
    //应用裏的用户openId
    var openid:String="",
    //昵称
    val nickname: String,
    //头像
    val headimgurl: String,
    //鉴权的token
    val token: String,
    //是否第一次登录
    val is_first:Boolean,
    val uid:Int)
