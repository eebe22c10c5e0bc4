/*
 * Renders the individual sessions of a schedule in RecyclerView rows, with subject, date and time,
 * teacher and room. setData stores the list, and onBindViewHolder reformats each session's start
 * date through TimeUtil before writing the texts. setListener stores a callback and returns the
 * adapter for chaining.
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
import com.example.innovate.wisdomschool.bean.ScheDuleListDetailsBean;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

public class XrvScheduleListDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and null until setData runs. getItemCount reports zero in that case.
     */
    private List<ScheDuleListDetailsBean> list;
    private scheduleListDetailsOnclickListener listener;
    private Context context;

    public XrvScheduleListDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list without notifying the RecyclerView.
     */
    public void setData(List<ScheDuleListDetailsBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_listdetails, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Used without a null check, so every entry has to be non-null.
        ScheDuleListDetailsBean scheDuleListDetailsBean = list.get(position);
        String name = scheDuleListDetailsBean.getName();
        String startDate = scheDuleListDetailsBean.getStartDate();
        String time = scheDuleListDetailsBean.getTime();
        String teacherName = scheDuleListDetailsBean.getTeacherName();
        String site = scheDuleListDetailsBean.getRoomName();
        // Defaults to empty, so a session without a start date shows no date. A date in yy-MM-dd
        // form is rewritten as its month and day in MM/dd form.
        String datatime = "";
        if(startDate != null){
            datatime = TimeUtil.dateConver(startDate, "yy-MM-dd", "MM/dd");
        }
        // Null name, time, teacher or room shows as empty text rather than keeping the old text of
        // a recycled row.
        myViewHolder.tv_cheduleListds_subject.setText("" + (name==null?"":name));
        // The date and time are joined by two spaces. With no date, the text starts with those two
        // spaces.
        myViewHolder.tv_cheduleListds_time.setText(datatime + "" + "  " + (time==null?"":time));
        myViewHolder.tv_cheduleListds_name.setText("" + (teacherName==null?"":teacherName));
        myViewHolder.tv_cheduleListds_address.setText("" + (site==null?"":site));

    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a list.
        return list == null ? 0 : list.size();
    }

    /**
     * Returns this, so it can be chained after the constructor.
     */
    public XrvScheduleListDetailsAdapter setListener(scheduleListDetailsOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface scheduleListDetailsOnclickListener {
        void OnclickListener(int position, ScheDuleListBean scheDuleListBean);
    }

    /**
     * Looks up the four text views once per inflated row, and binding reuses them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_cheduleListds_subject;
        private final TextView tv_cheduleListds_time;
        private final TextView tv_cheduleListds_name;
        private final TextView tv_cheduleListds_address;

        public MyViewHolder(View item) {
            super(item);
            tv_cheduleListds_subject = (TextView) item.findViewById(R.id.tv_cheduleListds_subject);
            tv_cheduleListds_time = (TextView) item.findViewById(R.id.tv_cheduleListds_time);

            tv_cheduleListds_name = (TextView) item.findViewById(R.id.tv_cheduleListds_name);
            tv_cheduleListds_address = (TextView) item.findViewById(R.id.tv_cheduleListds_address);
        }
    }
}
