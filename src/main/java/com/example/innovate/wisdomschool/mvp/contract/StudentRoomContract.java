/*
 * Pairs a view that receives a single StudentRoomBean with a model whose getStudentRoom takes only
 * a subscriber and returns the resulting rx Subscription.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.StudentRoomBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface StudentRoomContract {
  interface IView extends IAppView<StudentRoomBean>{

  }
  interface Imodel<T> extends IAppModel {
        Subscription getStudentRoom(AppSubscriber<T> subscriber);
  }
}
