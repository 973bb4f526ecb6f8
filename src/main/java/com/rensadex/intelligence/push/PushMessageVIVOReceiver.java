/*
 * Handles vivo push callbacks. When a notification is clicked, it logs the title and skip content.
 * Only a message with skip type 3 whose params carry a "customize" entry opens MPaaSNcActivity,
 * passing that value under the extra key "vivo_push_msg_key". Every other click is logged and
 * dropped. The registration-id callback just logs the id it receives.
 */
package com.rensadex.intelligence.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.thirdparty.MPaaSNcActivity;
import com.alipay.pushsdk.util.log.LogUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

public class PushMessageVIVOReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        LogUtil.d("mVIVO:MessageReceiver", message.getTitle());
        LogUtil.d("mVIVO:MessageReceiver", message.getSkipContent());
        // Skip type 3 is the only case handled; every other value goes to the log-only else
        // branch.
        if (message.getSkipType() == 3) {
            // 在此接收透传消息内容
            Map<String, String> params = message.getParams();
            // Without the customize key there is nothing to hand to the activity, so the click
            // starts nothing.
            if (!params.containsKey("customize")) {
                // 透传内容中不包含自定义参数，直接结束
                LogUtil.d("mVIVO:MessageReceiver", "The message does not contain extra parameters. Just stop here.");
                return;
            }

            // 启动Activity，并传入自定义参数
            Intent it = new Intent(context, MPaaSNcActivity.class);
            it.putExtra("vivo_push_msg_key", params.get("customize"));
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // is not an Activity, such as the one a receiver gets. Without the flag, startActivity
            // throws.
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
        } else {
            // 其他消息不接收
            LogUtil.d("mVIVO:MessageReceiver", "Not a valid message, skip here.");
        }
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // The id is only logged here; it is not stored or passed on.
        LogUtil.d("mVIVO:MessageReceiver", "received registration id = " + s);
    }

}
