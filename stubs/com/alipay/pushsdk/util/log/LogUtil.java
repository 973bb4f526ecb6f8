// Stand-in for mPaaS push (com.alipay.pushsdk.util.log): logcat logging.
package com.alipay.pushsdk.util.log;

import android.util.Log;

public final class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
