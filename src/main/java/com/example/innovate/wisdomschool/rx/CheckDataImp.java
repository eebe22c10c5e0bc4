/*
 * Checks the common result fields of each server response and turns a failed check into an Rx
 * error. The chain then either continues with the bean itself or ends with an ApiException, which
 * AppSubscriber passes unchanged to onFailed.
 */
package com.example.innovate.wisdomschool.rx;

import android.text.TextUtils;

import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;
import com.example.innovate.wisdomschool.exception.ApiException;

import rx.Observable;
import rx.functions.Func1;

/**
 * 对BaseBean数据进行检查
 * check返回null-检查通过，返回throwable-检查不通过
 */
public class CheckDataImp<S extends BaseResponseBean> implements Func1<S, Observable<S>> {

    @Override
    public Observable<S> call(S s) {
        Throwable throwable = check(s);
        // Returning an Observable instead of throwing gives this function the shape flatMap
        // expects, so the error travels downstream as a normal onError.
        return throwable == null ? Observable.just(s) : Observable.<S>error(throwable);
    }


    private <T extends BaseResponseBean> Throwable check(T baseBean) {

        Throwable throwable = null;

        if(baseBean!=null){
            String resultCode = baseBean.getResultcode();
            String resultMsg = baseBean.getMessages();
            // A code equal to SERVER_RESULT_OK passes whatever the message is, because throwable
            // stays null in both branches. Any code other than OK or SERVER_DATA_FAIL also passes.
            if (TextUtils.equals(resultCode, AppPools.SERVER_RESULT_OK)){
                if(TextUtils.equals(resultMsg, AppPools.SERVER_MSG_SUCCESS)){
                    throwable = null;
                }
            }else if(TextUtils.equals(resultCode,AppPools.SERVER_DATA_FAIL)){
                if(TextUtils.equals(resultMsg, AppPools.SERVER_MSG_TOKEN_FAIL)){
                    //账号异常, 请重新登录
                    throwable = new ApiException(ApiException.TAKEN_CHECK_FAILED);
                }else{
                    String exceptionMsg = resultMsg;
                    // A null or empty message falls back to a fixed text, so the DATA_WRONG
                    // exception always carries something to display.
                    if(exceptionMsg==null||exceptionMsg.length()==0){
                        //数据异常
                        exceptionMsg = "数据异常";
                    }
                    throwable = new ApiException(ApiException.DATA_WRONG,exceptionMsg);
                }
            }else{
                throwable = null;
            }
        }else{
            //未知异常
            throwable = new ApiException(ApiException.DATA_WRONG,"未知异常");
        }
        return throwable;
    }
}
