/*
 * Reuses RowsAdapter unchanged for the feedback details list; nothing is overridden.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;

import com.example.innovate.wisdomschool.adapter.base.RowsAdapter;

/**
 * Rows of the feedback details list (反馈意见详情).
 */
public class FeedbackDetailsAdapter<T> extends RowsAdapter<T> {

    /**
     * Layout and tag go straight to RowsAdapter, which inflates that layout once per list entry.
     */
    public FeedbackDetailsAdapter(Context context, int layout, String tag) {
        super(context, layout, tag);
    }
}
