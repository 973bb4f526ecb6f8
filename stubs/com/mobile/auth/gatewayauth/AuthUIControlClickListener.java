// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): clicks on the auth page's own controls.
// code, e.g. "700002" = login button; jsonString with details.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
