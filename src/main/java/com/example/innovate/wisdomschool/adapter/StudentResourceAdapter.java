package com.example.innovate.wisdomschool.adapter;

import android.content.Context;

import com.example.innovate.wisdomschool.adapter.base.RowsAdapter;

/**
 * Rows of the student's teaching resources list.
 */
public class StudentResourceAdapter<T> extends RowsAdapter<T> {

    /**
     * Layout and tag go straight to RowsAdapter, which inflates that layout once per list entry.
     */
    public StudentResourceAdapter(Context context, int layout, String tag) {
        super(context, layout, tag);
    }
}
