// Stand-in for mPaaS push (com.alipay.pushsdk.util): opens a message's URL with a VIEW intent.
package com.alipay.pushsdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.pushsdk.data.MPPushMsg;

public final class PushUtil {

    public static void openUrl(Context context, MPPushMsg msg) {
        if (msg == null || TextUtils.isEmpty(msg.getUrl())) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PushUtil", "nothing opens " + msg.getUrl());
        }
    }
}
