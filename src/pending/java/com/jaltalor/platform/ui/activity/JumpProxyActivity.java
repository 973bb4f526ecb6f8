/*
 * Hosts one root fragment chosen from the intent, then manages a stack of fragments opened on top
 * of it. onCreate builds the root from the JumpParams parcel under "jumpProxy", or otherwise by
 * class name from the "fragmentClass" extra, and finishes if neither yields a fragment. The nested
 * FragmentStackHelper mirrors the fragments in fragmentStack: startFragment pushes a new one over
 * the current top, and onBackPressed lets the top consume back or pops one level. The status bar
 * theme is re-rendered from whichever fragment becomes the top, and tempData gives the activity a
 * key-value store.
 */
package com.jaltalor.platform.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import b.j.a.C;
import b.j.a.g_2;

import com.jaltalor.reflect.FragmentClassLoader;
import com.jaltalor.platform.R;
import com.jaltalor.platform.common.cache.JumpParams;
import com.jaltalor.platform.common.utils.StatusBarCompat;
import com.jaltalor.platform.common.utils.StatusBarUtils;
import com.jaltalor.platform.util.BackHandler;
import com.jaltalor.platform.util.DebugLog;
import com.jaltalor.platform.util.router.ProxyFragmentFactory;
import com.jaltalor.platform.sdk.JaltalorActivity;
import com.jaltalor.platform.sdk.JaltalorActivityHelper;
import com.jaltalor.platform.ui.fragment.EntryFragment;
import com.jaltalor.platform.ui.fragment.page.PageListFragment;
import com.jaltalor.platform.ui.fragment.page.PageFragment;
import com.jaltalor.platform.ui.fragment.page.PageHomeFragment;
import com.jaltalor.platform.ui.fragment.page.sub.SubPageFragment;
import com.jaltalor.platform.ui.fragment.page.sub.SubPageListFragment;
import com.jaltalor.platform.ui.fragment.content.ContentFragment;
import com.jaltalor.platform.ui.fragment.detail.DetailParamFragment;
import com.jaltalor.platform.ui.fragment.detail.DetailInfoFragment;
import com.jaltalor.platform.ui.fragment.detail.DetailFragment;
import com.jaltalor.platform.ui.fragment.detail.DetailListFragment;
import com.jaltalor.platform.ui.fragment.detail.DetailGridFragment;
import com.jaltalor.platform.ui.fragment.detail.DetailHomeFragment;
import com.jaltalor.platform.ui.fragment.extra.ExtraFragment;
import com.jaltalor.platform.ui.fragment.result.ResultFragment;
import com.jaltalor.platform.ui.fragment.misc.MiscFragment;
import com.jaltalor.platform.ui.base.swipe.SwipeBackActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Activity跳转代理，承载一个Fragment并管理其后打开的子Fragment栈
 */
public class JumpProxyActivity extends SwipeBackActivity implements JaltalorActivity {

    private JaltalorActivityHelper helper;

