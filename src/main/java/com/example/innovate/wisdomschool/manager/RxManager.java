/*
 * Holds static helpers that cancel RxJava subscriptions only while they are still active. The
 * constructor throws, so no instance can exist, not even through reflection.
 */
package com.example.innovate.wisdomschool.manager;

import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * rx 工具管理类
 */
public final class RxManager implements Func1<Objects,Observable>{

  private RxManager() {
    throw new RuntimeException("this class don't allow be instanced");
  }

  /**
   * 订阅尚未取消时取消订阅
   *
   * @param subscriber 要取消的订阅者
   */
  public static void unSubscribe(Subscriber subscriber) {
    if(subscribleNoCancel(subscriber)) {
      subscriber.unsubscribe();
    }
  }
  /**
   * Returns false for null or an already cancelled subscriber.
   */
  public static boolean subscribleNoCancel(Subscriber subscriber){
    if(subscriber != null && !subscriber.isUnsubscribed()) {
      return true;
    }
    return false;
  }
  @Override
  public Observable call(Objects objects) {
    return null;
  }
}
