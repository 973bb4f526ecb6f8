// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): token results.
// As JSON {"code": "600000", "msg": "...", "token": "..."}; failures carry another code and no token.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
