package com.example.innovate.wisdomschool.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row of the layout given to the constructor per list entry, binding nothing: the lists of
 * FeedbackDetailsAdapter, LeaderAttendanceAdapter, LeaderHomeworkAdapter and StudentResourceAdapter,
 * whose callers fill placeholder entries ("asa0".."asa7").
 */
public class RowsAdapter<T> extends RecyclerView.Adapter {
    Context context;
    int layout;
    List<T> mlist;
    String tag;

    public RowsAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Keeps the list by reference and does not notify.
     */
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
