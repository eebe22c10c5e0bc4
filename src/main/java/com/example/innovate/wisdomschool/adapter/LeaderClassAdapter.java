/*
 * Shows classes grouped under heading rows, using one adapter class in two modes picked by the
 * tag. With tag "outer" each item is an OuterClassBean: its time heads the row, and its list feeds
 * a new "inner" LeaderClassAdapter placed in the row's XRecyclerView. With tag "inner" each item
 * is a HistoryClassDetailsBean, shown with its name, type label, start date, teacher and status.
 * The outer adapter hands its click listener to every inner adapter it builds, and a tap on an
 * inner row passes that row's bean to it. The tag picks both the views MyViewHolder looks up and
 * the branch onBindViewHolder runs, so it must match the layout id.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.bean.OuterClassBean;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * @类名：LeaderClassAdapter
 * @类功能描述：班级RecyclerView的适配器
 **/
public class LeaderClassAdapter<T> extends RecyclerView.Adapter {
    Activity activity;
    /**
     * The same list object the caller gave to setNoticeData; it stays null until then, and
     * getItemCount counts null as zero rows.
     */
    List<T> mlist;
    int layout;
    /**
     * Only "outer" and "inner" are handled; any other value makes the holder find no views and the
     * bind set nothing.
     */
    String tag;

    public LeaderClassAdapter(Activity activity, int layout, String tag) {
        this.activity = activity;
        this.layout = layout;
        this.tag = tag;
    }

    public void setNoticeData(List<T> noticeData) {
        // Only swaps the reference and does not notify, so a caller changing data on a shown list
        // must notify the adapter itself.
        mlist = noticeData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the layout take its params from the parent while leaving it to
        // RecyclerView to add the view.
        View view = LayoutInflater.from(activity).inflate(layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view,tag);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (tag.equals("outer")){
            // The list must hold OuterClassBean in this mode, or the cast throws
            // ClassCastException.
            OuterClassBean outerClass = (OuterClassBean) mlist.get(position);
            myViewHolder.tvOuterTime.setText(outerClass.getTime());

            // A fresh inner adapter is built on each bind, so a recycled outer row drops its old
            // inner list completely.
            LeaderClassAdapter<HistoryClassDetailsBean> innerAdapter = new LeaderClassAdapter<>(activity,R.layout.item_leader_class_inner,"inner");
            innerAdapter.setNoticeData(outerClass.getList());
            // Pull refresh and load more are turned off, so the nested list shows only the rows it
            // is given.
            myViewHolder.rvOuterList.setPullRefreshEnabled(false);
            myViewHolder.rvOuterList.setLoadingMoreEnabled(false);
            myViewHolder.rvOuterList.setFocusable(false);
            // The listener reference is copied now, so a later setListener on the outer adapter
            // reaches inner lists only when their rows are bound again.
            innerAdapter.setListener(listener);
            myViewHolder.rvOuterList.setLayoutManager(new LinearLayoutManager(activity));
            myViewHolder.rvOuterList.setAdapter(innerAdapter);
        }

        if (tag.equals("inner")){
            HistoryClassDetailsBean innerClass = (HistoryClassDetailsBean) mlist.get(position);
            myViewHolder.tvInnerTitle.setText(innerClass.getName());
            String type = innerClass.getType();
            String myType="";
            // Codes "1" to "7" pick a class-type label, so "5" gives the fifth label. Any other
            // code leaves myType empty, and the view then shows only the prefix.
            switch (type) {
                case "1":  myType="中青班"; break;
                case "2":  myType="少数民族班"; break;
                case "3":  myType="妇女干部班"; break;
                case "4":  myType="党外干部班"; break;
                case "5":  myType="处级班"; break;
                case "6":  myType="科级班"; break;
                case "7":  myType="其他班"; break;
            }
            myViewHolder.tvInnerWay.setText("班级类型："+myType);
            // The start date goes to TimeUtil.dateConver with input pattern yy-MM-dd and output
            // pattern MM月dd日.
            String startTime = TimeUtil.dateConver(innerClass.getStartDate(), "yy-MM-dd", "MM月dd日");
            myViewHolder.tvInnerTime.setText(startTime);
            myViewHolder.tvInnerTeacher.setText(innerClass.getTeacherName());
            // Setting the listener on each bind replaces the one left on a recycled view, so a tap
            // always reports this row's bean.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickListener(innerClass);
                }
            });

            String state = innerClass.getStatus();
            // Only "1" is highlighted; every other row takes the layout's grey again.
            myViewHolder.tvInnerState.setTextColor(Color.parseColor("#999999"));
            // Only codes 0, 1 and -1 set the text. A null status or any other code leaves the text
            // as it was, in grey.
            if(state!=null){
                switch (state) {
                    case "0":  myViewHolder.tvInnerState.setText("(未开班)"); break;
                    case "1":  myViewHolder.tvInnerState.setText("(开班中)");
                        myViewHolder.tvInnerState.setTextColor(activity.getResources().getColor(R.color.colorAccent)); break;
                    case "-1":  myViewHolder.tvInnerState.setText("(已结业)"); break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so the list can be drawn before any data arrives.
        return mlist == null ? 0 : mlist.size();
    }



    /**
     * Only the fields for the holder's tag are looked up; the fields for the other mode stay null.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOuterTime;
        private XRecyclerView rvOuterList;

        private TextView tvInnerTitle;
        private TextView tvInnerTime;
        private TextView tvInnerWay;
        private TextView tvInnerState;
        private TextView tvInnerTeacher;
        private ImageView ivInnerJump;
        public MyViewHolder(View view,String tag) {
            super(view);
            if (tag.equals("outer")){
                tvOuterTime = view.findViewById(R.id.tv_outer_time);
                rvOuterList = view.findViewById(R.id.rv_outer_list);
            }

            if (tag.equals("inner")){
                tvInnerTitle = view.findViewById(R.id.tv_inner_title);
                tvInnerTime = view.findViewById(R.id.tv_inner_time);
                tvInnerWay = view.findViewById(R.id.tv_inner_way);
                ivInnerJump = view.findViewById(R.id.iv_inner_jump);
                tvInnerTeacher = view.findViewById(R.id.tv_inner_teacher);
                tvInnerState = view.findViewById(R.id.tv_inner_state);
            }
        }
    }

    /**
     * 功能：点击触屏的监听
     */
    private ItemOnclickListener listener;

    /**
     * Returns this so calls can be chained. Set it before outer rows are bound, because each inner
     * adapter copies the reference current at bind time.
     */
    public LeaderClassAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the HistoryClassDetailsBean of the tapped inner row.
     */
    public interface ItemOnclickListener {
        void OnClickListener(HistoryClassDetailsBean bean);
    }
}
