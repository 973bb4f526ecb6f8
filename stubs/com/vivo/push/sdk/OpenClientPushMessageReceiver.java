// Stand-in for vivo push (com.vivo.push.sdk): the app's push receiver base.
// A broadcast with extra "regId" (String) reports a registration id; one with extra "message"
// (UPSNotificationMessage) a clicked notification.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("regId");
        if (regId != null) onReceiveRegId(context, regId);
        Object message = intent.getSerializableExtra("message");
        if (message instanceof UPSNotificationMessage) onNotificationMessageClicked(context, (UPSNotificationMessage) message);
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
