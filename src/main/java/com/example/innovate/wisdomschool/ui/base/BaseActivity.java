package com.example.innovate.wisdomschool.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.helper.AppHelper;
import com.example.innovate.wisdomschool.ui.dialog.LoadingDialog;

/**
 * Base of every screen: sets the content from layoutId(), then runs initViews, init, initData and
 * registerEvents in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Clicks closer together than this are dropped by fastClick(). */
    private static final long FAST_CLICK_DELAY = 500;

    protected View mRootView = null;
    /** When true, the status bar is coloured with the app's dark primary colour after creation. */
    protected boolean mStatusColorfulByCode = true;
    private long mLastClickTime = -FAST_CLICK_DELAY;
    private LoadingDialog<String> mBaseLoadingDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = getLayoutInflater().inflate(layoutId(), null);
        setContentView(mRootView);
        initViews();
        init();
        initData();
        registerEvents();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mStatusColorfulByCode) {
            getWindow().setStatusBarColor(AppHelper.colorFromRes(this, R.color.colorPrimaryDark));
        }
    }

    protected abstract int layoutId();

    protected abstract void initViews();

    protected abstract void init();

    protected abstract void initData();

    protected abstract void registerEvents();

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(@IdRes int id) {
        return (V) findViewById(id);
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

    protected void showLoadingDialog() {
        if (mBaseLoadingDialog == null) {
            mBaseLoadingDialog = new LoadingDialog<>();
        }
        if (!mBaseLoadingDialog.isAdded() && !isFinishing()) {
            mBaseLoadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    protected void dismissLoadingDialog() {
        if (mBaseLoadingDialog != null && mBaseLoadingDialog.isAdded()) {
            mBaseLoadingDialog.dismissAllowingStateLoss();
        }
    }
}
