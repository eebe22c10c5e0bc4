/*
 * Shows past classes in two levels, using one adapter class switched by tag. With tag "outer" each
 * row is an OuterClassBean showing a time and a nested list, for which a new adapter with tag
 * "inner" is built over the bean's list and given the same listener. With tag "inner" each row is
 * a HistoryClassDetailsBean showing name, class type and date range, and a tap passes the bean to
 * that listener. The tag picks both the views the holder looks up and how rows are bound.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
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
 历史班级详情适配器
 */
public class HistoryClassDetailsAdapter<T> extends RecyclerView.Adapter {

    /**
     * Elements are cast to OuterClassBean or HistoryClassDetailsBean according to tag.
     */
    List<T> mlist;

    int layout;
    Activity activity;
    String tag;

    private ItemOnclickListener listener;

    public HistoryClassDetailsAdapter(Activity activity, int layout, String tag) {
        this.activity = activity;
        this.layout = layout;
        this.tag = tag;
    }

    /**
     * Only replaces the list and does not notify the RecyclerView.
     */
    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(layout, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view, tag);
        return myViewHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        if (tag.equals("outer")) {
            final OuterClassBean bean = (OuterClassBean) mlist.get(position);
            myViewHolder.tvOuterTime.setText(bean.getTime());
            // A new inner adapter is made on every bind and takes the listener current at that
            // moment, so setListener must be called before outer rows are bound.
            HistoryClassDetailsAdapter adapter = new HistoryClassDetailsAdapter(activity,R.layout.item_history_class_details_inner,"inner");
            adapter.setNoticeData(bean.getList());
            adapter.setListener(listener);
            // Pull-to-refresh and load-more are off for the nested list, which shows just this
            // group's classes.
            myViewHolder.rvOuterList.setPullRefreshEnabled(false);
            myViewHolder.rvOuterList.setLoadingMoreEnabled(false);
            myViewHolder.rvOuterList.setFocusable(false);
            myViewHolder.rvOuterList.setLayoutManager(new LinearLayoutManager(activity));
            myViewHolder.rvOuterList.setAdapter(adapter);
        }

        if (tag.equals("inner")) {
            final HistoryClassDetailsBean bean = (HistoryClassDetailsBean) mlist.get(position);
            myViewHolder.tvInnerTitle.setText(bean.getName());
            String myType="";
//            0,	中青班,1,	少数民族班,2,	妇女干部班,3,	党外干部班4,	处级班,5,	科级班,6,	其他班
            String type = bean.getType();
            // Codes 1 to 7 map to labels; any other code leaves myType empty, so the row shows
            // just 班级类型：.
            switch (type) {
                case "1":
                    myType="中青班";
                    break;
                case "2":
                    myType="少数民族班";
                    break;
                case "3":
                    myType="妇女干部班";
                    break;
                case "4":
                    myType="党外干部班";
                    break;
                case "5":
                    myType="处级班";
                    break;
                case "6":
                    myType="科级班";
                    break;
                case "7":
                    myType="其他班";
                    break;
            }
            myViewHolder.tvInnerWay.setText("班级类型："+myType);

            // Both dates go through TimeUtil.dateConver from yy-MM-dd to MM月dd日, and the results
            // are joined with a hyphen.
            String startTime = TimeUtil.dateConver(bean.getStartDate(), "yy-MM-dd", "MM月dd日");
            String endTime = TimeUtil.dateConver(bean.getEndDate(), "yy-MM-dd", "MM月dd日");

            myViewHolder.tvInnerTime.setText(startTime+"-"+endTime);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check, so the outer adapter needs a listener before inner
                    // rows are tapped.
                    listener.OnClickListener(bean);
                }
            });
        }

    }

    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tvOuterTime;
        private XRecyclerView rvOuterList;
        private TextView tvInnerTitle;
        private TextView tvInnerTime;
        private TextView tvInnerWay;
        private ImageView ivInnerJump;

        /**
         * Views of the other tag stay null, so tag must match the inflated layout.
         */
        public MyViewHolder(View view, String tag) {
            super(view);

            if (tag.equals("outer")) {
                tvOuterTime = (TextView) view.findViewById(R.id.tv_outer_time);
                rvOuterList = (XRecyclerView) view.findViewById(R.id.rv_outer_list);
            }
            if (tag.equals("inner")) {
                tvInnerTitle = (TextView) view.findViewById(R.id.tv_inner_title);
                tvInnerTime = (TextView) view.findViewById(R.id.tv_inner_time);
                tvInnerWay = (TextView) view.findViewById(R.id.tv_inner_way);
                ivInnerJump = (ImageView) view.findViewById(R.id.iv_inner_jump);
            }
        }

    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public HistoryClassDetailsAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemOnclickListener {
        void OnClickListener(HistoryClassDetailsBean bean);
    }

}
