package com.example.innovate.wisdomschool.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every page: inflates layoutId() into mRootView, then runs initViews, init, initData and
 * registerEvents in that order each time the view is created.
 */
public abstract class BaseFragment extends Fragment {

    private static final long FAST_CLICK_DELAY = 500;

    protected View mRootView = null;
    private long mLastClickTime = -FAST_CLICK_DELAY;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(layoutId(), container, false);
        initViews();
        init();
        initData();
        registerEvents();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    protected abstract int layoutId();

    protected abstract void initViews();

    protected abstract void init();

    protected abstract void initData();

    protected abstract void registerEvents();

    protected abstract void destroy();

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(@IdRes int id) {
        return (V) mRootView.findViewById(id);
    }

    /**
     * @return true when the click may be handled, false when it follows the last one too closely
     */
    protected boolean fastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < FAST_CLICK_DELAY) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }
}
