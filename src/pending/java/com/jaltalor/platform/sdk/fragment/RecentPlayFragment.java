/*
 * Recent-play history list shown either as a full page, with swipe handling and its title bar, or
 * embedded with the title hidden. The choice comes from a creation flag stored in the fragment
 * arguments.
 */
package com.jaltalor.platform.sdk.fragment;

import android.os.Bundle;
import android.view.View;

import com.jaltalor.platform.binding.RecentPlayBinding;
import com.jaltalor.platform.ui.fragment.history.SimpleFragmentB;

/**
 * desc:最近播放
 */

public final class RecentPlayFragment extends SimpleFragmentB {

    private boolean isFullPage;

    public static RecentPlayFragment getInstance(boolean isFullPage) {
        RecentPlayFragment recentPlayFragment = new RecentPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFullPage", isFullPage);
        recentPlayFragment.setArguments(bundle);
        return recentPlayFragment;
    }

    @Override
    protected View attachSwipe(View view) {
        // Missing arguments mean embedded; the cached flag then decides initTitleView, which sees
        // false if it runs before this method.
        isFullPage = getArguments() != null && getArguments().getBoolean("isFullPage");
        if (isFullPage) {
            return super.attachSwipe(view);
        } else {
            return view;
        }
    }

    @Override
    protected void initTitleView() {
        if (isFullPage) {
            super.initTitleView();
        } else {
            ((RecentPlayBinding) bindingView).titleView.setVisibility(View.GONE);
        }
    }
}
