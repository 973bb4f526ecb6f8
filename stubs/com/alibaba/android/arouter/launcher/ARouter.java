// Stand-in for ARouter (com.alibaba.android.arouter.launcher): init(Application) only.
// The app routes with plain intents, so there is no route table to build.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.util.Log;

public final class ARouter {

    private static Application application;

    public static void init(Application app) {
        application = app;
        Log.i("ARouter", "init " + app.getPackageName());
    }
}
