/*
 * Lists a student's training sessions from StudentAttendanceBean items, showing the name, start
 * date, time and status. It also shows a sentence describing the attendance requirement, chosen by
 * a string code. A tap passes the row's bean to an ItemOnclickListener set through the chainable
 * setListener. The caller supplies the layout id and the data through setNoticeData.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.StudentAttendanceBean;

import java.util.List;

public class StudentAttendanceAdapter<T> extends RecyclerView.Adapter {

    List<T> mlist;
    Context context;
    int layout;
    String tag;

    public StudentAttendanceAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Replaces the list reference without notifying the adapter, so a refresh is the caller's job.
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
        // Elements are cast to StudentAttendanceBean. The bean is final so the click handler
        // captures this row's bean.
        final StudentAttendanceBean bean = (StudentAttendanceBean) mlist.get(position);
        String name = bean.getName();
        String startDate = bean.getStartDate();
        String time = bean.getTime();
        String status = bean.getStatus();
        // Concatenating with "" makes any null field show as the text "null" instead of passing
        // null to setText.
        myViewHolder.tv_title.setText(""+name);
        myViewHolder.tv_date.setText(""+startDate);
        myViewHolder.tv_time.setText(""+time);
        // The status is shown after a fixed label prefix.
        myViewHolder.tv_state.setText("培训状态:"+status);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setListener must have been called before a row is tapped, because listener is
                // used without a check.
                listener.OnclickListener(bean);
            }
        });

        // A switch on a String calls hashCode, so a null code throws NullPointerException instead
        // of reaching default.
        switch (bean.getIsAttendance()){//String
            case "1"://1需要打卡需要评估
                myViewHolder.tv_is_attendance.setText("考勤要求：需要打卡，需要评估");
                break;
            case "2"://2需要打卡不需要评估
                myViewHolder.tv_is_attendance.setText("考勤要求：需要打卡，不需要评估");
                break;
            case "3"://3不需要打卡不需要评估
                myViewHolder.tv_is_attendance.setText("考勤要求：不需要打卡，不需要评估");
                break;
            // Any code other than "1", "2" or "3", including an empty string, shows the
            // configuration-error message.
            default:
                myViewHolder.tv_is_attendance.setText("课程考勤要求配置错误，请联系管理员");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    //定义一个接口
    public interface ItemOnclickListener {
        void OnclickListener(StudentAttendanceBean bean);
    }

    //创建方法
    public StudentAttendanceAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    //定义一个变量
    private ItemOnclickListener listener;

    /**
     * Looks up each view id once per inflated row, including iv_jump and tv_is_attendance, for
     * reuse in binding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_date;
        private TextView tv_time;
        private TextView tv_state;
        private ImageView iv_jump;
        private TextView tv_is_attendance;

        public MyViewHolder(View view, String tag) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_date = view.findViewById(R.id.tv_date);
            tv_time = view.findViewById(R.id.tv_time);
            tv_state = view.findViewById(R.id.tv_state);
            iv_jump = view.findViewById(R.id.iv_jump);
            tv_is_attendance = view.findViewById(R.id.tv_is_attendance);
        }
    }
}