    /**
     * Maps jumpParams.type to a fragment. A null argument, type 14, or any type outside 1 to 24
     * falls through to null, which makes onCreate try the fragmentClass extra instead; for
     * example, type 14 yields null and the root then comes from FragmentClassLoader.
     */
    private g_2 parseJumpFragment2(JumpParams jumpParams) {
        if (jumpParams == null) return null;
        DebugLog.log("parseJumpFragment() type =", jumpParams.type);
        switch (jumpParams.type) {
            case 1:
                return ProxyFragmentFactory.getInstance().createFragment(this, jumpParams.getId(), jumpParams.subId);
            case 2:
                return PageFragment.newInstance(jumpParams.getId(), jumpParams.getTitle());
            case 3:
                return new PageHomeFragment();
            case 4:
                return new SubPageFragment();
            case 5:
                return new DetailHomeFragment();
            case 6:
                return DetailFragment.newInstance(jumpParams.getId(), jumpParams.subId, jumpParams.getTitle());
            case 7:
                return ProxyFragmentFactory.getInstance().createFragment(this, jumpParams.getId(), jumpParams.getTitle(), false);
            case 8:
                return DetailListFragment.newInstance(jumpParams.getId(), jumpParams.getTitle(), false);
            case 9:
                return DetailGridFragment.newInstance(jumpParams.getId(), jumpParams.getTitle(), false);
            case 10:
                return DetailInfoFragment.newInstance(jumpParams.getId(), jumpParams.getTitle());
            case 11:
                return DetailFragment.newInstance(jumpParams.getId(), jumpParams.getTitle());
            case 12:
                return DetailParamFragment.newInstance(jumpParams.param);
            case 13:
                return ResultFragment.newInstance(jumpParams.param, jumpParams.subId, jumpParams.extraId);
            case 15:
                return ContentFragment.newInstance(jumpParams.param);
            case 16:
                return ProxyFragmentFactory.getInstance().createFragment(this, jumpParams.extraId, jumpParams.subId, jumpParams.flag);
            case 17:
                return PageListFragment.newInstance(jumpParams.getId(), jumpParams.getTitle());
            case 18:
                return ProxyFragmentFactory.getInstance().createFragment(this, jumpParams.getId(), jumpParams.subId, jumpParams.flag);
            case 19:
                return SubPageListFragment.newInstance(jumpParams.getId(), jumpParams.getTitle());
            case 20:
                return ExtraFragment.newInstance(jumpParams.getId());
            case 21:
                return ProxyFragmentFactory.getInstance().createPageFragment(this, jumpParams.getId(), jumpParams.getTitle());
            case 22:
                return ProxyFragmentFactory.getInstance().createFragment(this, jumpParams.getId(), "100009",
                        jumpParams.getId(), jumpParams.subId);
            case 23:
                return new MiscFragment();
            case 24:
                return EntryFragment.newInstance(jumpParams.getId(), jumpParams.getTitle());
        }
        return null;
    }

    /**
     * Only the type is passed to JumpParams; cases 3, 4, 5 and 23 in parseJumpFragment2 read
     * nothing else from it. The "jumpProxy" key must match the one onCreate reads back.
     */
    public static void startJumpProxy(Context context, int type) {
        JumpParams jumpParams = new JumpParams(type);
        Intent intent = new Intent(context, JumpProxyActivity.class);
        intent.putExtra("jumpProxy", jumpParams);
        context.startActivity(intent);
    }

    /**
     * Fragments implementing StatusFontIcon choose the theme through isDarkTheme; all others are
     * rendered with true.
     */
    private void setStatusBarTheme(g_2 fragment) {
        StatusBarCompat.renderStatusBarTheme(this, fragment instanceof StatusBarCompat.StatusFontIcon
                ? ((StatusBarCompat.StatusFontIcon) fragment).isDarkTheme() : true);
    }

    @Override
    public JaltalorActivityHelper getJaltalorActivityHelper() {
        return helper;
    }

