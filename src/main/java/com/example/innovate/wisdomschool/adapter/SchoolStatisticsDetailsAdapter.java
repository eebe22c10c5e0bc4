/*
 * Lists one teacher's courses from SchoolStatisticsBean items, showing the class name, the date
 * range, the teaching hours and the course count. Rows have no click handling. The caller supplies
 * the row layout id, which must contain the four course view ids, and gives the data through
 * setNoticeData.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

public class SchoolStatisticsDetailsAdapter<T> extends RecyclerView.Adapter {

    List<T> mlist;
    Context context;
    int layout;
    String tag;

    public SchoolStatisticsDetailsAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Keeps the caller's list as it is, and the caller must notify the adapter after setting data.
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
        // Each element is cast to SchoolStatisticsBean, so the list must hold only that type.
        final SchoolStatisticsBean bean = (SchoolStatisticsBean) mlist.get(position);
        // TimeUtil.dateConver is asked to turn a yyyy-MM-dd string into yyyy/MM/dd form. The end
        // date gets the same conversion.
        String startDate = TimeUtil.dateConver(bean.getStartDate(), "yyyy-MM-dd", "yyyy/MM/dd");
        String endDate = TimeUtil.dateConver(bean.getEndDate(), "yyyy-MM-dd", "yyyy/MM/dd");
        myViewHolder.tv_course_name.setText(bean.getClazzName());
        // The two converted dates are joined with a hyphen, giving "start-end" in one view.
        myViewHolder.tv_course_time.setText(startDate + "-" + endDate);
        myViewHolder.tv_course_times.setText("课时："+bean.getTakeHours());
        // A null count shows as "0", matching the teacher list, while hours are concatenated as
        // they are.
        myViewHolder.tv_course_nums.setText("课数："+(bean.getCounts()==null?"0":bean.getCounts()));
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Caches the four course text views found in the caller-supplied layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_course_name;
        private TextView tv_course_time;
        private TextView tv_course_times;
        private TextView tv_course_nums;

        public MyViewHolder(View view, String tag) {
            super(view);
            tv_course_name = view.findViewById(R.id.tv_course_name);
            tv_course_time = view.findViewById(R.id.tv_course_time);
            tv_course_times = view.findViewById(R.id.tv_course_times);
            tv_course_nums = view.findViewById(R.id.tv_course_nums);
        }
    }
}
