/*
 * Binds per-student attendance records into RecyclerView rows, each with a name, two status icons
 * and two check-in times. The caller hands the list in with setData, getItemCount sizes the list
 * from it, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills that
 * row from the record at its position. Status codes go through setState to choose an icon, and
 * full timestamps are cut down to the time of day through TimeUtil. setData only stores the
 * reference and does not notify the RecyclerView, so the caller has to trigger a refresh after
 * handing in new data.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

public class XRv_StartAttendanceAdapter extends RecyclerView.Adapter {
    /**
     * Serves both as the inflater context and as the source of resources for the status icons.
     */
    Activity activity;
    /**
     * Rows in display order. This is null until setData runs, and it is kept by reference, not
     * copied.
     */
    List<Teacher_studentsAttendanceListBean> mlist;

    public XRv_StartAttendanceAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<Teacher_studentsAttendanceListBean> data) {
        this.mlist = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_startattendance, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null entry skips every step below, so the row keeps whatever its recycled holder last
        // showed.
        Teacher_studentsAttendanceListBean teacher_studentsAttendanceListBean = mlist.get(position);
        if (teacher_studentsAttendanceListBean != null) {
            String studentName = teacher_studentsAttendanceListBean.getStudentName();
            String result1 = teacher_studentsAttendanceListBean.getResult1();
            String result2 = teacher_studentsAttendanceListBean.getResult2();

            // Appending "" turns a null name into the text "null" instead of throwing.
            myViewHolder.tv_tv_name.setText(studentName + "");

            // A status slot is shown only when its code is non-empty. INVISIBLE, unlike GONE,
            // keeps the slot's space in the layout, so rows with and without a status have the
            // same geometry.
            if (result1!=null&&!result1.isEmpty()) {
                myViewHolder.tv_status1.setVisibility(View.VISIBLE);
                setState(myViewHolder.tv_status1, result1);
            } else {
                myViewHolder.tv_status1.setVisibility(View.INVISIBLE);
            }

            // This slot is decided on its own. For example, result1 "" and result2 "1" hide the
            // first icon and show the second with the icon for code "1".
            if (result2!=null&&!result2.isEmpty()) {
                myViewHolder.tv_status2.setVisibility(View.VISIBLE);
                setState(myViewHolder.tv_status2, result2);
            } else {
                myViewHolder.tv_status2.setVisibility(View.INVISIBLE);
            }

            String checkTime1 = teacher_studentsAttendanceListBean.getCheckTime1();
            String checkTime2 = teacher_studentsAttendanceListBean.getCheckTime2();
            // Both times default to empty, so a missing check-in clears the text a recycled row
            // held. A present value in yyyy-MM-dd HH:mm:ss form keeps only its HH:mm:ss part.
            String mCheckTime1 = "";
            if(checkTime1!=null){
                mCheckTime1 = TimeUtil.dateConver(checkTime1, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            }
            String mCheckTime2 = "";
            if(checkTime2!=null){
                mCheckTime2 = TimeUtil.dateConver(checkTime2, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            }
            myViewHolder.tv_status1D_time1.setText(mCheckTime1 + "");
            myViewHolder.tv_status2T_time2.setText(mCheckTime2 + "");
        }
    }

    /**
     * Maps a status code to its icon. Only "0" to "4" have icons. Any other code only logs, and
     * the view keeps the image it held before.
     */
    private void setState(ImageView view, String state) {
        // Both callers pass only non-null, non-empty codes, so this switch on a String never
        // receives null.
        switch (state) {
            case "0"://正常
                view.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_zc));
                break;
            case "1"://迟到
                view.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_cd));
                break;
            case "2"://早退
                view.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_zt));
                break;
            case "3"://请假
                // This code alone takes its icon from the mipmap resources, not from drawable.
                view.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_qj));
                break;
            case "4"://旷课
                view.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_kk));
                break;
            default:
                LHelper.e("setState2", "为空");
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list is set, so the RecyclerView can be attached before data
        // arrives.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row needs no repeated
     * findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tv_name;
        private final ImageView tv_status1;
        private final ImageView tv_status2;
        private final TextView tv_status1D_time1;
        private final TextView tv_status2T_time2;

        public MyViewHolder(View item) {
            super(item);
            tv_tv_name = (TextView) item.findViewById(R.id.tv_tv_name);
            tv_status1 = (ImageView) item.findViewById(R.id.tv_status1);
            tv_status2 = (ImageView) item.findViewById(R.id.tv_status2);
            tv_status1D_time1 = (TextView) item.findViewById(R.id.tv_status1D_time1);
            tv_status2T_time2 = (TextView) item.findViewById(R.id.tv_status2T_time2);
        }
    }
}
