/*
 * Renders each NoticeBean as an item_home_notice row showing its title and creation time. The
 * activity only supplies the inflater context. Data arrives through setNoticeData after
 * construction, so until then the list is null and the count is zero.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.NoticeBean;

import java.util.List;

/**
 * Latest notices on the home page: title and time of each NoticeBean.
 */
public class Rx_NoticeAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Null until setNoticeData is called; afterwards it is the caller's own list.
     */
    List<NoticeBean> mlist;

    public Rx_NoticeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the list by reference and does not notify; the caller refreshes the view.
     */
    public void setNoticeData(List<NoticeBean> noticeData) {
        mlist = noticeData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_notice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        NoticeBean noticeBean = mlist.get(position);
        String title = noticeBean.getTitle();
        String createTime = noticeBean.getCreateTime();
        // A null title or time is replaced by an empty string, so a recycled row is always
        // overwritten instead of keeping an earlier notice's text.
        myViewHolder.tv_notice_title.setText(title == null ? "" : title);
        myViewHolder.tv_notice_time.setText(createTime == null ? "" : createTime);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so the adapter can be attached before notices load.
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_notice_title;
        private final TextView tv_notice_time;

        /**
         * Both text views are found once per inflated row, so binding does no view lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_notice_title = (TextView) view.findViewById(R.id.tv_notice_title);
            tv_notice_time = (TextView) view.findViewById(R.id.tv_notice_time);
        }
    }
}
