/*
 * Saves the create time and orderId into ShareData; a missing orderId is stored as the text null.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.jectpack.livedata.ShareData

// 设置支付订单信息
fun setPayOrderInfo( ct:String, result: JSONObject) {
    ShareData.setPayOrderCreateTime(ct)
    ShareData.setPayOrderId("${result["orderId"]}")
}
