/*
 * Turns a JSON string from the web page into a WeChat share through WxUtil. The internal variant
 * shares a webpage built from the url, tit, des, img and type fields. The public variant does the
 * same only when url holds a real value. Otherwise it downloads img as a bitmap, shares it as an
 * image and marks the host activity as having shared. A null params string does nothing in either
 * variant.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.WxUtil
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv

internal fun handleShare(params: String?) {
    params?.let {
        val jsonObject: JSONObject = JSON.parseObject(params)
        // Fields missing from the JSON still reach the share call, as the text "null" produced by
        // the string templates.
        WxUtil.wxWebpageShare("${jsonObject.get("url")}","${jsonObject.get("tit")}","${jsonObject.get("des")}","${jsonObject.get("img")}" , "share" ,"${jsonObject.get("type")}")
    }
}

/**
 * 商城分享动作
 */
fun handleShare(params: String?, jsInterface: MallJsInterface) {
    loge(params.toString(), "微信分享")
    params?.let {
        @Suppress("UNCHECKED_CAST")
        val typeMap: Map<String, Any?> = JSON.parseObject(params, MutableMap::class.java) as Map<String, Any?>
        // The check rejects an absent or empty url and also the literal text "null", which the
        // page may send in place of a real value.
        if (!(typeMap["url"] as String?).isNullOrEmpty() && typeMap["url"] != "null") {
            WxUtil.wxWebpageShare(
                typeMap["url"].toString(),
                typeMap["tit"].toString(),
                typeMap["des"].toString(),
                typeMap["img"].toString(),
                "share", typeMap["type"].toString()
            )
        } else {
            logv("str: $typeMap", "mall")
            val str = typeMap["img"] as String?
            if (!str.isNullOrEmpty()) {
                // If the download yields no bitmap, nothing is shared and isShare stays unchanged.
                val bitmap = WxUtil.url2Bitmap(str)
                bitmap?.let {
                    WxUtil.wxImageShare(str, it, typeMap["type"].toString())
                    (jsInterface.activity as CommH5Activity).isShare = true
                }
            }
        }
    }
}
