/*
 * Stores the given org.json result in ShareData, unlike SetPayOrderInfo's fastjson object.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.intelligence.jectpack.livedata.ShareData

import org.json.JSONObject

// 设置支付结果信息
fun setPayResult(payResult: JSONObject) {
    ShareData.setPayResult(payResult)
}
