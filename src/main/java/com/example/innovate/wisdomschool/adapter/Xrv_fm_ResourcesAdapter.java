/*
 * Lists teacher resource files, picking each row's icon from the extension of the bean's file path
 * and showing its file name as text. Data comes in through setData and is read by position during
 * binding. A tap on a row's inner LinearLayout sends that row's position, MIME type and file path
 * to the listener set through setListener, and the caller decides what to do with the file. The
 * MIME type is only passed along and plays no part in picking the icon.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_ResourcesBean;

import java.io.File;
import java.util.List;

public class Xrv_fm_ResourcesAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Stored as given, and null yields zero rows.
     */
    List<Teacher_ResourcesBean> mlist;

    public Xrv_fm_ResourcesAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<Teacher_ResourcesBean> mData) {
        this.mlist = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_resources, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_resourcestype;
        private final LinearLayout ll_resourcestype;
        private final ImageView im_resourcestype;

        public MyViewHolder(View view) {
            super(view);
            ll_resourcestype = (LinearLayout) view.findViewById(R.id.ll_resourcestype);
            im_resourcestype = (ImageView) view.findViewById(R.id.im_resourcestype);
            tv_resourcestype = (TextView) view.findViewById(R.id.tv_resourcestype);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final Teacher_ResourcesBean teacher_resourcesBean = mlist.get(position);
        if (teacher_resourcesBean != null) {
            // Kept as final locals because the click handler below closes over them.
            final String mimeType = teacher_resourcesBean.getMimeType();
            String fileName = teacher_resourcesBean.getFileName();//资源文件名
            final String filePath = teacher_resourcesBean.getFilePath(); //下载路劲

            // The extension comes from filePath, not fileName. File.getName keeps only the last
            // path segment, so a dot in a directory name is ignored, and lastIndexOf picks the
            // final dot, so "/res/notes.v2.pdf" gives ".pdf".
            File file = new File(filePath);
            String name = file.getName();
            int dotIndex = name.lastIndexOf(".");
           // If the last segment has no dot, as in "/res/readme", the extension is empty and falls
           // through to the last branch.
           String extension= dotIndex >= 0 ? name.substring(dotIndex) : "";
            Log.e("", "" + extension+"");

           // Matching is exact and case-sensitive, so ".JPG", ".pptx" or ".xlsx" match no branch
           // and get the layout's plain file icon.
           if (".jpg".equals(extension) || ".jpeg".equals(extension)
                   || ".bmp".equals(extension) || ".png".equals(extension) || ".gif".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_img));
           } else if (".mp4".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_vedio));
           } else if (".mp3".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_mp3));
           } else if (".docx".equals(extension)|| ".doc".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_word));
           } else if (".ppt".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_ppt));
           } else if (".pdf".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_pdf));
           } else if (".xls".equals(extension)) {
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_zy_excel));
           } else {
               // Any other extension, including an empty one, gets the platform drawable
               // ic_menu_save.
               myViewHolder.im_resourcestype.setImageDrawable(activity.getResources().getDrawable(android.R.drawable.ic_menu_save));
           }

            // Concatenation turns a null file name into the text "null".
            myViewHolder.tv_resourcestype.setText(fileName + "");
            // Only the inner layout is clickable, not the whole itemView, and the listener is read
            // at tap time, so it must be set before the user taps.
            myViewHolder.ll_resourcestype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnclickListener(position, mimeType, filePath);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Xrv_fm_ResourcesAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    private ItemOnclickListener listener;

    public interface ItemOnclickListener {
        /**
         * Receives the values captured at bind time; filePath is the same string the icon was
         * chosen from.
         */
        void OnclickListener(int position, String mimeType, String filePath);
    }


}
