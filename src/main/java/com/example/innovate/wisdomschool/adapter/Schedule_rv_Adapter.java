/*
 * Shows StudentListBean entries as item_headmaster rows with name and duty and reports row taps.
 * The list comes from the constructor and can be swapped by setData; both keep it by reference.
 * Each bind creates a click handler that calls the listener registered through
 * setOnItemNameClickListener, so that listener has to be set before rows can be tapped.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.StudentListBean;

import java.util.List;

/**
 * Head teachers (班主任) at the top of the class address book: name and duty; tapping a row
 * reports its position and bean.
 */
public class Schedule_rv_Adapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Caller's list, held by reference; it may be null, which counts as empty.
     */
    List<StudentListBean> mlist;
    /**
     * Set only through setOnItemNameClickListener; onClick calls it directly.
     */
    private OnItemNameClickListener listener;

    public Schedule_rv_Adapter(List<StudentListBean> list, Activity activity) {
        this.mlist = list;
        this.activity = activity;
    }

    /**
     * Keeps the list by reference and does not notify; the caller refreshes the view.
     */
    public void setData(List<StudentListBean> list) {
        this.mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_headmaster, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final StudentListBean bean = mlist.get(position);
        String name = bean.getName();
        String duty = bean.getDuty();
        // A null name or duty becomes an empty string, so a recycled row is always overwritten and
        // never shows another teacher's text.
        myViewHolder.tv_headmaster_name.setText(name == null ? "" : name);
        myViewHolder.tv_headmaster_duty.setText(duty == null ? "" : duty);
        // The handler captures the position and bean at bind time, so a tap reports the pair from
        // the row's most recent bind.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemNameClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    public void setOnItemNameClickListener(OnItemNameClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's index and the bean bound to that row.
     */
    public interface OnItemNameClickListener {
        void onItemNameClick(int position, StudentListBean studentListBean);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_headmaster_name;
        private final TextView tv_headmaster_duty;

        /**
         * Text views are looked up once per inflated row and reused on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_headmaster_name = (TextView) view.findViewById(R.id.tv_headmaster_name);
            tv_headmaster_duty = (TextView) view.findViewById(R.id.tv_headmaster_duty);
        }
    }
}
