/*
 * Shows a list of choice strings as item_popwd_group_info rows and forwards a tap on a row to the
 * listener. The list comes from the constructor and is kept by reference, so the caller owns it
 * and refreshes the view after changing it. onBindViewHolder builds a click handler that calls the
 * listener stored by setListener, so setListener has to be called before rows can be tapped.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;

import java.util.List;

/**
 * Choices of a popup list (e.g. the tracking intervals 每小时/每天/每周/每月); tapping one reports
 * its position and text.
 */
public class PopwdGroupInfoAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Caller's list, held by reference; its order is the row order.
     */
    List<String> mlist;
    private popwdOnclickListener listener;

    public PopwdGroupInfoAdapter(Context context, List<String> list) {
        this.context = context;
        this.mlist = list;
    }

    public void setListener(popwdOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popwd_group_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final String name = mlist.get(position);
        myViewHolder.tv_popwd_name.setText(name);
        // The handler captures the position and text at bind time, so a tap reports the pair from
        // the row's last bind.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnpopwdclickListener(position, name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any choices exist.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Receives the tapped row's index in mlist and its text, e.g. (1, "每天") for the second choice.
     */
    public interface popwdOnclickListener {
        void OnpopwdclickListener(int position, String name);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_popwd_name;

        public MyViewHolder(View view) {
            super(view);
            tv_popwd_name = (TextView) view.findViewById(R.id.tv_popwd_name);
        }
    }
}
