/*
 * Lists Teacher_SubmitTaskBean entries as item_adapter_submit_task rows showing student name,
 * submitted file name and upload time. The owning screen passes the list through setData, and the
 * rows handle no taps.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;

import java.util.List;

/**
 * @描述:任务提交
 */

public class Xrv_SubmitTaskAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the inflation context.
     */
    Activity activity;
    /**
     * Null until setData; getItemCount reports zero rows in that case.
     */
    List<Teacher_SubmitTaskBean> mlist;

    public Xrv_SubmitTaskAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference; the caller must notify the RecyclerView afterwards.
     */
    public void setData(List<Teacher_SubmitTaskBean> List) {
        this.mlist = List;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_submit_task, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        Teacher_SubmitTaskBean teacher_submitTaskBean = mlist.get(position);

        // A null entry leaves the holder's views untouched, so a recycled row keeps the text of
        // whichever item it showed last.
        if (teacher_submitTaskBean != null) {
            String studentName = teacher_submitTaskBean.getStudentName();
            String uploadTime = teacher_submitTaskBean.getUploadTime();
            String fileName = teacher_submitTaskBean.getFileName();


            // Fields are not null-checked; concatenation with "" shows a null value as the text
            // "null".
            myViewHolder.tv_name.setText("" + studentName);
            myViewHolder.tv_submit_task.setText("" + fileName);
            myViewHolder.tv_submit_time.setText("" + uploadTime);

        }
    }


    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    /**
     * Holds the three text views, looked up once per created row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_submit_task;
        private final TextView tv_name;
        private final TextView tv_submit_time;


        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_submit_task = (TextView) view.findViewById(R.id.tv_submit_task);
            tv_submit_time = (TextView) view.findViewById(R.id.tv_submit_time);

        }
    }


}
