package com.rensadex.intelligence.ui.mine.bean

/**
 * Here type is the type text, unlike OpinionBean's numeric type code.
 */
data class OpinionResult(
    val content: String, // 详细描述
    val created_at: String, // 创建时间
    val id: Int, // 反馈意见ID
    val type: String, // 意见类型 硬件问题 产品体验问题 产品建议 修复机回仓
    val uid: Int, // 用户ID
    val updated_at: String // 更新时间
)
