package com.i.jianzhao.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: onViewAppearedFirstTime runs once, the first time the fragment is
 * resumed while shown.
 */
public class BaseFragment extends Fragment {
    private boolean appeared;

    @Override
    public void onResume() {
        super.onResume();
        checkAppeared();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkAppeared();
    }

    private void checkAppeared() {
        if (!appeared && !isHidden() && isResumed()) {
            appeared = true;
            onViewAppearedFirstTime();
        }
    }

    public void onViewAppearedFirstTime() {
    }
}
