/*
 * Shows homework tasks as rows with the task name, a labelled deadline and a labelled submission
 * count, and reports taps to a listener. setData supplies the list and binding reads it by
 * position. Each row's click passes the bean to the callback registered through setListener,
 * together with its id, summary and file path taken out at bind time.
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
import com.example.innovate.wisdomschool.bean.Teacher_TaskBean;

import java.util.List;

public class Xrv_fm_TaskAdapter extends RecyclerView.Adapter {

    Activity activity;
    List<Teacher_TaskBean> mlist;

    public Xrv_fm_TaskAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<Teacher_TaskBean> mData) {
        this.mlist = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_task, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView im_details;
        private final TextView tv_task;
        private final TextView tv_deadline;
        private final TextView tv_num;

        public MyViewHolder(View view) {
            super(view);
            im_details = (ImageView) view.findViewById(R.id.im_details);
            tv_task = (TextView) view.findViewById(R.id.tv_task);
            tv_deadline = (TextView) view.findViewById(R.id.tv_deadline);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final Teacher_TaskBean teacher_taskBean = mlist.get(position);
        if (teacher_taskBean != null) {
            // These three are final because the click handler closes over them; they are read once
            // here, so the callback gets the bean's values as they were at this bind.
            final String schoolworkId = teacher_taskBean.getId();
            String name = teacher_taskBean.getName();
            String deadline = teacher_taskBean.getDeadline();
            String num = teacher_taskBean.getCurrentNum();
            final String summary = teacher_taskBean.getSummary();
            final String filePath = teacher_taskBean.getFilePath();
            // There are no null checks here, so string concatenation shows a null name, deadline
            // or count as the text "null": a null deadline gives "提交截止时间: null", while num "5"
            // gives "提交数量: 5".
            myViewHolder.tv_task.setText(name + "");
            myViewHolder.tv_deadline.setText("提交截止时间" + ": " + deadline);
            myViewHolder.tv_num.setText("提交数量" + ": " + num);

            // The whole row is clickable, and the listener is called directly, so setListener must
            // have run before a tap.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnclickListener(position, teacher_taskBean, schoolworkId, summary, filePath);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows; otherwise the list is used by reference, as passed to
        // setData.
        return mlist == null ? 0 : mlist.size();
    }

    public Xrv_fm_TaskAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    private ItemOnclickListener listener;

    public interface ItemOnclickListener {
        void OnclickListener(int position, Teacher_TaskBean teacher_taskBean, String schoolworkId, String summary, String filePath);
    }


}
