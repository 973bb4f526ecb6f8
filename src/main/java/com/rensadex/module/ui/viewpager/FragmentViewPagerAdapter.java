/*
 * Feeds ViewPager2 from a mutable list of Fragment instances and returns the stored instance from
 * createFragment. Item ids are the fragments' identity hashes. This lets FragmentStateAdapter keep
 * pages whose fragment is still in the list and drop the rest after a change.
 */
package com.rensadex.module.ui.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 的页面列表，可整表替换、逐个添加或清空。
 * 页面以 Fragment 本身区分，换了列表后旧页面会被移除。
 */
public class FragmentViewPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> data = new ArrayList<>();

    public FragmentViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public FragmentViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * Returns the live list, not a copy. Edits made through it are not seen until a notify call.
     */
    public List<Fragment> getData() {
        return data;
    }

    public void setData(List<Fragment> data) {
        // The caller's list itself is kept and becomes the adapter's list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        data.add(fragment);
        notifyDataSetChanged();
    }

    public void clearFragment() {
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // getItemId and containsItem must agree. Both use identityHashCode, so two fragments that
        // look equal still get separate ids.
        return System.identityHashCode(data.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : data) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
