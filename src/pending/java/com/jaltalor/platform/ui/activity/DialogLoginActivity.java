/*
 * Login screen shown as a transparent, full-window activity that hosts a LoginFragment in
 * layout_login_content. It finishes after a toast on login success, on a tap on the close icon or
 * the empty area, and on back, each time with no exit animation. onResume and onPause mark the
 * start and end of the LOGIN_PAGE_DIALOG page for PageTracker.
 */
package com.jaltalor.platform.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import b.j.a.C;
import b.j.a.g_2;
import b.j.a.j;

import com.jaltalor.platform.R;
import com.jaltalor.platform.common.cache.LoginAccount;
import com.jaltalor.platform.common.utils.StatusBarUtils;
import com.jaltalor.platform.track.PageId;
import com.jaltalor.platform.track.PageTracker;
import com.jaltalor.platform.user.UserInfo;
import com.jaltalor.platform.util.ToastUtils;
import com.jaltalor.platform.ui.fragment.login.LoginCallback;
import com.jaltalor.platform.ui.fragment.login.LoginFragment;
import com.jaltalor.platform.ui.fragment.login.LoginView;

public class DialogLoginActivity extends j implements LoginView, LoginCallback {

    private g_2 lastFragment;

    @Override
    public void callLoginSuccess(LoginAccount account, UserInfo data) {
        ToastUtils.showToast("登录成功！");
        finish();
    }

    public void callUserCancel() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations right after super.finish() suppresses the exit transition
        // on every path that closes this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // callUserCancel requests finish first; the superclass back handling still runs
        // afterwards.
        callUserCancel();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jaltalor_activity_login_dialog);
        StatusBarUtils.setFullScreen(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A transparent background and MATCH_PARENT in both directions make the window cover the
        // whole screen with no visible backdrop of its own.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        replaceFragment(new LoginFragment(), false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUserCancel();
            }
        };
        findViewById(R.id.iv_close_mao).setOnClickListener(clickListener);
        findViewById(R.id.view_empty_content).setOnClickListener(clickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(PageId.LOGIN_PAGE_DIALOG);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(PageId.LOGIN_PAGE_DIALOG);
    }

    @Override
    public void replaceFragment(g_2 fragment, boolean addToBackTask) {
        C transaction = getSupportFragmentManager().a();
        // Only one fragment is tracked at a time: any previous lastFragment goes to d on the same
        // transaction as the new fragment goes to b. The field is cleared here and reassigned to
        // the new fragment at the end.
        if (lastFragment != null) {
            transaction.d(lastFragment);
            lastFragment = null;
        }
        transaction.b(R.id.layout_login_content, fragment);
        transaction.a();
        lastFragment = fragment;
    }
}
