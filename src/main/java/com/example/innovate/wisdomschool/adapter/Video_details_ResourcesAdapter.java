/*
 * Lists the attachments of a video, one row per VideoBean.AttachmentsBean showing its file name. A
 * tapped row's position and attachment are passed to the listener set through setListener.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.VideoBean;

import java.util.List;

/**
 * 类的功能说明:视频详细显示资源文件
 */

public class Video_details_ResourcesAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Given in the constructor and kept by reference. No setter is shown, so a new list means
     * building a new adapter.
     */
    private List<VideoBean.AttachmentsBean> mlist;
    private ItemOnclickListener listener;

    public Video_details_ResourcesAdapter(Activity activity, List<VideoBean.AttachmentsBean> data) {
        this.activity = activity;
        this.mlist = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_video_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myholder = (MyViewHolder) holder;
        final VideoBean.AttachmentsBean attachmentsBean = mlist.get(position);
        final String fileName = attachmentsBean.getFileName();
        String filePath = attachmentsBean.getFilePath();

        myholder.tv_enclosure.setText(""+fileName);

        // The handler captures this bind's position and bean. The listener must be set before the
        // first tap, since it is called directly.
        myholder.tv_enclosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnclickListener(position,attachmentsBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_enclosure;



        public MyViewHolder(View view) {
            super(view);
            tv_enclosure = (TextView) view.findViewById(R.id.tv_Enclosure);

        }
    }
    public Video_details_ResourcesAdapter setListener(ItemOnclickListener listener) {
        this.listener=listener;
        return this;
    }
    /**
     * A single callback that receives the row index and the attachment shown in that row.
     */
    public interface  ItemOnclickListener{
        void  OnclickListener(int position, VideoBean.AttachmentsBean attachmentsBean);
    }
}
