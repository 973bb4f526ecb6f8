// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): one-key login, with no auth page drawn.
// getLoginToken() "shows" the auth page (onTokenSuccess with code "600001"); the user's tap on its
// login button, pressLoginButton() (a seam, not in the real SDK), reports "700002" to the UI click
// listener and hands a fresh token (code "600000", "token") to the TokenResultListener on the main
// looper; quitLoginPage() closes the page. The page settings and custom views are kept.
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
    private Context pageContext;

    /** The helper whose auth page is shown, or null. */
    private static PhoneNumberAuthHelper shown;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /**
     * Does nothing in this stub, and neither do the other empty methods below, while the SDK
     * removes the views or applies the setting each one names.
     */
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
        if (shown == this) shown = null;
    }

    public void quitPrivacyPage() {
        Log.d(TAG, "quit privacy page");
    }

    /**
     * The timeout is ignored, and onTokenFailed is never called in this stub, while the SDK fails
     * the request when no token comes within that many milliseconds.
     */
    public void getLoginToken(Context context, int timeout) {
        pageContext = context;
        shown = this;
        post("600001", "唤起授权页成功", null);
    }

    /** The user taps the auth page's login button; false when no page is shown. */
    public static boolean pressLoginButton() {
        PhoneNumberAuthHelper helper = shown;
        if (helper == null) return false;
        if (helper.uiClickListener != null) helper.uiClickListener.onClick("700002", helper.pageContext, null);
        helper.post("600000", "获取token成功", UUID.randomUUID().toString());
        return true;
    }

    private void post(String code, String msg, String token) {
        String ret;
        try {
            ret = new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenSuccess(ret));
    }
}
