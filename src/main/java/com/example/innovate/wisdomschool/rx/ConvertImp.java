/*
 * Adapts the abstract dataConvert hook to Rx's Func1, so a subclass can map a response bean to
 * another type.
 */
package com.example.innovate.wisdomschool.rx;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import rx.functions.Func1;

/**
 * 拿到服务器响应数据(S),转换成需要的数据(N)
 */
public abstract class ConvertImp<S extends BaseResponseBean, N> implements Func1<S, N> {

    @Override
    public N call(S s) {
        return dataConvert(s);
    }

    /**
     * 转换数据
     */
    public abstract N dataConvert(S s);

}
