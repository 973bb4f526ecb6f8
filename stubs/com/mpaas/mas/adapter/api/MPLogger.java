// Stand-in for mPaaS analytics (com.mpaas.mas.adapter.api): event logging.
// Events are kept in memory (EVENTS, readable by tests) and logged; uploadAll() marks them uploaded.
package com.mpaas.mas.adapter.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MPLogger {

    private static final String TAG = "MPLogger";

    /** One recorded event (user logins are recorded with logId "login"). */
    public static final class Event {
        public final String logId;
        public final String bizType;
        public final Map<String, String> params;
        public final String userId;
        public boolean uploaded;

        Event(String logId, String bizType, Map<String, String> params, String userId) {
            this.logId = logId;
            this.bizType = bizType;
            this.params = params;
            this.userId = userId;
        }
    }

    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static String userId;
    private static boolean autoLog;

    public static void enableAutoLog() {
        autoLog = true;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void reportUserLogin(String id) {
        record("login", null, new HashMap<>(), id);
    }

    public static void event(String logId, String bizType, Map<String, String> params) {
        record(logId, bizType, params == null ? new HashMap<>() : new HashMap<>(params), userId);
    }

    private static void record(String logId, String bizType, Map<String, String> params, String user) {
        EVENTS.add(new Event(logId, bizType, params, user));
        Log.d(TAG, "event " + logId + " " + bizType + " " + params + " user=" + user);
    }

    /**
     * Only flags the kept events, unlike mPaaS, which sends the logs to its server.
     */
    public static void uploadAll() {
        synchronized (EVENTS) {
            for (Event e : EVENTS) e.uploaded = true;
        }
    }
}
