// Stand-in for mPaaS push (com.alipay.pushsdk.content): open/ignore reports, kept in REPORTS and logged.
package com.alipay.pushsdk.content;

import android.util.Log;

import com.alipay.pushsdk.data.MPPushMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AliPushRcvServiceReporter {

    /** "open:<id>" or "ignored:<id>", in order. */
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<>());

    public static void reportPushOpen(MPPushMsg msg) {
        report("open", msg);
    }

    public static void reportPushIgnored(MPPushMsg msg) {
        report("ignored", msg);
    }

    private static void report(String what, MPPushMsg msg) {
        String entry = what + ":" + (msg == null ? null : msg.getId());
        REPORTS.add(entry);
        Log.d("MPPushReport", entry);
    }
}
