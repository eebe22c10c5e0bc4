/*
 * Presenter contract for attaching the view, fetching tagged data and teardown.
 */
package com.example.innovate.wisdomschool.mvp;

public interface IAppPresenter<V> {
  /**
   * actionTag:刷新界面的标志
   */
  void getNetData(String actionTag);

  void attachView(V view);

  void detachView();

  void destroy();
}
