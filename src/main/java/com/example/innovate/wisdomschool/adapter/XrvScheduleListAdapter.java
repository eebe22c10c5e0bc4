/*
 * Renders schedule entries in RecyclerView rows and forwards a tap on any row to a listener,
 * together with the row's position and bean. setData stores the list, and onBindViewHolder builds
 * each row's subject, time range, department and teaching mode text from the bean. setListener
 * returns the adapter for chaining. The click handler calls the listener directly, so the listener
 * has to be set before rows can be tapped.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.ScheDuleListBean;

import java.util.List;

public class XrvScheduleListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and null until setData runs. getItemCount treats null as an empty list.
     */
    private List<ScheDuleListBean> list;
    private scheduleListOnclickListener listener;
    private Context context;

    public XrvScheduleListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ScheDuleListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Used without a null check, so every entry in the list has to be non-null.
        final ScheDuleListBean scheDuleListBean = list.get(position);
        String name = scheDuleListBean.getName();
        String content = scheDuleListBean.getContent();
        String startDate = scheDuleListBean.getStartDate();
        String endDate = scheDuleListBean.getEndDate();
        String department = scheDuleListBean.getDepartment();
        String mode = scheDuleListBean.getMode();

        // Name and content are each optional. For example, name "Math" with content "Intro" gives
        // "【Math】Intro", a null name gives just "Intro", and both null give "".
        myViewHolder.tv_cheduleList_subject.setText((name==null?"":"【"+name+"】")+ (content==null?"":content));
        // Only startDate is checked. The end date is appended as it is, so a null end date shows
        // as "null" after the dash.
        if(startDate != null){
            myViewHolder.tv_cheduleList_time.setText(startDate + " - " + endDate);
        }else
            myViewHolder.tv_cheduleList_time.setText("");

        // A null department becomes empty text, while mode is concatenated directly, so a null
        // mode shows as "null".
        myViewHolder.tv_cheduleList_department.setText("教学责任科室: " + (department==null?"":department));
        myViewHolder.tv_cheduleList_mode.setText("教学方式: " + mode);

        // The whole item view is the click target, and the captured position and bean are those of
        // this bind.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnclickListener(position, scheDuleListBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns this, so the call can follow the constructor in one expression.
     */
    public XrvScheduleListAdapter setListener(scheduleListOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface scheduleListOnclickListener {
        void OnclickListener(int position, ScheDuleListBean scheDuleListBean);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_cheduleList_subject;
        private final TextView tv_cheduleList_time;
        private final TextView tv_cheduleList_department;
        private final TextView tv_cheduleList_mode;

        public MyViewHolder(View item) {
            super(item);
            tv_cheduleList_subject = (TextView) item.findViewById(R.id.tv_cheduleList_subject);
            tv_cheduleList_time = (TextView) item.findViewById(R.id.tv_cheduleList_time);

            tv_cheduleList_department = (TextView) item.findViewById(R.id.tv_cheduleList_department);
            tv_cheduleList_mode = (TextView) item.findViewById(R.id.tv_cheduleList_mode);
        }
    }
}
