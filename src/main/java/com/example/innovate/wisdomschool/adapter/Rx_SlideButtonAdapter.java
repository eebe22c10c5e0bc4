/*
 * Renders the labels given to the constructor as buttons. Five fixed label strings each get a
 * matching icon placed above the text, and any other label is shown with no icon. A tap is
 * forwarded to a listener with the row position. The list is set only through the constructor and
 * has no setter, and a null list yields zero items.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;

import java.util.List;

public class Rx_SlideButtonAdapter extends RecyclerView.Adapter{
    Activity activity;
    List<String> mlist;
    public Rx_SlideButtonAdapter(Activity activity, List<String> labels) {
        this.activity = activity;
        this.mlist = labels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_slide_button,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String label = mlist.get(position);
        Drawable drawable;
        // equals is called on the literal, so a null label does not throw and falls through to the
        // no-icon branch. Each branch loads one mipmap. setBounds is required because
        // setCompoundDrawables draws a drawable at the bounds it already has, and without bounds
        // the icon would have zero size and not appear.
        if("党校简介".equals(label)){
            drawable = activity.getResources().getDrawable(R.mipmap.icom_sy_dxjj);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tv_button.setCompoundDrawables(null,drawable,null,null);
        }else if("教师风采".equals(label)){
            drawable = activity.getResources().getDrawable(R.mipmap.icom_sy_jsfc);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tv_button.setCompoundDrawables(null,drawable,null,null);
        }else if("文体中心".equals(label)){
            drawable = activity.getResources().getDrawable(R.mipmap.icom_sy_wtzx);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tv_button.setCompoundDrawables(null,drawable,null,null);
        }else if("党校餐饮".equals(label)){
            drawable = activity.getResources().getDrawable(R.mipmap.icom_sy_dxcy);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tv_button.setCompoundDrawables(null,drawable,null,null);
        }else if("住宿情况".equals(label)){
            drawable = activity.getResources().getDrawable(R.mipmap.icom_sy_zsqk);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tv_button.setCompoundDrawables(null,drawable,null,null);
        }else{
            myViewHolder.tv_button.setCompoundDrawables(null,null,null,null);
        }
        // The label text is set after the icon, so a known label shows its icon above the same
        // text that selected it.
        myViewHolder.tv_button.setText(label);
        // The click handler captures this bind's position and calls mOnItemSlideButtonListener
        // directly, so setOnItemSlideButtonListener must be called before rows can be tapped.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemSlideButtonListener.onItemSlideButtonClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public  interface OnItemSlideButtonListener {
        void onItemSlideButtonClick(int position);
    }

    private OnItemSlideButtonListener mOnItemSlideButtonListener;

    public void setOnItemSlideButtonListener(OnItemSlideButtonListener mOnItemSlideButtonListener) {
        this.mOnItemSlideButtonListener = mOnItemSlideButtonListener;
    }

    /**
     * Holds the single TextView that carries both the label and its top icon.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_button;

        public MyViewHolder(View view) {
            super(view);
            tv_button = view.findViewById(R.id.tv_button);
        }
    }
}
