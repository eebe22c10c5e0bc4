/*
 * Lists a student's assessment records from StudentAssessBean items, showing the title, teacher,
 * evaluation time and score. When no score exists it shows a fixed notice in its place. A tap
 * passes the whole bean, not its position, to an ItemOnclickListener. The caller supplies the row
 * layout id and the data through setNoticeData.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.StudentAssessBean;

import java.util.List;

public class StudentAssessAdapter<T> extends RecyclerView.Adapter {

    List<T> mlist;
    Context context;
    int layout;
    String tag;

    public StudentAssessAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Stores the list reference only, and the caller must notify the adapter afterwards.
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
        // Elements are cast to StudentAssessBean, so the list must contain only that type. The
        // bean is final so the click handler can capture it.
        final StudentAssessBean bean = (StudentAssessBean) mlist.get(position);
        myViewHolder.tv_title.setText(bean.getName());
        myViewHolder.tv_name.setText(bean.getTeacherName());

        // A null score is replaced by a fixed notice string. Any non-null score is shown as
        // returned.
        if(bean.getScore() == null){
            myViewHolder.tv_assess.setText("签退未评估评视为旷课");
        }else {
            myViewHolder.tv_assess.setText(bean.getScore());
        }
        myViewHolder.tv_time.setText(bean.getEvTime());

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler calls listener without a null check, so setListener must be
                // called before rows are tapped.
                listener.OnclickListener(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    //定义一个接口
    public interface ItemOnclickListener {
        void OnclickListener(StudentAssessBean studentAssessBean);
    }

    /**
     * Returns the adapter itself so the call can be chained right after the constructor.
     */
    public StudentAssessAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    //定义一个变量
    private ItemOnclickListener listener;

    /**
     * Caches the four text views of the caller-supplied row layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_assess;

        public MyViewHolder(View view, String tag) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_assess = view.findViewById(R.id.tv_assess);

        }
    }
}
