/*
 * Shows a grid of locally chosen images waiting to upload, each an UploadBean with a file path and
 * a progress value. Long-pressing an image and tapping its delete icon both report the position to
 * the listener. The delete icon appears only while isShowDelete is on. setPercent writes progress
 * into a bean and redraws it so the percentage text updates.
 */
package com.example.innovate.wisdomschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.UploadBean;

import java.io.File;
import java.util.List;

/**
 * 类的功能说明:上传图片适配器
 */

public class UploadPhotoAdapter<T> extends RecyclerView.Adapter {


    Context context;
    int layout;
    List<T> mlist;
    String tag;
    private ItemOnclickListener listener;
    /**
     * Toggled by setShowDelete. A change takes effect on the next bind, since the setter does not
     * notify the adapter.
     */
    private boolean isShowDelete = false;

    public UploadPhotoAdapter(Context context, int layout, String tag) {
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
        UploadBean bean = (UploadBean) mlist.get(position);
        File filePath = new File(bean.getFilePath());
        // The image is read from the device file, decoded at 400 by 400 and center-cropped.
        Glide.with(context).load(filePath).override(400, 400).centerCrop().into(myViewHolder.iv_inner_img);
        // Both callbacks report the position captured at this bind.
        myViewHolder.iv_inner_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.OnLongClickListener(position);
                return true;
            }
        });
        // A value of -1 marks an item with no progress to show; any other value, for example 45,
        // is shown as the text 45. INVISIBLE keeps the label's space so the cell does not shift.
        if (bean.getPercent() != -1) {
            myViewHolder.tv_inner_percent.setVisibility(View.VISIBLE);
            myViewHolder.tv_inner_percent.setText(""+bean.getPercent());
        }else {
            myViewHolder.tv_inner_percent.setVisibility(View.INVISIBLE);

        }
        if (isShowDelete) {
            myViewHolder.iv_inner_delete.setVisibility(View.VISIBLE);
            myViewHolder.iv_inner_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClickListener(position);
                }
            });
        } else {
            // When delete mode is off, the icon is hidden but still takes its space.
            myViewHolder.iv_inner_delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }
    /**
     * 更新指定项的上传进度
     */
    public void setPercent(int percent, int position) {
        // The bean is updated in place in the list passed to setNoticeData. The notifications then
        // make RecyclerView rebind, and onBindViewHolder prints the new percentage.
        UploadBean bean = (UploadBean) mlist.get(position);
        bean.setPercent(percent);
        notifyItemChanged(position,1);
        notifyDataSetChanged();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_inner_img;
        private ImageView iv_inner_delete;
        private TextView tv_inner_percent;

        public MyViewHolder(View view, String tag) {
            super(view);
            iv_inner_img = (ImageView) view.findViewById(R.id.iv_inner_img);
            iv_inner_delete = (ImageView) view.findViewById(R.id.iv_inner_delete);
            tv_inner_percent = (TextView) view.findViewById(R.id.tv_inner_percent);
        }
    }

    /**
     * Returns this for chaining. The listener must be set before a long press or delete tap,
     * because both call it directly.
     */
    public UploadPhotoAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public interface ItemOnclickListener {
        void OnLongClickListener(int position);

        void OnClickListener(int position);
    }

}
