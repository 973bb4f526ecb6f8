// Stand-in for mPaaS (com.alipay.mobile.framework.quinoxless): the framework start-up.
// setup() keeps the application and the callback; init() starts the framework and runs the callback once.
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;
import android.util.Log;

import com.mpaas.security.android.api.util.EnvUtil;

public final class QuinoxlessFramework {

    private static Application application;
    private static IInitCallback callback;
    private static boolean initialized;

    public interface IInitCallback {
        void onPostInit();
    }

    public static void setup(Application app, IInitCallback initCallback) {
        application = app;
        callback = initCallback;
        EnvUtil.setContext(app);
    }

    public static synchronized void init() {
        if (initialized || application == null) return;
        initialized = true;
        Log.d("Quinoxless", "mPaaS framework init");
        if (callback != null) callback.onPostInit();
    }

    public static boolean initSuccess() {
        return initialized;
    }
}
