// Stand-in for mPaaS push (com.mpaas.mps.adapter.api): init and bind are recorded (readable by tests) and logged.
package com.mpaas.mps.adapter.api;

import android.content.Context;
import android.util.Log;

public final class MPPush {

    public static boolean initialized;
    public static String boundUserId;
    public static String boundToken;

    public static void init(Context context) {
        initialized = true;
        Log.d("MPPush", "init");
    }

    /**
     * Only stores the ids here; mPaaS binds the user on its push server.
     */
    public static void bind(Context context, String userId, String token) {
        boundUserId = userId;
        boundToken = token;
        Log.d("MPPush", "bind user " + userId + " token " + token);
    }
}
