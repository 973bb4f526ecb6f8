package com.rensadex.intelligence.ui.mall.bean

/**
 * Every field is val, including service_id, which ShopBinHttpBean declares as var.
 */
data class UserProgramInfoHttpBean(
        val id: Int, //系统表中的id
        val product_model: String, //产品型号
        val name: String,   //程序名称
        val status: Int,    //状态
        val service_id: Int,    //类型（ 0 自由编排 100~200 特色）
        val local_id: Int,  //数据库表中的主键id
        val is_shared: Int,  //是否分享的程序
        val app_run_image:String,
        val image:String,
        val keyword:String,
        val steps:String
)
