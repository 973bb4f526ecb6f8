/*
 * Runs only to hand off a push payload: when the intent marks the message as clicked and the
 * payload is not empty, the JSON is parsed into the object from PromotionInfo.get() with
 * isPushLaunch set, and only then is FlashActivity opened. Otherwise the payload is just logged.
 */
package com.rensadex.intelligence.push

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.alipay.pushsdk.data.MPPushMsg
import com.google.gson.Gson
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.lib_base.ext.logd

/**
 * 接收 PushActionActivity 转交的推送消息（包名.push.action.MESSAGE_RECEIVED）：
 * 点击的消息存入 PromotionInfo，从启动页进入，MainActivity.checkPushAction 按内容跳转
 */
class PushMessageService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent?.getStringExtra("push_msgdata").orEmpty()
        "push message: $data".logd(PushActionActivity.TAG)
        if (intent?.getBooleanExtra("push_tag_clicked", false) == true && data.isNotEmpty()) {
            PromotionInfo.get().run {
                mPushMsg = Gson().fromJson(data, MPPushMsg::class.java)
                isPushLaunch = true
            }
            // A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start an
            // activity from it.
            startActivity(Intent(this, FlashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // stopSelf(startId) stops the service only if no newer start has arrived, and
        // START_NOT_STICKY keeps the system from restarting it after a kill.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
