/*
 * Purchased-albums list that runs either as a full page, with swipe handling and title bar, or
 * embedded without them, chosen by a flag passed at creation. Tapping an album opens
 * JumpProxyActivity with the album id.
 */
package com.jaltalor.platform.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltalor.platform.binding.PurchasedBinding;
import com.jaltalor.platform.common.cache.JumpParams;
import com.jaltalor.platform.http.bean.purchased.album.PurchasedAlbum;
import com.jaltalor.platform.ui.activity.JumpProxyActivity;
import com.jaltalor.platform.ui.fragment.mine.purchased.NestedFragmentB;

/**
 * desc:已购
 */

public final class PurchasedFragment extends NestedFragmentB {

    private boolean isFullPage;

    public static PurchasedFragment getInstance(boolean isFullPage) {
        PurchasedFragment purchasedFragment = new PurchasedFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle rather than only a field, so the choice is restored when
        // the system recreates the fragment.
        bundle.putBoolean("isFullPage", isFullPage);
        purchasedFragment.setArguments(bundle);
        return purchasedFragment;
    }

    @Override
    protected View attachSwipe(View view) {
        // Cached here for initTitleView, which sees false if it runs before this method; a missing
        // Bundle or key counts as embedded.
        isFullPage = getArguments() != null && getArguments().getBoolean("isFullPage");
        if (isFullPage)
            return super.attachSwipe(view);
        else
            return view;
    }

    @Override
    protected void initTitleView() {
        if (isFullPage) {
            super.initTitleView();
        } else {
            ((PurchasedBinding) bindingView).titleView.setVisibility(View.GONE);
        }
    }

    void jumpProxyActivity(JumpParams jumpParams) {
        Intent intent = new Intent(getActivity(), JumpProxyActivity.class);
        intent.putExtra("jumpProxy", jumpParams);
        getActivity().startActivity(intent);
    }

    @Override
    protected void startFragment(PurchasedAlbum purchasedAlbum) {
        // The album id goes in as text, e.g. id 42 becomes "42" in contentId.
        JumpParams jumpParams = new JumpParams(16);
        jumpParams.contentId = String.valueOf(purchasedAlbum.getId());
        jumpProxyActivity(jumpParams);
    }
}
