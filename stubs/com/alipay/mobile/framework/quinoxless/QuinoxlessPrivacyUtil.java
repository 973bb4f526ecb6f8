// Stand-in for mPaaS (com.alipay.mobile.framework.quinoxless): whether the user agreed to the privacy terms.
// Kept in SharedPreferences (false until set).
package com.alipay.mobile.framework.quinoxless;

import android.content.Context;

public final class QuinoxlessPrivacyUtil {

    private static final String PREFS = "mpaas_privacy";
    private static final String KEY = "user_agreed";

    public static boolean isUserAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setUserAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
