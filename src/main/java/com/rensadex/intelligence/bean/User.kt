/*
 * Holds one user's profile and account data as a single immutable-by-default record; only the var
 * fields can be changed after construction, and fields typed Any take whatever value they are
 * given.
 */
package com.rensadex.intelligence.bean

/**
 * Equality, hashCode, copy and toString cover every constructor field; avatar defaults to an empty
 * string when omitted, and device_list may be null.
 */
data class User(
    val age: Any,
    val agentid: String,
    var avatar: String = "",
    val code: String,
    val created_at: String,
    val dealer_id: Int,
    val face_img_id: Any,
    val face_img_url: Any,
    var height: Int,
    val id: Int,
    val is_main: Boolean,
    val no: Any,
    val openid: Any,
    val phone: String,
    val position: String,
    val qywx_corpid: String,
    val qywx_userid: String,
    val real_name: String,
    val role: Any,
    val routine_openid: Any,
    val session_key: Any,
    val store_id: Int,
    val strength_perfer: String,
    val tai_point: Int,
    val unionid: Any,
    val updated_at: String,
    var weight: Number,
    var nickname: String,
    var gender: Int,
    var birthday: String,
    var is_bind_wx: Int,
    var wx_nickname: String,
    val device_list: List<SaveDevice>?
)
