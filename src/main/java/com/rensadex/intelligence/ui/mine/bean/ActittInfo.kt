package com.rensadex.intelligence.ui.mine.bean

/**
 * is_alert and is_pop are Int flags, not Boolean, so compare them explicitly.
 */
data class ActittInfo(
    val redirect_url:String,  //弹窗链接地址
    val img_url:String,   //弹窗图片
    val btnimg_url:String,   //按钮图片
    val hang_imag:String,   //挂件图片
    val hang_type:Int,   //挂件类型
    val is_alert:Int,  //是否触发弹窗
    val is_pop:Int,   //是否显示
    val act_id:Int
)
