/*
 * Lists OutSideStatisticsBean records for one teacher. Each row shows the content, the address, a
 * start-to-end date range and the number of days. Null content, address or day count shows as "0".
 * Both dates go through TimeUtil from a dash pattern to a slash pattern before being joined.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

public class OutsideStatisticsDetailsAdapter<T> extends RecyclerView.Adapter {
    Context context;
    /**
     * The caller's list itself; it must hold OutSideStatisticsBean for the cast in
     * onBindViewHolder.
     */
    List<T> mlist;
    int layout;
    String tag;

    public OutsideStatisticsDetailsAdapter(Context context, int layout, String tag) {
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
        // Each date goes to TimeUtil.dateConver with input pattern yyyy-MM-dd and output pattern
        // yyyy/MM/dd.
        String leaveStartTime = TimeUtil.dateConver(bean.getStartDate(), "yyyy-MM-dd", "yyyy/MM/dd");
        String leaveEndTime = TimeUtil.dateConver(bean.getEndDate(), "yyyy-MM-dd", "yyyy/MM/dd");
        // A null content or address shows as "0" rather than an empty view.
        myViewHolder.tv_course_name.setText(bean.getContent()==null?"0":bean.getContent());
        myViewHolder.tv_course_place.setText(bean.getAddr()==null?"0":bean.getAddr());
        // The range is the converted start date, a hyphen, then the converted end date.
        myViewHolder.tv_course_time.setText(leaveStartTime+"-"+leaveEndTime);
        // Shows the getTakeDay value after 天数：, and shows 0 when that value is null.
        myViewHolder.tv_course_times.setText("天数："+(bean.getTakeDay()==null?"0":bean.getTakeDay()));

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mlist == null ? 0 : mlist.size();
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_course_name;
        private TextView tv_course_time;
        private TextView tv_course_times;
        private TextView tv_course_place;

        public MyViewHolder(View view, String tag) {
            super(view);
            // The four text views are looked up for every tag.
            tv_course_name = view.findViewById(R.id.tv_course_name);
            tv_course_time = view.findViewById(R.id.tv_course_time);
            tv_course_times = view.findViewById(R.id.tv_course_times);
            tv_course_place = view.findViewById(R.id.tv_course_place);
        }
    }

}
