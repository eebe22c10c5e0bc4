/*
 * Callback for a request result: onSuccessful receives the typed result, onFaild a message string.
 */
package com.example.innovate.wisdomschool.base;

/**
 * 网络请求接口回调
 */

public interface OnHttpCallBack<T> {
    void onSuccessful(T obj);
    void onFaild(String msg);
}
