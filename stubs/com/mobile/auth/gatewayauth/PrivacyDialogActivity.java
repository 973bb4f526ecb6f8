// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): the privacy-terms dialog activity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class PrivacyDialogActivity extends Activity {
}
