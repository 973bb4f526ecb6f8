/*
 * Handles the tap or dismiss action of an mPaaS push notification, then closes straight away. If
 * the intent holds an "mp_push_msg" parcelable, it passes the message on to the app's own
 * message-received service intent. It then reports the push as opened and opens the message URL,
 * or reports it as ignored, depending on the intent action.
 */
package com.rensadex.intelligence.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.alipay.pushsdk.content.AliPushRcvServiceReporter
import com.alipay.pushsdk.content.OreoServiceUnlimited
import com.alipay.pushsdk.data.MPPushMsg
import com.alipay.pushsdk.util.PushUtil
import com.google.gson.Gson
import com.rensadex.lib_base.ext.logd

class PushActionActivity : Activity() {
    companion object{
        val TAG: String = "customer.mPush.UserActionActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "UserActionActivity has been created".logd(TAG)
        val intent = intent
        val action = intent.action
        val key = "mp_push_msg"
        var msg: MPPushMsg? = null
        if (intent.getParcelableExtra<Parcelable>("mp_push_msg") != null) {
            msg = getIntent().getParcelableExtra(key)
            val packageName = packageName
            // The action is built from the running app's package name. For package
            // com.rensadex.intelligence it becomes
            // com.rensadex.intelligence.push.action.MESSAGE_RECEIVED, and setPackage limits
            // delivery to this same app.
            val customAction = packageName + ".push.action.MESSAGE_RECEIVED"
            val customIntent = Intent(customAction)
            customIntent.setPackage(packageName)

            val msgKey = msg?.id
            // A message with no id is sent with an empty key rather than no extra.
            customIntent.putExtra("push_msgkey", msgKey ?: "")

            // The whole message is sent as Gson JSON under push_msgdata, so the receiving side has
            // to parse it back.
            val msgData = if (msg == null)"" else Gson().toJson(msg)
            "msg value data : $msgData".logd(TAG)
            customIntent.putExtra("push_msgdata", msgData)
            customIntent.putExtra("push_tag_clicked",true)
            customIntent.putExtra("push_report_arrived", true)
            OreoServiceUnlimited.startService(this,customIntent)
        } else {
            "msg value is not instanceof MPPushMsg".logd(TAG)
            finish()
        }
        "msg in onCreate= $msg".logd(TAG)
        // These action checks run after the if/else, whatever its result, so msg can be null when
        // it reaches the reporter calls.
        if ("mpaas.push.action.MESSAGE_CLICKED" == action) {
            AliPushRcvServiceReporter.reportPushOpen(msg)
            PushUtil.openUrl(applicationContext, msg)
        }
        if ("mpaas.push.action.MESSAGE_IGNORED" == action) {
            AliPushRcvServiceReporter.reportPushIgnored(msg)
        }
        finish()
    }
}
