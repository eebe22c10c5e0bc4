/*
 * Generic RecyclerView adapter that inflates one given layout resource for every row. The row
 * count comes from a list supplied through setNoticeData or setContentData.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LmRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    Activity activity;
    List<T> mlist;
    int layout;
    String tag;


    /**
     * Stores the activity used for inflation, the layout to inflate and the tag handed to each
     * holder.
     */
    public LmRecyclerViewAdapter(Activity activity, int layout, String tag) {
        this.activity = activity;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Both setters replace the same field, so whichever runs last decides the rows. Neither one
     * notifies the adapter.
     */
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }
    public void setContentData(List<T> ContentData) {
        mlist = ContentData;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view,tag);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (tag.equals("home_video")){

        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view, String tag) {
            super(view);
            if (tag.equals("home_video")) {

            }
        }
    }
}
