/*
 * Shows three status views over content (network error with a retry button, a no-data message and
 * an animated loading image), each inflated from one of three ViewStub children on its first show
 * call and only made visible again on later calls. Show calls never hide the other states; callers
 * hide them with the make…Gone methods or hide the whole layout with showNormal. The loading
 * animation is the AnimationDrawable background of the loading image. It is started and stopped
 * together with its view.
 */
package com.example.innovate.wisdomschool.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;

/**
 * <p>
 * 有些Activity内容的显示有三种状态：<br/>
 * 1、加载等待 2、没有数据  3、断网提醒
 * 这个 自定义布局 就是用来上述三种状态。
 * <p/>
 * 1、加载时，根布局显示，子View中的iv_loading显示，实现加载的动画<br/>
 * 2、异常时，根布局显示，除了iv_loading显示之外的其它View显示<br/>
 * 3、正常时，根布局隐藏<br/>
 */
public class DataStatusLayout extends FrameLayout {
    /** 网络异常的根布局 */
    private ViewGroup mNetParent = null;

    /** 加载时的根布局 */
    private ViewGroup mLoadingParent = null;

    /** 各个状态 提醒文案的布局桩 */
    private ViewStub mVsNetLayout = null, mVsNoDataLayout = null, mVsLoadingLayout = null;

    /** 用户点击重试的按钮 */
    private TextView mTvTryAgain = null;

    /** 用户无数据的文案描述 */
    private TextView mTvNoDataDes = null;

    /** 加载动画的ImageView */
    private ImageView mIvLoading = null;

    /** 用户重试按钮的点击事件 */
    private OnClickListener mTryClickListener = null;

    /** 加载时的Anim，取自mIvLoading的背景 */
    private AnimationDrawable mAnimDrawable = null;

    public DataStatusLayout(Context context) {
        this(context, null);
    }

