/*
 * Adds page counting and refresh/load-more routing for list screens. A refresh resets the page to
 * 1. Each response advances the page only for a full PAGE_SIZE page and sets the no-more-data
 * flag. It then shows the no-data view, replaces the list or appends to it, according to the
 * action tag.
 */
package com.example.innovate.wisdomschool.mvp;

import android.text.TextUtils;

import java.util.List;

import rx.Subscriber;

public abstract class BaseRefreshPresenter<M extends IAppModel, V extends IRefreshView>
    extends BasePresenterImp<M, V> {

  public static final String REFRESH_TAG = "refresh";
  public static final String LOAD_MORE_TAG = "load_more";


  protected final int PAGE_SIZE = 10;
  /**
   * Holds Integer.MAX_VALUE until resetCurPage receives the refresh tag and sets it to 1.
   */
  protected int mCurPage = Integer.MAX_VALUE;

  /**
   * 标志没有更多数据需要加载
   */
  private boolean mIsNoMoreData;

  public BaseRefreshPresenter(V view) {
    super(view);
  }

  @Override protected M createModel() {
    return null;
  }

  private boolean isRefresh(String actionTag) {
    return TextUtils.equals(actionTag, REFRESH_TAG);
  }

  private boolean isLoadMore(String actionTag) {
    return TextUtils.equals(actionTag, LOAD_MORE_TAG);
  }

  private <T> void pageAddIfProbably(List<T> items) {
    // For example, on page 1, ten items move to page 2, while seven items leave it at 1.
    if(items != null && items.size() >= PAGE_SIZE) {
      ++mCurPage;  //自增1
    }//不足一页时页数不加1
  }

  private <T> void checkNoMoreData(List<T> items) {
    // True for any non-null list shorter than PAGE_SIZE, empty included, such as seven items. A
    // null list counts only when the page is past 1.
    mIsNoMoreData = (items != null && items.size() < PAGE_SIZE) || (mCurPage > 1 && (items == null
        || items.size() == 0));
  }

  /**
   * 判断没有更多数据
   *
   * @return 是否有更多数据 true：没有更多数据 false：有更多数据
   */
  public boolean getNoMoreData() { return mIsNoMoreData;}

  protected void resetCurPage(String actionTag) {
    if(isRefresh(actionTag)) {
      mCurPage = 1;  //默认每一次下拉刷新都加载第一页的数据
    }
  }

  /**
   * Takes a raw List directly, then follows the same steps as doSuccessWork below.
   */
  protected void doSuccessWorkWithContact(Subscriber subscriber, List items, String actionTag) {
    //满一页时页数加1
    pageAddIfProbably(items);
    /**
     * 请求成功后做的工作，注意，这里包括3个正常操作：
     1：判断是否还有下一页的数据 2：当没有数据的时候，如果是第一次加载，或者是刷新加载，显示No_data布局
     * 其它情况不显示no_data 3 ：刷新View操作
     */

    //没有更多的要加载的数据(根据这个参数来决定是否显示 --已经到达最后一页，没有更多数据了--的Text)
    checkNoMoreData(items);
    // The page and the flag above are updated even when the view is detached; only the view calls
    // are guarded. With data present, a tag that is neither refresh nor load-more reaches no view
    // method.
    if(doIfCan(subscriber)) {
      mView.cancelLoading();
      boolean noData = checkHasData(items, actionTag);
      if(noData) {
        mView.noData2Show();
      } else if(isRefresh(actionTag)) {
        mView.updateData(items);
      } else if(isLoadMore(actionTag)) {
        mView.loadMoreData(items);
      }
    }
  }

  protected <T> void doSuccessWork(Subscriber<T> subscriber, T data, String actionTag) {
    // The data is cast without a check, so it must be a List.
    List items = (List) data;
    //满一页时页数加1
    pageAddIfProbably(items);
    /**
     * 请求成功后做的工作，注意，这里包括3个正常操作：
     1：判断是否还有下一页的数据 2：当没有数据的时候，如果是第一次加载，或者是刷新加载，显示No_data布局
     * 其它情况不显示no_data 3 ：刷新View操作
     */

    //没有更多的要加载的数据(根据这个参数来决定是否显示 --已经到达最后一页，没有更多数据了--的Text)
    checkNoMoreData(items);
    if(doIfCan(subscriber)) {
      mView.cancelLoading();
      boolean noData = checkHasData(items, actionTag);
      if(noData) {
        mView.noData2Show();
      } else if(isRefresh(actionTag)) {
        mView.updateData(items);
      } else if(isLoadMore(actionTag)) {
        mView.loadMoreData(items);
      }
    }
  }
}
