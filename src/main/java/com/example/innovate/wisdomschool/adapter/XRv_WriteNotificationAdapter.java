/*
 * Lists the addressee names of a notice being written, one item_notification_addressee row each.
 * setData replaces the list and notifies in the same call, so each call redraws the list. The list
 * is held by reference, so later in-place edits still need their own refresh.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;

import java.util.List;

/**
 * Names of the chosen addressees of a new notice.
 */
public class XRv_WriteNotificationAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<String> mlist;

    public XRv_WriteNotificationAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the given names at once (the caller does not notify).
     */
    public void setData(List<String> list) {
        this.mlist = list;
        // The notify is needed here because the list may be swapped after the view is already laid
        // out.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_notification_addressee, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String name = mlist.get(position);
        // A null name is shown as empty text, so a recycled row never keeps an older name.
        myViewHolder.tv_addressee_name.setText(name == null ? "" : name);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, yields no rows.
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_addressee_name;

        /**
         * The text view is found once per inflated row and reused on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_addressee_name = (TextView) view.findViewById(R.id.tv_addressee_name);
        }
    }
}
