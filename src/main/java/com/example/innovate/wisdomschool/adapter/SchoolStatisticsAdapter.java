/*
 * Lists per-teacher statistics from SchoolStatisticsBean items, showing the name, teaching hours
 * and course count. A tap opens SchoolStatisticsDetailsActivity for that teacher, passing the
 * teacher's name and id as Intent extras. The caller supplies the row layout id, which must
 * contain tv_name, tv_days and tv_times. Data arrives through setNoticeData.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.ui.activity.SchoolStatisticsDetailsActivity;

import java.util.List;

public class SchoolStatisticsAdapter<T> extends RecyclerView.Adapter {

    List<T> mlist;
    Context context;
    int layout;
    String tag;

    public SchoolStatisticsAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Stores the list reference without notifying the adapter, so the caller must refresh it after
     * setting new data.
     */
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view,tag);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Although the adapter is generic, each element is cast to SchoolStatisticsBean, so a list
        // of any other type throws ClassCastException here. The bean is final so the click handler
        // can capture this row's bean.
        final SchoolStatisticsBean bean = (SchoolStatisticsBean) mlist.get(position);
        myViewHolder.tv_name.setText(bean.getTeacherName());
        myViewHolder.tv_days.setText("课时："+ bean.getTakeHours());
        // A null count is shown as "0". Hours are concatenated directly, so a null value shows as
        // "null".
        myViewHolder.tv_times.setText("课数:" +(bean.getCounts()==null?"0":bean.getCounts()));

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the adapter's Context, using the same teacher name
                // that is shown in the row plus the teacher id.
                Intent intent = new Intent(context, SchoolStatisticsDetailsActivity.class);
                intent.putExtra("teacherName",bean.getTeacherName());
                intent.putExtra("teacherId",bean.getTeacherId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Caches the three text views of the caller-supplied layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_days;
        private TextView tv_times;

        public MyViewHolder(View view, String tag) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_days = view.findViewById(R.id.tv_days);
            tv_times = view.findViewById(R.id.tv_times);
        }
    }
}
