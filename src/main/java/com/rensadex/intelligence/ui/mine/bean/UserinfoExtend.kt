/*
 * Extended user data: state flags, feedback and service counts, sign-in and dress-up info, and the
 * default device; no field has a default.
 */
package com.rensadex.intelligence.ui.mine.bean

data class UserinfoExtend(
    val personal_avatar_state: Int,// 个性化形象状态
    val personal_skin_state: Int,// 个性化肌肤状态
    val feedback_red_num: Int,// 意见反馈红点数量
    val service_num: Int,// 客服+1
    val signin_infos: SignInInfos,
    val personalizedDressUp_info: PersonalizedDressUpInfo,// 个性化形象
    val default_device: MassageTimeBean,
    val massage_duration_state: Int,// 设置理疗时长状态
)
