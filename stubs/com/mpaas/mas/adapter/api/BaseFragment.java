// Stand-in for mPaaS analytics (com.mpaas.mas.adapter.api): the tracked fragment base, an androidx Fragment.
package com.mpaas.mas.adapter.api;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /** The page id the tracker reports this fragment under; subclasses name their own. */
    public String getPageSpmId() {
        return getClass().getName();
    }
}
