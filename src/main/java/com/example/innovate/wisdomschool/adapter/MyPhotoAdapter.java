/*
 * Shows photos grouped by date, using one adapter class in two modes chosen by the tag. With tag
 * "outer" each OuterPhotoBean shows its time and builds an "inner" adapter for its photos, laid
 * out as a 4-column grid. The outer adapter hands each inner adapter its listener, its delete flag
 * and the OuterPhotoBean the photos belong to. With tag "inner" each MyPhotoBean is loaded by
 * Glide from a URL built from its file path. A long press, a tap and a tap on the delete icon each
 * reach a different ItemOnclickListener method.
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
 * @类名：MyPhotoAdapter
 * @类类功能描述：我的照片适配器
 **/

public class MyPhotoAdapter<T> extends RecyclerView.Adapter {
    List<T> mlist;
    Context context;
    int layout;
    String tag;
    private boolean isShowDelete = false;
    /**
     * Set only on inner adapters, through setOuterPhotoBean, so the delete callback can report
     * which group a photo belongs to.
     */
    OuterPhotoBean outerPhotoBean;
    public MyPhotoAdapter(Context context, int layout, String tag) {
        this.context = context;
        this.layout = layout;
        this.tag = tag;
    }


    /**
     * Read when outer rows bind and copied into each inner adapter, so changing it takes effect
     * only after rows bind again.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setNoticeData(List<T> noticeData) {
        mlist = noticeData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view,tag);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (tag.equals("outer")){
            // This local hides the field of the same name within the outer branch only.
            OuterPhotoBean outerPhotoBean = (OuterPhotoBean) mlist.get(position);
            myViewHolder.tvOuterTime.setText(outerPhotoBean.getTime());

            MyPhotoAdapter<MyPhotoBean> innerAdapter = new MyPhotoAdapter<>(context,R.layout.item_student_photo_inner,"inner");
            innerAdapter.setNoticeData(outerPhotoBean.getList());
            // The adapter is not attached yet, so this notifies no view; setAdapter below reads
            // the list anyway.
            innerAdapter.notifyDataSetChanged();
            innerAdapter.setOuterPhotoBean(outerPhotoBean);
            innerAdapter.setShowDelete(isShowDelete);
            innerAdapter.setListener(listener);
            myViewHolder.xrvOuterList.setPullRefreshEnabled(false);
            myViewHolder.xrvOuterList.setLoadingMoreEnabled(false);
            myViewHolder.xrvOuterList.setFocusable(false);
            // Four photos per grid row, so a group of 9 photos takes 3 rows.
            myViewHolder.xrvOuterList.setLayoutManager(new GridLayoutManager(context,4));
            myViewHolder.xrvOuterList.setAdapter(innerAdapter);
        }
        if (tag.equals("inner")){
            MyPhotoBean myPhotoBean = (MyPhotoBean) mlist.get(position);
            // Backslashes become forward slashes before the path is added to a fixed base address,
            // so a\b.jpg becomes a/b.jpg.
            String path = myPhotoBean.getFilePath().replace("\\", "/");
            final String url = "https://media.example:9443/school/resources/" + path;

            // Glide resizes to 400 by 400 and centre-crops. It shows the placeholder drawable
            // while loading and the los_pic drawable if the load fails.
            Glide.with(context).load(url)
                    .override(400,400)
                    .centerCrop()
                    .placeholder(R.drawable.pic)
                    .error(R.drawable.los_pic) //Error图
                    .into(myViewHolder.ivInnerImg);

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.OnLongClickListener();
                    // Returning true consumes the long press, so no click is fired after it.
                    return true;
                }
            });

            // The delete icon is shown and wired only in delete mode. The callback gets the group
            // and the photo.
            if (isShowDelete){
                myViewHolder.ivInnerDelete.setVisibility(View.VISIBLE);
                myViewHolder.ivInnerDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // outerPhotoBean here is the field set by the outer adapter, not the outer
                        // branch's local.
                        listener.OnClickListener(outerPhotoBean,myPhotoBean);

                    }
                });
            }
            // A plain tap passes the full URL built above.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickListener(url);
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
        private ImageView ivInnerDelete;
        public MyViewHolder(View view, String tag) {
            super(view);
            if (tag.equals("outer")) {
                // The outer layout's date view has the id tv_outer_date.
                tvOuterTime = view.findViewById(R.id.tv_outer_date);
                xrvOuterList = view.findViewById(R.id.xrv_outer_list);
            }
            if (tag.equals("inner")){
                ivInnerImg = view.findViewById(R.id.iv_inner_img);
                ivInnerDelete = view.findViewById(R.id.iv_inner_delete);
            }
        }
    }


    /**
     * 功能：点击触屏的监听
     */
    private ItemOnclickListener listener;

    public MyPhotoAdapter<T> setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * OnClickListener is overloaded: the two-bean form is for delete taps and the String form is
     * for viewing a photo.
     */
    public interface ItemOnclickListener {
        void OnClickListener( OuterPhotoBean outerPhotoBean,MyPhotoBean myPhotoBean);
        void OnClickListener( String url);
        void OnLongClickListener();
    }

    public OuterPhotoBean getOuterPhotoBean() {
        return outerPhotoBean;
    }

    public void setOuterPhotoBean(OuterPhotoBean outerPhotoBean) {
        this.outerPhotoBean = outerPhotoBean;
    }
}
