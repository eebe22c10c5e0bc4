/*
 * Single no-argument callback; implementers fetch and append further items when it fires.
 */
package com.example.innovate.wisdomschool.event;

/**
 * Explain : 加载更多回调接口
 */
public interface OnRecLoadListener {
    void onLoad();
}
