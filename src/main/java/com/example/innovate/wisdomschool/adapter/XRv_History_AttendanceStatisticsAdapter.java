/*
 * Shows a read-only history row per student attendance record: the name, status icons from result1
 * and result2, and check times cut down to HH:mm:ss. Unlike the live statistics adapter, it has no
 * modify control and no letter tag. Icons appear in pairs only when both results exist, except for
 * leave, and times appear only when both check times exist. Rows appear only after setData
 * supplies a list.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

/**
 * 历史考勤统计
 */
public class XRv_History_AttendanceStatisticsAdapter extends RecyclerView.Adapter {

    private List<Teacher_studentsAttendanceListBean> mlist;
    private ItemOnclickListener listener;
    Activity activity;
    private String status;

    //获取 isGraduation时候有实习
    private final String teacherClazz_code;
    private final String isGraduation;


    public XRv_History_AttendanceStatisticsAdapter(Activity activity, String teacherClazz_code, String isGraduation) {
        this.activity = activity;
        this.teacherClazz_code = teacherClazz_code;
        this.isGraduation = isGraduation;
    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setData(List<Teacher_studentsAttendanceListBean> list) {
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_history_statistics, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Teacher_studentsAttendanceListBean teacher_studentsAttendanceListBean = mlist.get(position);
        if (teacher_studentsAttendanceListBean != null) {
            final String StudentName = teacher_studentsAttendanceListBean.getStudentName();
            String result = teacher_studentsAttendanceListBean.getResult1();
            String result2 = teacher_studentsAttendanceListBean.getResult2();

            myViewHolder.tv_statisticsName.setText("" + StudentName);

            //0是正常 1是迟到 2是早退 3是请假 4是旷课 null是未上课 显示的话需要两个都不为空才行
            if (result != null && result2 != null ) {
                myViewHolder.im_status1.setVisibility(View.VISIBLE);
                myViewHolder.im_status2.setVisibility(View.VISIBLE);
                setState(myViewHolder.im_status1, result);
                setState(myViewHolder.im_status2, result2);
            } else if ("3".equals(result)){
                //请假是占用一天时间，就存在一个result是左上的
                setState(myViewHolder.im_status1, result);
                myViewHolder.im_status1.setVisibility(View.VISIBLE);
                myViewHolder.im_status2.setVisibility(View.GONE);
            } else {
                //其余情况显示旷课图标
                myViewHolder.im_status1.setVisibility(View.GONE);
                myViewHolder.im_status2.setVisibility(View.VISIBLE);
                // This drawable comes from R.drawable, while setState's codes use R.mipmap icons.
                myViewHolder.im_status2.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_kk));
            }

            //这里需要去除掉null 应为null了上课没旷课时间和下课没旷课时间
            String checkTime1 = teacher_studentsAttendanceListBean.getCheckTime1();
            String checkTime2 = teacher_studentsAttendanceListBean.getCheckTime2();

            String dateconver1 = "";
            if (checkTime1 != null) {
                dateconver1 = TimeUtil.dateConver(checkTime1, "yyyy-MM-dd HH:mm:ss",
                        "HH:mm:ss");
            }
            String dateconver2 = "";
            if (checkTime2 != null) {
                dateconver2 = TimeUtil.dateConver(checkTime2, "yyyy-MM-dd HH:mm:ss",
                        "HH:mm:ss");
            }
            if (checkTime1 == null || checkTime2 == null) {
                dateconver1 = "";
                dateconver2 = "";
            }
            if (checkTime1 == null || checkTime2 == null) {
                myViewHolder.tv_status1_time1.setText("");
                myViewHolder.tv_status2_time2.setText("");
            } else {
                myViewHolder.tv_status1_time1.setText("" + dateconver1);
                myViewHolder.tv_status2_time2.setText(" - " + dateconver2);
            }
        }
    }

    //0是正常 1是迟到 2是早退 3是请假 4是旷课 null是未上课
    private void setState(ImageView imageView, String status) {
        switch (status) {
            case "0":
                //设置值
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_zc));
                break;
            case "1":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_cd));
                break;
            case "2":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_zt));
                break;
            case "3":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_qj));
                break;
            case "4":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_kk));
                break;
            default:
                imageView.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Holds only the name, icon and time views; this row layout has no modify control or tag view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_statisticsName;
        private final ImageView im_status1;
        private final ImageView im_status2;
        private final LinearLayout ll_time;
        private final TextView tv_status1_time1;
        private final TextView tv_status2_time2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_statisticsName = itemView.findViewById(R.id.tv_statisticsName);
            im_status1 = itemView.findViewById(R.id.im_status1);
            im_status2 = itemView.findViewById(R.id.im_status2);
            ll_time = itemView.findViewById(R.id.ll_time);
            tv_status1_time1 = itemView.findViewById(R.id.tv_status1_time1);
            tv_status2_time2 = itemView.findViewById(R.id.tv_status2_time2);
        }
    }

    public interface ItemOnclickListener {
        public void OnclickListener(int position, String StudentId, String Result1, String Result2, String StudentName);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public XRv_History_AttendanceStatisticsAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }
}
