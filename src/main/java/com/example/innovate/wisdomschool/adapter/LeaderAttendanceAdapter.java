/*
 * Reuses RowsAdapter unchanged for the leader's attendance list; nothing is overridden.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;

import com.example.innovate.wisdomschool.adapter.base.RowsAdapter;

/**
 * Rows of the leader's attendance list.
 */
public class LeaderAttendanceAdapter<T> extends RowsAdapter<T> {

    /**
     * Layout and tag go straight to RowsAdapter, which inflates that layout once per list entry.
     */
    public LeaderAttendanceAdapter(Context context, int layout, String tag) {
        super(context, layout, tag);
    }
}
