/*
 * Base RxJava subscriber that turns stream events into two callbacks: each value from onNext goes
 * straight to onSuccess, and an error is first mapped to an ApiException and then passed to
 * onFailed. An error that is already an ApiException, for example one raised by CheckDataImp,
 * passes through unchanged. Retrofit HttpException statuses are sorted into token, server and
 * generic failures, with messages read from string resources. On normal completion the subscriber
 * removes its own registration from RxManager.
 */
package com.example.innovate.wisdomschool.rx;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.helper.AppHelper;
import com.example.innovate.wisdomschool.manager.RxManager;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class AppSubscriber<T> extends Subscriber<T> {
    private boolean mCheckNet = true;

    public AppSubscriber() {
    }

    /**
     * @param checkNet     是否检查网络
     */
    public AppSubscriber(boolean checkNet) {
        mCheckNet = checkNet;
    }

    @Override
    public void onStart() {
    }

    /**
     * 直接关闭register的subscription
     */
    @Override
    public void onCompleted() {
        // Only completion unregisters here; onError goes to onFailed without calling RxManager.
        RxManager.unSubscribe(this);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(throwable2ApiException(e));
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * 把throwable转换为自定义的错误
     */
    private ApiException throwable2ApiException(Throwable throwable) {
        throwable.printStackTrace();
        ApiException apiException;

        if (throwable instanceof ApiException) {
            // Already classified by CheckDataImp (e.g. code 1 for a refused token).
            apiException = (ApiException) throwable;
        } else if (throwable instanceof HttpException) {
            HttpException httpE = (HttpException) throwable;
            // The status is turned into text so its first digit picks the family. For example, 404
            // gives "404", which starts with "4" and is neither 401 nor 400, so it ends as
            // UNKNOWN_ERROR with the generic failure message.
            String code = String.valueOf(httpE.code());

            if (code.startsWith("4")) {
                // A 401 is reported with the same TAKEN_CHECK_FAILED code that CheckDataImp uses
                // when the response body reports a token failure.
                if (httpE.code() == 401) {
                    apiException = new ApiException(
                            ApiException.TAKEN_CHECK_FAILED,
                            AppHelper.strFromRes(R.string.account_exception_login_again)
                    );
                } else {
                    if (httpE.code() == 400) {
                        apiException = new ApiException(ApiException.UNKNOWN_ERROR, AppHelper.strFromRes(R.string.user_ps_error));
                    } else {
                        apiException = new ApiException(ApiException.UNKNOWN_ERROR, AppHelper.strFromRes(R.string.error_fail));
                    }
                }
            } else if (code.startsWith("5")) {
                apiException = new ApiException(
                        ApiException.SERVER_ERROR,
                        AppHelper.strFromRes(R.string.server_un_use)
                );
            } else {
                apiException = new ApiException(ApiException.UNKNOWN_ERROR, AppHelper.strFromRes(R.string.error_fail));
            }

        } else {
            apiException = new ApiException(ApiException.UNKNOWN_ERROR, AppHelper.strFromRes(R.string.error_fail));
        }
        return apiException;
    }

    /**
     * 抽象方法，成功回掉
     */
    protected abstract void onSuccess(T data);

    /**
     * 抽象方法，失败回掉
     */
    protected abstract void onFailed(ApiException apiException);
}
