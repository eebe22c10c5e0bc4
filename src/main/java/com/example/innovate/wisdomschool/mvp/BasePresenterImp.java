/*
 * Base presenter that holds its view and model, forwards results and errors to the view, and
 * collects subscriptions so they can be cancelled. Each delivery first checks that the view is
 * attached and the subscriber is still subscribed, so responses arriving after detachView or
 * unsubscription are dropped. destroy cancels all collected subscriptions and detaches the view.
 */
package com.example.innovate.wisdomschool.mvp;

import android.text.TextUtils;

import com.example.innovate.wisdomschool.exception.ApiException;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenterImp<M extends IAppModel, V extends IAppView> implements
    IAppPresenter<V> {

  /** 对界面的通信引用 */
  protected V mView = null;
  /** Model层的数据引用 */
  protected M mModel = null;

  protected boolean mIsFirstLoad = true;
  private boolean mAttached;
  /**
   * CompositeSubscription,它时一个容器，它持有了所有订阅事件Subscription的引用，可以用来cancel订阅事件
   */
  private CompositeSubscription mComSubsContainer = new CompositeSubscription();

  /**
   * The view is attached before createModel runs, so a subclass may use mView while building its
   * model.
   */
  public BasePresenterImp(V view) {
    attachView(view);
    this.mModel = createModel();
  }

  protected <T> void doSuccessWork(Subscriber<T> subscriber, T data) {
    if(doIfCan(subscriber)) {
      mView.cancelLoading();
      mView.data2View(data);
    }
  }

  protected void doFailedWork(Subscriber subscriber, ApiException e) {
    if(doIfCan(subscriber)) {
      mView.cancelLoading();
      handleError(e);
    }
  }

  protected boolean doIfCan(Subscriber s) {
    return canExecute() && !s.isUnsubscribed();
  }

  protected boolean canExecute() {
    return mAttached && mView != null;
  }

  protected abstract M createModel();

  <T> boolean checkHasData(List<T> items, String actionTag) {
    if(mIsFirstLoad || TextUtils.equals(actionTag, BaseRefreshPresenter.REFRESH_TAG)) {
      mIsFirstLoad = false;
      return items == null || items.size() == 0;
    }
    return false;
  }

  @Override public void attachView(V view) {
    this.mView = view;
    this.mAttached = true;
  }

  @Override public void detachView() {
    this.mView = null;
    this.mAttached = false;
  }

  protected void handleError(ApiException e) {
    // Network, token-check and no-data errors map to their dedicated view callbacks; every other
    // type shows the exception message.
    switch(e.getErrorType()) {
      case ApiException.NET_EXCEPTION:
        mView.networkException();
        break;
      case ApiException.TAKEN_CHECK_FAILED:
        mView.checkTokenFailed();
        break;
      case ApiException.SERVER_NO_DATA:
        mView.noData2Show();
        break;
      default:
        mView.onFailed(e.getMessage());
    }
  }

  protected void collectSubscription(Subscription subscription) {
    mComSubsContainer.add(subscription);
  }

  private void unSubscribeAll() {
    if(mComSubsContainer.hasSubscriptions()) {
      mComSubsContainer.unsubscribe();
    }
  }

  /**
   * The container is set to null, so collectSubscription must not be called after destroy.
   */
  @Override public void destroy() {
    unSubscribeAll();
    mComSubsContainer = null;
    detachView();
  }
}
