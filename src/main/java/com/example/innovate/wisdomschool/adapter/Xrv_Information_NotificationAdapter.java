/*
 * Shows NoticeBean items as notification rows: subject, creation time, content in an
 * ExpandableTextView, and the publisher after a dash. A toggle text under the content is visible
 * only when the content is at least 50 characters long. Tapping the toggle calls
 * setIOnclickListener on the content view and relabels the toggle from the boolean it returns.
 * setdrawable loads the toggle's icons with bounds already set so setCompoundDrawables can draw
 * them. Data arrives through setData, and no tap is reported back to the owning screen.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.widget.view.ExpandableTextView;

import java.util.List;

/**
 * @描述:信息通知 适配
 */

public class Xrv_Information_NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Null until setData; getItemCount then reports zero rows.
     */
    List<NoticeBean> mlist;
    /**
     * Supplies the inflater for rows and the resources for the toggle icons.
     */
    Activity activity;


    public Xrv_Information_NotificationAdapter(Activity activity){
        this.activity=activity;
    }


    /**
     * Stores the reference only; the caller must notify the RecyclerView after calling it.
     */
    public void setData(List<NoticeBean> List){
        this.mlist=List;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(activity).inflate(R.layout.item_adapter_notification,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder= (MyViewHolder) holder;
        //通知主题
        NoticeBean noticeBean = mlist.get(position);
        String title = noticeBean.getTitle();
        String createTime = noticeBean.getCreateTime();
        String content = noticeBean.getContent();
        String creator = noticeBean.getCreator();


        // None of these four fields is null-checked; concatenation with "" renders a missing value
        // as the text "null".
        myViewHolder.tv_subject.setText(""+title);
        myViewHolder.tv_time.setText(""+createTime);
        myViewHolder.tv_content.setText(""+content);
        myViewHolder.tv_publisher.setText("——"+creator);

       // content is read without a null check, so every NoticeBean must carry content. For
       // example, 49 characters hides the toggle and 50 shows it.
       int length = content.length();
        if (length>=50){
            myViewHolder.tv_telescopic.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tv_telescopic.setVisibility(View.GONE);
        }

        // Every bind resets the toggle to the 展开 label and icon_sy_xxtz_sq_pre, so a recycled row
        // does not keep the label of the item it showed earlier.
        myViewHolder.tv_telescopic.setCompoundDrawables(null,null,setdrawable(R.drawable.icon_sy_xxtz_sq_pre),null);
        myViewHolder.tv_telescopic.setText("展开");
        myViewHolder.tv_telescopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean trimmed = myViewHolder.tv_content.setIOnclickListener();
                Log.e("qqqqq",""+trimmed);
                myViewHolder.tv_telescopic.setCompoundDrawables(null,null,setdrawable(R.drawable.icon_sy_xxtz_sq_pre),null);
                // The returned flag picks the label: true gives 展开 with icon_sy_xxtz_sq_pre, false
                // gives 收缩 with icon_sy_xxtz_sq.
                if (trimmed){
                    myViewHolder.tv_telescopic.setCompoundDrawables(null,null,setdrawable(R.drawable.icon_sy_xxtz_sq_pre),null);
                    myViewHolder.tv_telescopic.setText("展开");
                }else {
                    myViewHolder.tv_telescopic.setCompoundDrawables(null,null,setdrawable(R.drawable.icon_sy_xxtz_sq),null);
                    myViewHolder.tv_telescopic.setText("收缩");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist==null? 0 : mlist.size();
    }

    /**
     * Caches the row's views once. tv_content must be an ExpandableTextView in the layout, or the
     * cast fails when the holder is created.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_subject;
        private final TextView tv_time;
        private final ExpandableTextView tv_content;
        private final TextView tv_telescopic;
        private final TextView tv_publisher;

        public MyViewHolder(View view) {
            super(view);
            tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (ExpandableTextView) view.findViewById(R.id.tv_content);
            tv_telescopic = (TextView) view.findViewById(R.id.tv_telescopic);
            tv_publisher = (TextView) view.findViewById(R.id.tv_publisher);
        }
    }

    /**
     * setCompoundDrawables draws a drawable only inside bounds that were already set, so the
     * bounds are set here to the drawable's minimum width and height before it is returned.
     */
    private Drawable setdrawable(int im) {
        Drawable drawable = activity.getResources().getDrawable(im);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;

    }
}