    public DataStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children must be the three ViewStubs in this order: network, no data, loading. A missing
        // child gives null and the check below throws; another view type fails the cast.
        mVsNetLayout = (ViewStub) getChildAt(0);
        mVsNoDataLayout = (ViewStub) getChildAt(1);
        mVsLoadingLayout = (ViewStub) getChildAt(2);
        if (mVsNetLayout == null || mVsNoDataLayout == null || mVsLoadingLayout == null) {
            // should never happen !
            throw new NullPointerException("those three ViewStubs can not be null !");
        }
    }

    private void showRoot() {
        // isShown also checks ancestors and attachment, so a layout that is already VISIBLE inside
        // a hidden parent gets set VISIBLE again, with no effect.
        if (!isShown()) {
            setVisibility(View.VISIBLE);
        }
    }

    /** 显示网络异常的提醒布局 */
    public void showNetException() {
        showRoot();
        if (mNetParent == null) {
            inflateNet();
        } else {
            if (!mNetParent.isShown()) {
                mNetParent.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 显示无数据的提醒布局 */
    public void showNoData(String des) {
        showRoot();
        if (mTvNoDataDes == null) {
            inflateNoData();
        } else {
            if (!mTvNoDataDes.isShown()) {
                mTvNoDataDes.setVisibility(View.VISIBLE);
            }
        }
        // A null des keeps the current text, which on first inflation is the text from the layout
        // file.
        if (des != null) {
            mTvNoDataDes.setText(des);
        }
    }

    /** 显示加载时的布局 */
    public void showLoading() {
        showRoot();
        if (mLoadingParent == null) {
            // The first call inflates the views and starts the animation inside inflateLoading;
            // later calls re-show the views and restart the animation.
            inflateLoading();
        } else {
            startLoadingAnim();
        }
    }

    /** 显示正常的状态，添加数据后使用 */
    public void showNormal() {
        // Only the root is hidden. The inner state views keep their own visibility and appear as
        // they were on the next show call.
        stopLoadingAnim();
        if (isShown()) {
            setVisibility(View.GONE);
        }
    }

    /* 以下用于更精细化的控制显示状态 */

    public void makeNetGone() {
        if (mNetParent != null && mNetParent.isShown()) {
            mNetParent.setVisibility(View.GONE);
        }
    }

    public void makeNoDataGone() {
        if (mTvNoDataDes != null && mTvNoDataDes.isShown()) {
            mTvNoDataDes.setVisibility(View.GONE);
        }
    }

    public void makeLoadingGone() {
        // The animation is stopped first, so a later showLoading finds it not running and starts
        // it again.
        if (mLoadingParent != null && mLoadingParent.isShown()) {
            stopLoadingAnim();
            mLoadingParent.setVisibility(View.GONE);
        }
    }

    /* 获取 各个组成控件，用于控制功能 */

    public View getTvTryAgain() {
        return mTvTryAgain;
    }

    /** 加载 网络异常时的布局 */
    private void inflateNet() {
        if (mVsNetLayout != null) {
            mNetParent = (ViewGroup) mVsNetLayout.inflate();
            mTvTryAgain = (TextView) mNetParent.findViewById(R.id.net_exception_try);
            // The listener is attached only here, so a listener set after the first inflation
            // never reaches the button.
            if (mTryClickListener != null) {
                mTvTryAgain.setOnClickListener(mTryClickListener);
            }
            // ViewStub.inflate replaces the stub in this layout and may run only once, so clearing
            // the reference makes later calls skip inflation.
            mVsNetLayout = null;
        }
    }

    /** 加载 无数据状态时的布局 */
    private void inflateNoData() {
        if (mVsNoDataLayout != null) {
            // The no-data layout's root must itself be a TextView, since the inflated view is cast
            // directly.
            mTvNoDataDes = (TextView) mVsNoDataLayout.inflate();
            mVsNoDataLayout = null;
        }
    }

    /** 加载 加载时的布局 */
    private void inflateLoading() {
        if (mVsLoadingLayout != null) {
            mLoadingParent = (ViewGroup) mVsLoadingLayout.inflate();
            mVsLoadingLayout = null;

            mIvLoading = (ImageView) mLoadingParent.findViewById(R.id.loading_layout_iv);
            // The image background must be an AnimationDrawable. A null background leaves
            // mAnimDrawable null, and the start and stop steps then skip it.
            mAnimDrawable = (AnimationDrawable) mIvLoading.getBackground();
            startLoadingAnim();
        }
    }

    private void startLoadingAnim() {
        // Both views are re-shown because makeLoadingGone hides the parent; the animation starts
        // only if it is not already running.
        if (!mLoadingParent.isShown()) {
            mLoadingParent.setVisibility(View.VISIBLE);
        }
        if (!mIvLoading.isShown()) {
            mIvLoading.setVisibility(View.VISIBLE);
        }
        if (mAnimDrawable != null && !mAnimDrawable.isRunning()) {
            mAnimDrawable.start();
        }
    }

    private void stopLoadingAnim() {
        if (mAnimDrawable != null && mAnimDrawable.isRunning()) {
            mAnimDrawable.stop();
        }
    }

    public void setOnStatusClickListener(OnClickListener listener) {
        this.mTryClickListener = listener;
    }

    /*
     * 清除资源 释放内存
     */

    private void clearLoadingAnim() {
        // This is null before the loading stub is inflated and after destroy.
        if (mIvLoading != null) {
            mIvLoading.clearAnimation();// 清除已经播放的动画
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the animation is cleared: the views and stubs are kept, since the layout may be
        // attached again and shown; destroy drops them.
        clearLoadingAnim();
    }

    public void destroy() {
        // Drops the inflated views, the network and no-data stubs and the retry listener;
        // afterwards those two states are no longer inflated.
        mNetParent = null;
        mVsNetLayout = null;
        mVsNoDataLayout = null;
        mTvTryAgain = null;
        mTvNoDataDes = null;
        mTryClickListener = null;
        clearLoadingAnim();
        mAnimDrawable = null;
        mIvLoading = null;
        mLoadingParent = null;
    }
}
