/*
 * Shows each ClassTeacherHomeworkBean as a row of item_adapter_homework_details with its homework
 * name, class name, requirement summary and attachment file name. The owning screen passes the
 * list through setData and a click callback through setListener. Taps on the attachment text and
 * on the whole row both go to that ItemOnclickListener, together with the bound position and bean.
 * setData only stores the list reference, so the caller must notify the RecyclerView itself after
 * changing data.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.ClassTeacherHomeworkBean;

import java.util.List;

/**
 * @描述: 老师端作业详情
 */

public class Xrv_Homework_DetailsAdapter extends RecyclerView.Adapter {


    /**
     * Used only as the context for inflating row views.
     */
    Activity activity;
    /**
     * Null until setData is called; getItemCount treats that as zero rows.
     */
    List<ClassTeacherHomeworkBean> mlist;

    /**
     * Receives both kinds of tap. It is dereferenced without a null check, so setListener must be
     * called before any row can be tapped.
     */
    private ItemOnclickListener listener;


    public Xrv_Homework_DetailsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassTeacherHomeworkBean> List) {
        this.mlist = List;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view =LayoutInflater.from(activity).inflate(R.layout.item_adapter_homework_details,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final MyViewHolder myViewHolder= (MyViewHolder) holder;
        // position indexes mlist directly, so the list must still hold getItemCount entries when
        // the row is bound.
        final ClassTeacherHomeworkBean classTeacherHomeworkBean = mlist.get(position);
        String name = classTeacherHomeworkBean.getName();
        String summary = classTeacherHomeworkBean.getSummary();
        String fileName = classTeacherHomeworkBean.getFileName();
        String clazzName = classTeacherHomeworkBean.getClazzName();

        //作业名称
        if (name!=null){
            // A null field falls back to empty text rather than the "null" that concatenation
            // would show. The explicit else also clears text left from a recycled row.
            myViewHolder.tv_details.setText(""+name);
        }else {
            myViewHolder.tv_details.setText("");
        }

        //班级名称
        if (clazzName!=null){
            myViewHolder.tv_clazz.setText(""+clazzName);
        }else {
            myViewHolder.tv_clazz.setText("");
        }
        //作业要求
        if (summary!=null){
            // The label is kept even when summary is null, so the row shows "作业要求:" plus blanks
            // instead of losing the line.
            myViewHolder.tv_requirement.setText("作业要求: "+summary);
        }else {
            myViewHolder.tv_requirement.setText("作业要求:   ");
        }
        //附件
        if (fileName!=null){
            myViewHolder.tv_enclosure.setText(""+fileName);
        }else {
            myViewHolder.tv_enclosure.setText("");
        }


        // Listeners are set again on every bind so a recycled holder reports the current item's
        // position and bean, not those of the item it showed before.
        myViewHolder.tv_enclosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnenclosureclickListener(position,classTeacherHomeworkBean);

            }
        });


        myViewHolder.rl_homework_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnclickListener(position,classTeacherHomeworkBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        return mlist==null? 0 : mlist.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_details;
        private final TextView tv_requirement;
        private final TextView tv_enclosure;
        private final TextView tv_clazz;
        private final RelativeLayout rl_homework_details;
        public MyViewHolder(View view) {
            super(view);
            rl_homework_details= (RelativeLayout)view.findViewById(R.id.rl_homework_details);
            tv_details = (TextView) view.findViewById(R.id.tv_details);
            tv_requirement = (TextView) view.findViewById(R.id.tv_requirement);
            tv_enclosure = (TextView) view.findViewById(R.id.tv_enclosure);
            tv_clazz = (TextView) view.findViewById(R.id.tv_clazz);
        }
    }


    /**
     * Returns this so the listener can be set in the same expression that constructs the adapter.
     */
    public Xrv_Homework_DetailsAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * OnclickListener is called for a tap on the row and OnenclosureclickListener for a tap on the
     * attachment. Both get the position captured at bind time and the bean bound there.
     */
    public interface ItemOnclickListener {
        void OnclickListener(int position , ClassTeacherHomeworkBean bean);

        void OnenclosureclickListener(int position, ClassTeacherHomeworkBean bean);
    }
}
