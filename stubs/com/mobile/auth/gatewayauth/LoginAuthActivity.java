// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): the one-key login page activity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
