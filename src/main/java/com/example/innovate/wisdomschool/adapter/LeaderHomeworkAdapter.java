/*
 * Reuses RowsAdapter unchanged for the leader's homework list; nothing is overridden.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;

import com.example.innovate.wisdomschool.adapter.base.RowsAdapter;

/**
 * Rows of the leader's homework list.
 */
public class LeaderHomeworkAdapter<T> extends RowsAdapter<T> {

    /**
     * Layout and tag go straight to RowsAdapter, which inflates that layout once per entry.
     */
    public LeaderHomeworkAdapter(Context context, int layout, String tag) {
        super(context, layout, tag);
    }
}
