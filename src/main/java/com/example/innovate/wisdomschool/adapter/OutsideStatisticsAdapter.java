/*
 * Lists OutSideStatisticsBean rows, each with a teacher's name, a day count and a times count,
 * showing "0" when a count is null. Tapping a row opens OutsideStatisticsDetailsActivity with the
 * teacher's name and id as intent extras. Every row binds the same way whatever tag is given.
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
import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.ui.activity.OutsideStatisticsDetailsActivity;

import java.util.List;

public class OutsideStatisticsAdapter<T> extends RecyclerView.Adapter {
    Context context;
    /**
     * The caller's list itself; it must hold OutSideStatisticsBean, or the cast in
     * onBindViewHolder throws.
     */
    List<T> mlist;
    int layout;
    String tag;

    public OutsideStatisticsAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view,tag);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        OutSideStatisticsBean bean = (OutSideStatisticsBean) mlist.get(position);
        myViewHolder.tv_name.setText(bean.getTeacherName());
        // A null day count shows as 0, so a null getDayNum gives 天数：0. The times count works the
        // same way.
        myViewHolder.tv_days.setText("天数："+(bean.getDayNum()==null?"0":bean.getDayNum()));
        myViewHolder.tv_times.setText("次数："+(bean.getNum()==null?"0":bean.getNum()));


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent starts from the adapter's stored context.
                Intent intent = new Intent(context,OutsideStatisticsDetailsActivity.class);
                // The name and id are passed under the keys teacherName and teacherId.
                intent.putExtra("teacherName",bean.getTeacherName());
                intent.putExtra("teacherId",bean.getTeacherId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mlist == null ? 0 : mlist.size();
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_days;
        private TextView tv_times;

        public MyViewHolder(View view, String tag) {
            super(view);
            // The same three views are looked up for every tag.
            tv_name = view.findViewById(R.id.tv_name);
            tv_days = view.findViewById(R.id.tv_days);
            tv_times = view.findViewById(R.id.tv_times);
        }
    }

}
