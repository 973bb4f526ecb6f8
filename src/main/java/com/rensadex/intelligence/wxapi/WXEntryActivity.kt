/*
 * Receives WeChat callbacks. The intent is handed to the application's mWApi in onCreate and again
 * in onNewIntent, and mWApi calls back onReq or onResp. Only SendAuth responses are used, and
 * every callback finishes the activity.
 */
package com.rensadex.intelligence.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调：授权结果的 code 交给 ShareData.mWxCode（未授权为 "-1"）
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RensadexApplication.mWApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent from now on.
        setIntent(intent)
        RensadexApplication.mWApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // Requests are not handled; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // Any result other than ERR_OK, a cancel included, posts "-1".
            ShareData.setWxCode(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else "-1")
        }
        finish()
    }
}
