package com.rensadex.intelligence.ui.mine.bean

import java.io.Serializable

/**
 * 意见反馈列表
 */
data class OpinionBean(
    //    创建时间
    var created_at :String,
    //    更新时间
    var updated_at :String,
    //    反馈意见ID
    var id :Int,
    //  意见类型ID，1 产品体验问题  2硬件问题  3体验建议
    var type :Int,
    //  详细描述
    var content :String,
    // 用户ID
    var uid :Int,
    //    机器类型
    var model :String,
    var custom_info :String,
    var date_format :String,
    //电话
    var phone :String,
    //意见状态 1待受理 2待审核 3受理中 4受理完成
    var status :Int,
    //    软件
    var platform :String,
    var version :String,
    var affiliation :Int,
    var img_url :String?,
    //意见反馈类型
    var type_msg :String,
    //    意见反馈状态
    var status_msg :String,
    var read_status: Int,//已读未读状态(1未读 2已读)
    var red_status: Int,//问题回复消息状态(1未读 2已读)
    var reply_list :MutableList<OpinionReplyBean>?):Serializable
