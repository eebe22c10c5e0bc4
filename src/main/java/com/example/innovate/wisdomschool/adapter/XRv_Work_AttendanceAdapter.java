/*
 * Shows attendance sessions in RecyclerView rows with course name, start date, time and status
 * text, and reports taps on a row's course area to a listener. setContentData stores the list, and
 * onBindViewHolder fills each row and wires its click. setListener returns the adapter, so it can
 * be chained right after construction. The click handler calls the listener directly, so the
 * listener has to be set before any row can be tapped.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.AttendanceBean;

import java.util.List;

public class XRv_Work_AttendanceAdapter extends RecyclerView.Adapter {
    private ItemOnclickListener listener;
    /**
     * Held by reference, not copied. It stays null until setContentData runs.
     */
    List<AttendanceBean> mlist;
    String tag;
    Activity activity;

    public XRv_Work_AttendanceAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list without notifying the RecyclerView.
     */
    public void setContentData(List<AttendanceBean> ContentData) {
        this.mlist = ContentData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_work_attendance, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewholder = (MyViewHolder) holder;
        // This entry is used without a null check, so every list entry has to be non-null.
        final AttendanceBean bean = mlist.get(position);
        // The id, class id and status are taken here and passed to the callback together with the
        // bean itself.
        String id = bean.getId();
        String clazzId = bean.getClazzId();
        String courses = bean.getName();
        String startDate = bean.getStartDate();
        String times = bean.getTime();
        String state = bean.getStatus();
        // Appending "" shows a null field as the text "null" instead of throwing.
        viewholder.tv_courses.setText(courses + "");
        viewholder.tv_date.setText(startDate + "");
        viewholder.tv_times.setText(times + "");
        viewholder.tv_state.setText(state + "");

        // Only the ll_courses area reacts to taps, not the whole item view. The position passed is
        // the one from this bind.
        viewholder.ll_courses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures the effectively final locals from this bind, so it reports
                // the values the row had when it was bound.
                listener.OnclickListener(position, clazzId, state, id,bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Returns this for chaining, as in new
     * XRv_Work_AttendanceAdapter(activity).setListener(listener).
     */
    public XRv_Work_AttendanceAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemOnclickListener {
        void OnclickListener(int position,String ClazzId,String state,String id,AttendanceBean bean);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_courses;
        private final TextView tv_courses;
        private final TextView tv_date;
        private final TextView tv_times;
        private final TextView tv_state;

        public MyViewHolder(View item) {
            super(item);
            ll_courses = (LinearLayout) item.findViewById(R.id.ll_courses);
            tv_courses = (TextView) item.findViewById(R.id.tv_courses);
            tv_date = (TextView) item.findViewById(R.id.tv_date);
            tv_times = (TextView) item.findViewById(R.id.tv_times);
            tv_state = (TextView) item.findViewById(R.id.tv_state);
        }
    }

}
