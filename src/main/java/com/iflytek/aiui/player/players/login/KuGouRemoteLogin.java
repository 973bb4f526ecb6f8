/*
 * Passes login, verification-code and VIP-check requests straight to the shared KGMusicSDK
 * instance, and each result reaches the given KuGouRemoteHttpResp callback. The class keeps no
 * state of its own, so INSTANCE is only a way to reach these forwarding methods.
 */
package com.iflytek.aiui.player.players.login;

import android.content.Context;

import com.kugou.kgmusicsdk.KGMusicSDK;

/**
 * 登录
 */
public final class KuGouRemoteLogin {

    /**
     * Created eagerly; the private constructor stops any other instance from being made.
     */
    public static final KuGouRemoteLogin INSTANCE = new KuGouRemoteLogin();

    private KuGouRemoteLogin() {
    }

    /**
     * 是否VIP
     */
    public final void isVIP(String userid, String token, final KuGouRemoteHttpResp callback) {
        KGMusicSDK.sharedInstance().isVIP(userid, token, callback);
    }

    /**
     * 通过手机号登录
     */
    public final void loginWithMobile(Context context, String phone, String smsCode, boolean auto, final KuGouRemoteHttpResp callback) {
        KGMusicSDK.sharedInstance().loginWithMobile(phone, smsCode, auto, callback);
    }

    /**
     * 通过手机号登录并获得账号列表
     */
    public final void loginWithMobileSupportMulti(String phone, String smsCode, String userID, final KuGouRemoteHttpResp callback) {
        // Besides the phone number and SMS code, the userID argument also goes to the SDK.
        KGMusicSDK.sharedInstance().loginWithMobileSupportMulti(phone, smsCode, userID, callback);
    }

    /**
     * 通过Token登录
     */
    public final void loginWithToken(String userId, String token, final KuGouRemoteHttpResp callback) {
        KGMusicSDK.sharedInstance().loginWithToken(userId, token, callback);
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode(String phoneNum, final KuGouRemoteHttpResp callback) {
        // Each mobile login method needs an smsCode, and this call is the only one here that asks
        // for a code.
        KGMusicSDK.sharedInstance().requestVerifyCode(phoneNum, callback);
    }
}
