// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): one-key login, with no auth page shown.
// getLoginToken() hands a fresh token to the TokenResultListener (onTokenSuccess, JSON with code
// "600000" and "token") on the main looper; the page settings and custom views are kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {

    private static final String TAG = "NumberAuth";

    private final TokenResultListener listener;
    private final Map<String, AuthRegisterViewConfig> authViews = new LinkedHashMap<>();
    private final Map<String, AuthRegisterViewConfig> privacyViews = new LinkedHashMap<>();
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        authViews.clear();
    }

    public void removePrivacyAuthRegisterViewConfig() {
        privacyViews.clear();
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        authViews.put(id, config);
    }

    public void addPrivacyAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        privacyViews.put(id, config);
    }

    public void setUIClickListener(AuthUIControlClickListener l) {
        uiClickListener = l;
    }

    public void setActivityResultListener(ActivityResultListener l) {
        activityResultListener = l;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** Whether one-key login can be used here: always yes. */
    public boolean checkEnvAvailable() {
        return true;
    }

    public void userControlAuthPageCancel() {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void closeAuthPageReturnBack(boolean close) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void quitLoginPage() {
        Log.d(TAG, "quit login page");
    }

    public void quitPrivacyPage() {
        Log.d(TAG, "quit privacy page");
    }

    public void getLoginToken(Context context, int timeout) {
        String ret;
        try {
            ret = new JSONObject().put("code", "600000").put("msg", "获取token成功")
                    .put("token", UUID.randomUUID().toString()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenSuccess(ret));
    }
}
