/*
 * Mirrors RecyclerView's two scroll callbacks so one listener receives scroll state changes and
 * the pixel deltas dx and dy.
 */
package com.example.innovate.wisdomschool.event;

import android.support.v7.widget.RecyclerView;

/**
 * @Description: RecyclerView滚动监听
 */
public interface OnRecScrollListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
