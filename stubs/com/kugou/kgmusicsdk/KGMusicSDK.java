// Stand-in for the KuGou music SDK (com.kugou.kgmusicsdk): its account calls, on a local session.
// No KuGou server: requestVerifyCode marks a phone as sent a code; a login with that phone and a
// non-empty code opens a session (user id + token, as JSON); token login checks the session; no account
// is VIP. Results go to HttpResp on the main looper (code 0 = ok).
package com.kugou.kgmusicsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class KGMusicSDK {

    public interface HttpResp {
        void onResponse(int code, String message, String data);
    }

    private static final KGMusicSDK INSTANCE = new KGMusicSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> codeSent = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();

    public static KGMusicSDK sharedInstance() {
        return INSTANCE;
    }

    private void reply(HttpResp cb, int code, String message, String data) {
        main.post(() -> cb.onResponse(code, message, data));
    }

    public synchronized void requestVerifyCode(String phone, HttpResp cb) {
        codeSent.add(phone);
        reply(cb, 0, "ok", null);
    }

    public void loginWithMobile(String phone, String smsCode, boolean auto, HttpResp cb) {
        loginWithMobileSupportMulti(phone, smsCode, "kg" + phone, cb);
    }

    public synchronized void loginWithMobileSupportMulti(String phone, String smsCode, String userId, HttpResp cb) {
        if (TextUtils.isEmpty(smsCode) || !codeSent.remove(phone)) {
            reply(cb, 1, "verify code wrong", null);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(userId, token);
        reply(cb, 0, "ok", "{\"userid\":\"" + userId + "\",\"token\":\"" + token + "\"}");
    }

    public synchronized void loginWithToken(String userId, String token, HttpResp cb) {
        boolean ok = token != null && token.equals(tokens.get(userId));
        reply(cb, ok ? 0 : 2, ok ? "ok" : "token invalid", ok ? "{\"userid\":\"" + userId + "\",\"token\":\"" + token + "\"}" : null);
    }

    public synchronized void isVIP(String userId, String token, HttpResp cb) {
        boolean ok = token != null && token.equals(tokens.get(userId));
        reply(cb, ok ? 0 : 2, ok ? "ok" : "token invalid", ok ? "{\"is_vip\":0}" : null);
    }
}
