/*
 * List view callbacks that replace the items on refresh or append them on load-more.
 */
package com.example.innovate.wisdomschool.mvp;

import java.util.List;

public interface IRefreshView<T> extends IAppView<T> {
  /**
   * 加载数据到View部分
   *
   * @param items 通过服务器返回的List类型的数据
   */
  void updateData(List<T> items);

  void loadMoreData(List<T> items);
}
