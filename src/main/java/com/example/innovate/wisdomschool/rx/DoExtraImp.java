/*
 * Exposes Rx's Action1 through the abstract doExtra hook for per-value side effects.
 */
package com.example.innovate.wisdomschool.rx;

import rx.functions.Action1;

/**
 * 拿到数据(T)后做的额外操作
 */
public abstract class DoExtraImp<T> implements Action1<T> {

    @Override
    public void call(T t) {
        doExtra(t);
    }

    public abstract void doExtra(T t);
}
