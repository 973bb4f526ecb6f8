// Stand-in for mPaaS analytics (com.mpaas.mas.adapter.api): page tracking, logged.
package com.mpaas.mas.adapter.api;

import android.app.Activity;
import android.util.Log;

public final class MPTracker {

    private static void page(String what, Activity activity) {
        Log.d("MPTracker", what + " " + activity.getClass().getSimpleName());
    }

    public static void onActivityCreate(Activity activity) {
        page("create", activity);
    }

    public static void onActivityResume(Activity activity) {
        page("resume", activity);
    }

    public static void onActivityPause(Activity activity) {
        page("pause", activity);
    }

    public static void onActivityDestroy(Activity activity) {
        page("destroy", activity);
    }

    public static void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
        page("focus=" + hasFocus, activity);
    }
}
