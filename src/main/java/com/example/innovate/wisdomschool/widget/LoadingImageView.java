/*
 * Plays this ImageView's AnimationDrawable background. The drawable is fetched on each attach and
 * dropped on detach, so startSelf and stopSelf do nothing while the view is detached. If
 * auto-start was set before attach and the view is VISIBLE, attaching starts the animation at
 * once.
 */
package com.example.innovate.wisdomschool.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * <p>ImageView 带动画</p>
 */
public class LoadingImageView extends ImageView {
    /** 是否在添加到窗口时自动开始动画 */
    private boolean mAutoStart = false;
    /** 加载动画的背景 */
    private AnimationDrawable mAnimDrawable = null;

    public LoadingImageView(Context context) {
        this(context, null);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background must be an AnimationDrawable or null; another drawable type fails this
        // cast.
        mAnimDrawable = (AnimationDrawable) getBackground();
        if (mAutoStart && mAnimDrawable != null) {
            if (getVisibility() == View.VISIBLE && !mAnimDrawable.isRunning()) {
                mAnimDrawable.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is stopped before the reference is cleared, since stopSelf can no longer
        // reach the drawable after that.
        stopSelf();// 停止动画
        mAnimDrawable = null;
    }

    /** 开始动画 */
    public void startSelf() {
        // Only the view's own visibility is checked, not its parents'.
        if (mAnimDrawable != null && getVisibility() == View.VISIBLE && !mAnimDrawable.isRunning()) {
            mAnimDrawable.start();
        }
    }

    /** 停止动画 */
    public void stopSelf() {
        if (mAnimDrawable != null && mAnimDrawable.isRunning()) {
            mAnimDrawable.stop();
        }
    }

    /** 设置是否自动开启动画 */
    public void setAutoStart(boolean autoStart) {
        mAutoStart = autoStart;
    }
}
