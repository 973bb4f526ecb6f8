// Stand-in for mPaaS logging (com.alipay.mobile.common.logging.api): the trace logger, writing to logcat.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

public final class LoggerFactory {

    private static final TraceLogger TRACE = new TraceLogger();

    public static TraceLogger getTraceLogger() {
        return TRACE;
    }

    public static final class TraceLogger {
        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void warn(String tag, String msg, Throwable t) {
            Log.w(tag, String.valueOf(msg), t);
        }
    }
}
