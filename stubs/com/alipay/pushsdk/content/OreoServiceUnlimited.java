// Stand-in for mPaaS push (com.alipay.pushsdk.content): starts a service of this app for an intent.
// The intent is made explicit when the app declares a service for it.
package com.alipay.pushsdk.content;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public final class OreoServiceUnlimited {

    public static void startService(Context context, Intent intent) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            Log.w("OreoServiceUnlimited", "no service for " + intent);
            return;
        }
        intent.setComponent(new ComponentName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name));
        context.startService(intent);
    }
}
