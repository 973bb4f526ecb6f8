package com.rensadex.intelligence.ui.mall.interfaces

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.WxUtil

internal fun handleShare(params: String?) {
    // A null params string shares nothing.
    params?.let {
        val jsonObject: JSONObject = JSON.parseObject(params)
        // A missing key is interpolated as the text "null", not as an empty string.
        WxUtil.wxWebpageShare("${jsonObject.get("url")}","${jsonObject.get("tit")}","${jsonObject.get("des")}","${jsonObject.get("img")}" , "share" ,"${jsonObject.get("type")}")
    }
}