    @Override
    public void onBackPressed() {
        if (!helper.onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jaltalor_activity_jump_proxy);
        StatusBarUtils.setFullScreen(this);
        // The helper is created before any early return, so onBackPressed and onDestroy, which
        // both call it, do not meet a null helper even when the activity finishes at once.
        helper = new FragmentStackHelper(this);
        JumpParams jumpParams = getIntent().getParcelableExtra("jumpProxy");
        g_2 fragment = parseJumpFragment2(jumpParams);
        if (fragment == null) {
            // The fallback fragment receives all intent extras as its arguments, since it has no
            // JumpParams to be built from.
            fragment = (g_2) FragmentClassLoader.newInstance(getIntent().getStringExtra("fragmentClass"));
            if (fragment != null) {
                fragment.setArguments(getIntent().getExtras());
            }
        }
        if (fragment == null) {
            finish();
            return;
        }
        Bundle args = fragment.getArguments();
        // Existing arguments are kept and only the isJumpProxyActivity flag is added; a fragment
        // with no arguments gets a fresh Bundle.
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean("isJumpProxyActivity", true);
        fragment.setArguments(args);
        C transaction = getSupportFragmentManager().a();
        transaction.b(R.id.layout_jump_proxy_root, fragment);
        transaction.b();
        // The root is pushed onto fragmentStack directly rather than through startFragment, so it
        // stays the bottom element, which onBackPressed never pops.
        helper.addFragmentToStack(fragment);
        setStatusBarTheme(fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.destroyAll();
    }

    /**
     * Back, swipe and stack handling for the activity; fragmentStack holds the root at index 0 and
     * each fragment from startFragment above it, in the order they were opened.
     */
    static class FragmentStackHelper implements JaltalorActivityHelper {
        private final JumpProxyActivity activity;
        /**
         * tempData is a plain HashMap, so null keys and values are accepted, and a put with an
         * existing key replaces the old value.
         */
        private Map<String, Object> tempData;
        private Stack<g_2> fragmentStack = new Stack<>();

        public FragmentStackHelper(JumpProxyActivity activity) {
            this.activity = activity;
            tempData = new HashMap<>();
        }

        @Override
        public boolean showPageBackKey() {
            return false;
        }

        @Override
        public boolean isChildPageFullScreen() {
            return true;
        }

        @Override
        public void setChildPageFullScreen(boolean isFullScreen) {

        }

        @Override
        public void setShowPageBackKey(boolean isShow) {

        }

        @Override
        public boolean onBackPressed() {
            int backStackEntryCount = activity.getSupportFragmentManager().b();
            DebugLog.log("JaltalorActivityHelper onBackPressed() backStackEntryCount = ",
                    backStackEntryCount, fragmentStack.size());
            // fragmentStack must be exactly one larger than backStackEntryCount before any
            // popping. For example, a stack of 3 with a count of 2 goes on, while a stack of 3
            // with a count of 1 finishes the activity.
            if (fragmentStack.size() != backStackEntryCount + 1) {
                activity.finish();//退出当前Activity即可
                return true;
            }
            if (fragmentStack.isEmpty()) {
                activity.finish();//退出当前Activity即可
                return true;
            } else if (fragmentStack.peek() instanceof BackHandler && ((BackHandler) fragmentStack.peek()).handleBackPressed()) {
                return true;//栈顶Fragment自行消费返回按键事件
            } else if (backStackEntryCount > 0) {
                activity.getSupportFragmentManager().e();
                fragmentStack.pop();//弹出当前显示Fragment
                activity.setStatusBarTheme(fragmentStack.peek());
            } else {
                activity.finish();//退出当前Activity即可
                return true;
            }
            return true;//返回按键事件已消费完成
        }

        @Override
        public void showLastFragment() {
            // Looks at the fragment just below the top, the one startFragment passed to c when the
            // top was opened, and passes it to e only if it reports isHidden. With one fragment or
            // none, nothing happens.
            if (this.fragmentStack.size() > 1) {
                g_2 fragment = fragmentStack.get(fragmentStack.size() - 2);
                DebugLog.log("SwipeTAG", "showLastFragment() isHidden = " + fragment.isHidden());
                if (fragment.isHidden()) {
                    C transaction = activity.getSupportFragmentManager().a();
                    transaction.e(fragment);
                    transaction.b();
                }
            }
        }

        @Override
        public void destroyAll() {

        }

        @Override
        @Deprecated
        public g_2 getFragment() {
            return null;
        }

        @Override
        public void startFragment(g_2 fragment) {
            // Needs the root from onCreate to be on the stack first; with an empty stack the call
            // is ignored, because the current top is required for c below.
            if (this.fragmentStack.isEmpty())
                return;
            int inAnim = R.anim.jaltalor_slide_in_from_right;
            int outAnim = R.anim.jaltalor_slide_out_to_right;
            C transaction = activity.getSupportFragmentManager().a();
            transaction.a(inAnim, R.anim.jaltalor_open_fragment_cache, 0, outAnim);
            transaction.a(R.id.layout_jump_proxy_root, fragment);
            transaction.a(4097);
            // Push栈设置TAG
            transaction.a("jaltalorMusic");
            transaction.c(this.fragmentStack.peek());//隐藏当前栈顶Fragment
            transaction.b();
            this.fragmentStack.add(fragment);
            activity.setStatusBarTheme(fragment);
        }

        @Override
        public void addFragmentToStack(g_2 fragment) {
            this.fragmentStack.add(fragment);
        }

        @Override
        public void putTempData(String key, Object data) {
            this.tempData.put(key, data);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T getTempData(String key) {
            // The cast to T is unchecked: a missing key returns null, and a stored value of a
            // different type fails with ClassCastException only where the caller uses it as T.
            return (T) tempData.get(key);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T removeTempData(String key) {
            // Works like getTempData but also removes the entry, so a second call with the same
            // key returns null.
            return (T) tempData.remove(key);
        }
    }
}
