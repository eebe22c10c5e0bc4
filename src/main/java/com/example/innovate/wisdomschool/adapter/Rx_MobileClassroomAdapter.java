/*
 * Shows video entries in a RecyclerView, one row each with a Glide-loaded thumbnail, a play icon
 * and a title, and reports row taps to a callback by position. The caller hands over the list
 * through setData, and getItemCount treats a null list as empty, so the view shows no rows until
 * data is set. The Activity given to the constructor serves both as the inflater context and as
 * the Glide request owner.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.VideoBean;

import java.util.List;

public class Rx_MobileClassroomAdapter extends RecyclerView.Adapter{
    Activity activity;
    List<VideoBean> mlist;
    public Rx_MobileClassroomAdapter(Activity activity) {
        this.activity = activity;
    }
    /**
     * Keeps the caller's list reference as it is and does not call notifyDataSetChanged, so the
     * caller must notify the adapter after setting new data.
     */
    public void setData(List<VideoBean> noticeData) {
        mlist = noticeData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_mobile,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        VideoBean videoBean = mlist.get(position);
        String title = videoBean.getTitle();
        String tpfilePath = videoBean.getTpfilePath();
        // Starting from an empty string means a null tpfilePath leaves no URL to load. Both the
        // fallback and the error drawable below are bg_video1, so that placeholder appears either
        // way.
        String path = "";
        if(tpfilePath!=null)
        {
            // Backslashes become forward slashes, so a relative path like "video\a.jpg" becomes
            // "video/a.jpg" before it is appended to the resources base URL.
            tpfilePath = tpfilePath.replace("\\", "/");
            path = "https://wisdom.school.example:9443/school/resources/"+tpfilePath;
        }
        Glide.with(activity).load(path).centerCrop().fallback(R.drawable.bg_video1).error(R.drawable.bg_video1).into(myViewHolder.im_path);
        // Shows the play icon only when a thumbnail URL was built. INVISIBLE rather than GONE
        // keeps the icon's space in the row.
        if (path != null && !path.isEmpty())
            myViewHolder.im_play_ic.setVisibility(View.VISIBLE);
        else
            myViewHolder.im_play_ic.setVisibility(View.INVISIBLE);
        // Concatenating with "" makes a null title show as the text "null".
        myViewHolder.tv_mobileTv.setText(""+title);
        // The tap reports the position captured at bind time, and setOnItemMobileListener must
        // have been called before any row is tapped.
        myViewHolder.ll_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemMobileListener.onItemMobileClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public  interface OnItemMobileListener{
        void onItemMobileClick(int position);
    }

    private OnItemMobileListener mOnItemMobileListener;

    public void setOnItemMobileListener(OnItemMobileListener mOnItemMobileListener) {
        this.mOnItemMobileListener = mOnItemMobileListener;
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does no findViewById
     * calls.
     */
    static  class MyViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_mobile;
        private final TextView tv_mobileTv;
        private final ImageView im_path;
        private final ImageView im_play_ic;

        public MyViewHolder(View view) {
            super(view);
            ll_mobile = view.findViewById(R.id.ll_mobile);
            tv_mobileTv = view.findViewById(R.id.tv_mobileTv);
            im_path = view.findViewById(R.id.im_path);
            im_play_ic = view.findViewById(R.id.im_play_ic);
        }
    }
}
