/*
 * Shows a photo album in two levels using the same class. With tag "outer", each item is an
 * OuterPhotoBean that prints a time and hosts a nested grid. With tag "inner", each item is a
 * MyPhotoBean image loaded from the server. The outer bind builds an inner adapter per row and
 * hands it the same listener, so image taps from any group reach one callback.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.OuterPhotoBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 类的功能说明:学生相册适配器
 */

public class StudentPhotoAdapter<T> extends RecyclerView.Adapter {


    Context context;
    int layout;
    /**
     * Items are cast according to the tag on bind: OuterPhotoBean for "outer" and MyPhotoBean for
     * "inner".
     */
    List<T> mlist;
    String tag;
    private ItemOnclickListener listener;

    public StudentPhotoAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A tag other than these two binds nothing.
        if (tag.equals("outer")) {
            OuterPhotoBean bean = (OuterPhotoBean) mlist.get(position);
            myViewHolder.tvOuterTime.setText(bean.getTime());
            // A fresh inner adapter is created on every bind of this row, including when a
            // recycled holder is reused.
            StudentPhotoAdapter adapter = new StudentPhotoAdapter(context, R.layout.item_student_photo_inner, "inner");
            adapter.setNoticeData(bean.getList());
            adapter.notifyDataSetChanged();
            adapter.setPhotoListener(listener);

            // The nested XRecyclerView has pull-to-refresh and load-more turned off, does not take
            // focus, and lays photos out four per row.
            myViewHolder.xrvOuterList.setPullRefreshEnabled(false);
            myViewHolder.xrvOuterList.setLoadingMoreEnabled(false);
            myViewHolder.xrvOuterList.setFocusable(false);
            myViewHolder.xrvOuterList.setLayoutManager(new GridLayoutManager(context, 4));
            myViewHolder.xrvOuterList.setAdapter(adapter);
        }
        if (tag.equals("inner")) {
            MyPhotoBean bean = (MyPhotoBean) mlist.get(position);
            String filePath = bean.getFilePath();
            // Backslash separators become slashes for the URL. For example, upload\a\b.jpg becomes
            // upload/a/b.jpg, and the request goes to the fixed host followed by
            // /school/resources/upload/a/b.jpg.
            String Path = filePath.replace("\\","/");
            String ip="https://photos.example:9443";
            String url = ip + "/school/resources/" + Path;
            // Glide decodes the image at 400 by 400 and crops it to fill the view. It shows
            // R.drawable.pic while loading and R.drawable.los_pic on failure.
            Glide.with(context).load(url).override(400,400).centerCrop().
                    placeholder(R.drawable.pic).error(R.drawable.los_pic).into(myViewHolder.ivInnerImg);
            myViewHolder.ivInnerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole group list plus the tapped index, so the receiver gets
                    // every photo of the group and knows which one was tapped.
                    listener.OnClickListener((List<MyPhotoBean>) mlist, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOuterTime;
        private XRecyclerView xrvOuterList;
        private ImageView ivInnerImg;

        /**
         * Only the views for the given tag are looked up and the other fields stay null, so a
         * holder must be bound with the same tag it was built with.
         */
        public MyViewHolder(View view, String tag) {
            super(view);
            if (tag.equals("outer")) {
                tvOuterTime = (TextView) view.findViewById(R.id.tv_outer_date);
                xrvOuterList = (XRecyclerView) view.findViewById(R.id.xrv_outer_list);
            }
            if (tag.equals("inner")) {
                ivInnerImg = (ImageView) view.findViewById(R.id.iv_inner_img);
            }
        }
    }

    public StudentPhotoAdapter setPhotoListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemOnclickListener {
        void OnClickListener(List<MyPhotoBean> list, int posiotion);
        void OnClickListener(String tag);
    }
}
