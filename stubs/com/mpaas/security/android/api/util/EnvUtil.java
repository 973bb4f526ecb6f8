// Stand-in for mPaaS security (com.mpaas.security.android.api.util): the application context.
// Set by QuinoxlessFramework.setup.
package com.mpaas.security.android.api.util;

import android.content.Context;

public final class EnvUtil {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
