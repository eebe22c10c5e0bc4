/*
 * Shows a schedule grouped by year, using one adapter class in two modes chosen by the tag. With
 * tag "outer" each OuterCourseBean heads a row with its time and the suffix 年, and its list feeds
 * a new "inner" adapter placed in the row's XRecyclerView. With tag "inner" each
 * LeaderScheduleBean row shows its name, start date, time, class and room. The isShowJump flag,
 * set on the outer adapter, decides whether the inner adapters get the flag and the click
 * listener. Only when both are passed on do inner rows show the jump icon and report taps.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.bean.OuterCourseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 功 能：班级课程表RecyclerView的适配器
 **/
public class LeaderScheduleAdapter<T> extends RecyclerView.Adapter {
    /**
     * The caller's list itself, null until setNoticeData runs; getItemCount counts null as empty.
     */
    List<T> mlist;
    int layout;
    Context context;
    String tag;
    /**
     * Defaults to false. While false, inner rows get no click listener and the jump icon keeps the
     * visibility from its layout.
     */
    boolean isShowJump=false;
    public LeaderScheduleAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }
    /**
     * Must be called before the outer rows are bound, because each bind reads the flag to set up
     * its new inner adapter.
     */
    public void setShowJump(boolean showJump) {
        isShowJump = showJump;
    }
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, tag);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        if (tag.equals("outer")) {

            // The cast needs OuterCourseBean items in this mode, otherwise it throws
            // ClassCastException.
            OuterCourseBean outer = (OuterCourseBean) mlist.get(position);
            // A new inner adapter is built on every bind, so a recycled row gets its year's list
            // rebuilt from scratch.
            LeaderScheduleAdapter<LeaderScheduleBean> adapter = new LeaderScheduleAdapter<>(context, R.layout.item_leader_schedule_inner, "inner");
            // Appends 年 after the value from getTime; "2023" would show as 2023年.
            myViewHolder.tvOuterTime.setText(outer.getTime()+"年");

            adapter.setNoticeData(outer.getList());
            // Only when the flag is set do the inner adapter get it and the listener. Otherwise
            // the inner adapter keeps false and a null listener, and its rows do not respond to
            // taps.
            if (isShowJump){
                adapter.setShowJump(isShowJump);
                adapter.setListener(listener);
            }
            // Pull refresh and load more are off, so the nested list shows only the rows it is
            // given.
            myViewHolder.xrvOuterList.setPullRefreshEnabled(false);
            myViewHolder.xrvOuterList.setLoadingMoreEnabled(false);
            myViewHolder.xrvOuterList.setFocusable(false);
            myViewHolder.xrvOuterList.setLayoutManager(new LinearLayoutManager(context));
            myViewHolder.xrvOuterList.setAdapter(adapter);
        }

        if (tag.equals("inner")) {
            LeaderScheduleBean scheduleObj = (LeaderScheduleBean) mlist.get(position);
            // Joining with "" turns each getter result into a String; a null value shows as the
            // text null.
            myViewHolder.tv_title.setText( ""+scheduleObj.getName());
            myViewHolder.tv_date.setText(""+scheduleObj.getStartDate());
            myViewHolder.tv_time.setText( ""+scheduleObj.getTime());
            myViewHolder.tv_class.setText( ""+scheduleObj.getClazzName());
            myViewHolder.tv_place.setText( ""+scheduleObj.getRoomName());
            // The icon and the tap handler are set together, so a visible jump icon always goes
            // with a click that reaches the listener.
            if (isShowJump){
                myViewHolder.iv_jump.setVisibility(View.VISIBLE);
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(scheduleObj);
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOuterTime;
        private XRecyclerView xrvOuterList;

        private TextView tv_title;
        private TextView tv_date;
        private TextView tv_time;
        private TextView tv_class;
        private TextView tv_place;
        private ImageView iv_jump;
        public MyViewHolder(View view, String tag) {
            super(view);
            if (tag.equals("outer")) {
                tvOuterTime= view.findViewById(R.id.tv_outer_time);
                xrvOuterList = view.findViewById(R.id.xrv_outer_list);
            }

            if (tag.equals("inner")) {
                tv_title = view.findViewById(R.id.tv_title);
                tv_class = view.findViewById(R.id.tv_class);
                tv_date = view.findViewById(R.id.tv_date);
                tv_time = view.findViewById(R.id.tv_time);
                tv_place = view.findViewById(R.id.tv_place);
                iv_jump = view.findViewById(R.id.iv_jump);
            }
        }
    }

    /**
     * 功能：点击触屏的监听
     */
    ItemOnclickListener listener;
    /**
     * Returns this for chaining. Set it before outer rows bind, since each inner adapter copies
     * the reference current at that time.
     */
    public LeaderScheduleAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the LeaderScheduleBean of the tapped inner row.
     */
    public interface ItemOnclickListener {
        void OnClickListener(LeaderScheduleBean obj);
    }
}
