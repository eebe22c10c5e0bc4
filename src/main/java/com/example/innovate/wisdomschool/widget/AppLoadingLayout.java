package com.example.innovate.wisdomschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>
 * 加载中的界面 <br/>
 * 【图片】:使用自定义View: LoadingImageView<br/>
 * 【加载文案】：TextView
 * <p/>
 */
public class AppLoadingLayout extends LinearLayout {
    /** 加载的图标 */
    private LoadingImageView mIvLoading = null;

    /** 加载的文案描述 */
    private TextView mTvLoadingDes = null;

    public AppLoadingLayout(Context context) {
        this(context, null);
    }

    public AppLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: the first child must be a LoadingImageView and the second a
        // TextView, or these casts throw ClassCastException.
        mIvLoading = (LoadingImageView) getChildAt(0);
        mTvLoadingDes = (TextView) getChildAt(1);
        // getChildAt returns null when the layout has fewer than two children; failing here
        // reports a bad layout at inflation rather than at the first startLoading call.
        if (mIvLoading == null || mTvLoadingDes == null) {
            // should never happen !
            throw new NullPointerException("no children ! check pls");
        }
    }

    /** 开始加载 */
    public void startLoading() {
        mIvLoading.startSelf();
    }

    /** 停止加载 */
    public void stopLoading() {
        mIvLoading.stopSelf();
    }

    /** 设置加载的描述文本 */
    public void setLoadingTvDes(String loadingDes) {
        mTvLoadingDes.setText(loadingDes);
    }

    /** 设置是否在VISIBLE时自动开启加载动画 */
    public void setAutoLoading(boolean autoLoading) {
        mIvLoading.setAutoStart(autoLoading);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the animation stops; the children are kept, since the layout may be attached
        // again and loading started anew.
        mIvLoading.stopSelf();// 取消加载
    }
}
