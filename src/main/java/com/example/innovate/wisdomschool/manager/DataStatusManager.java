/*
 * Shows a loading, network-error or no-data layer over a host view, or hides it for normal
 * content. The constructor places a ViewStub in the host, and the first status change inflates it
 * into a DataStatusLayout that is reused from then on. A tap on the layer's try-again view hides
 * the network-error content and calls the retry listener. clearSelf removes the layer from the
 * host and drops all references.
 */
package com.example.innovate.wisdomschool.manager;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.helper.AppHelper;
import com.example.innovate.wisdomschool.widget.DataStatusLayout;

/**
 * 1: 用于显示页面的状态--正在加载、网络异常、无数据，并且封装了Listener的回调
 * 2：以及切换到正常状态时，提供了隐藏状态层的接口
 *
 */
public class DataStatusManager<T extends View>
    implements View.OnClickListener {
  /**
   * Any other status value still inflates the layer but changes nothing that is shown.
   */
  public static final int LOADING_STATUS = 0;
  public static final int NET_EXCEPTION_STATUS = 1;
  public static final int NO_DATA_STATUS = 2;
  public static final int NORMAL_STATUS = 3;

  /** 加载No_Data， No_Net，Loading的ViewStub */
  private ViewStub mVsDataStatus = null;
  /** 用于显示不同状态的父布局 */
  private DataStatusLayout mDataStatusLayout = null;
  /** 点击重试的接口 */
  private OnRetryWhenNetUnconnectedListener mRetryListener = null;
  /** 持有外界的root布局 */
  private T mRootLayout = null;

  private int mCurrStatus = LOADING_STATUS;

  /**
   * The root is required up front: it must be a ViewGroup, which takes the status layer's stub
   * here, and from which clearSelf later removes the status layer.
   */
  public DataStatusManager(T root) {
    if(root == null) {
      throw new NullPointerException("the RootView for Layout can not be null!");
    }
    mRootLayout = root;
    // The stub is added at full size, so once inflated the layer covers the whole root.
    mVsDataStatus = new ViewStub(root.getContext(), R.layout.i_data_status_layout);
    ((ViewGroup) root).addView(mVsDataStatus, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /**
   * The argument is a color resource id, not a color value. A status change must already have
   * inflated the layer, or mDataStatusLayout is still null.
   */
  public void setDataStatusBgColor(int bgColor) {
    setDataStatusLayoutBgColor(bgColor);
  }

  public void changeDataStatus(int status) {
    changeDataStatus(status, null, false);
  }

  public int getCurStatus(){ return mCurrStatus;}

  public void changeDataStatus(int status, @Nullable String desc) {
    changeDataStatus(status, desc, false);
  }

  public void changeDataStatus(int status, boolean needChangeBg) {
    changeDataStatus(status, null, needChangeBg);
  }

  /**
   * 切换状态层显示的内容，needChangeBackground为true时同时切换状态层的背景色
   */
  public void changeDataStatus(int status, @Nullable String desc, boolean needChangeBackground) {
    inflateDataStatus();
    // Each of the three non-normal states shows its own content and hides the other two. With
    // needChangeBackground they take the window background and the normal state a transparent one.
    // The normal state itself only calls showNormal.
    switch (status) {
      case LOADING_STATUS:  //正在加载
        //DataStatus层需要背景色
        if(needChangeBackground) {
          setDataStatusLayoutBgColor(R.color.app_window_bg);
        }
        handleLoading();
        mDataStatusLayout.makeNoDataGone();
        mDataStatusLayout.makeNetGone();
        break;

      case NET_EXCEPTION_STATUS:  //网络异常
        if(needChangeBackground) {
          setDataStatusLayoutBgColor(R.color.app_window_bg);
        }
        handleNet();
        mDataStatusLayout.makeLoadingGone();
        mDataStatusLayout.makeNoDataGone();
        break;

      case NO_DATA_STATUS:  //无数据
        if(needChangeBackground) {
          setDataStatusLayoutBgColor(R.color.app_window_bg);
        }
        handleNoData(desc);
        mDataStatusLayout.makeNetGone();
        mDataStatusLayout.makeLoadingGone();
        break;

      case NORMAL_STATUS:
        if(needChangeBackground) {
          setDataStatusLayoutBgColor(android.R.color.transparent);
        }
        mDataStatusLayout.showNormal();
        break;
    }
  }

  private void setDataStatusLayoutBgColor(int bgColor) {
    mDataStatusLayout.setBackgroundColor(AppHelper.colorFromRes(bgColor));
  }

  private void handleNet() { mDataStatusLayout.showNetException(); }

  private void handleNoData(String desc) {
    mDataStatusLayout.showNoData(desc);
  }

  private void handleLoading() { mDataStatusLayout.showLoading(); }

  /**
   * inflate DataStatus层, 并注册点击事件
   */
  private void inflateDataStatus() {
    // Nulling the stub makes inflation run only once. After destroy it also stays null, so no
    // layer is built again.
    if(mVsDataStatus != null) {
      mDataStatusLayout = (DataStatusLayout) mVsDataStatus.inflate();
      mDataStatusLayout.setOnStatusClickListener(this);
      mVsDataStatus = null;
    }
  }

  /**
   * Reacts only to the try-again view, and only when a listener is set. The network-error content
   * is hidden before the callback runs.
   */
  @Override public void onClick(View v) {
    if(v == mDataStatusLayout.getTvTryAgain()) {
      if(mRetryListener != null) {
        mDataStatusLayout.makeNetGone();
        mRetryListener.onNetRetry();
      }
    }
  }

  /**
   * 抽离自己，并且释放自己所有的资源
   */
  public void clearSelf() {
    //从外层View中移除状态层
    ViewGroup group = (ViewGroup)mRootLayout;
    group.removeView(mDataStatusLayout);
    destroy();
  }

  public void setOnRetryWhenNetUnconnectedListener(
      OnRetryWhenNetUnconnectedListener retryListener) {
    this.mRetryListener = retryListener;
  }

  public interface OnRetryWhenNetUnconnectedListener {
    void onNetRetry();
  }

  /**
   * 释放所有资源
   */
  public void destroy() {
    // Drops references only. The layer stays inside the root, which is why clearSelf removes it
    // first.
    this.mRetryListener = null;
    this.mDataStatusLayout = null;
    this.mVsDataStatus = null;
  }

}
