/*
 * Login dialog screen opened for a result. Success sets RESULT_OK before handing off to the base
 * login flow. Cancel adds nothing, so the caller gets the default canceled result.
 */
package com.jaltalor.platform.sdk.activity;

import android.app.Activity;
import android.content.Intent;

import com.jaltalor.platform.common.cache.LoginAccount;
import com.jaltalor.platform.user.UserInfo;
import com.jaltalor.platform.ui.activity.DialogLoginActivity;

public final class LoginActivity extends DialogLoginActivity {

    public static void startActivityForResult(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    @Override
    public void callLoginSuccess(LoginAccount loginAccount, UserInfo userInfo) {
        // Set first, since a result only reaches the caller if it is set before the activity
        // finishes.
        setResult(RESULT_OK);
        super.callLoginSuccess(loginAccount, userInfo);
    }

    @Override
    public void callUserCancel() {
        super.callUserCancel();
    }
}
