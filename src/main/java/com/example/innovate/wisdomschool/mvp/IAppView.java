/*
 * Callbacks a presenter uses to show loading, data, no-data and error states.
 */
package com.example.innovate.wisdomschool.mvp;

public interface IAppView<T> {

    void showLoading();

    void cancelLoading();

    void onFailed(String message);

    void checkTokenFailed();

    void noData2Show();

    void data2View(T data);

    void networkException();
}
