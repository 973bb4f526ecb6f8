/*
 * Reuses WXEntryActivity's intent handling but replaces onResp. A pay response becomes a JSON
 * object passed to setPayResult, and any other response is dropped before the activity finishes.
 */
package com.rensadex.intelligence.wxapi

import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.ui.mall.interfaces.setPayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.json.JSONObject

/**
 * 微信支付回调：支付结果交给 ShareData.payResult（成功时带上 sendPayConfig 保存的订单号和下单时间）
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val jsonObj = JSONObject()
            // On success the object is err 0 with data holding order_id and order_time; any other
            // errCode, a cancel included, gives err 1.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功 回传
                jsonObj.put("err", 0)
                val jsonOrderObj = JSONObject()
                // Both values come from ShareData, where sendPayConfig stored them before payment.
                jsonOrderObj.put("order_id", ShareData.mPayOrderId.value)
                jsonOrderObj.put("order_time", ShareData.mPayOrderCreateTime.value)
                jsonObj.put("data", jsonOrderObj)
            } else {
                //支付失败 回传
                jsonObj.put("err", 1)
                jsonObj.put("data", null)
            }
            setPayResult(jsonObj)
        }
        finish()
    }
}
