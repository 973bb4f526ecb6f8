// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): activity results seen by the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
