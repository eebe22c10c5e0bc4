/*
 * Binds TaskDetailsBean entries into item_adapter_taskdetails rows showing student name,
 * attachment, a remark in an ExpandableTextView and a score block. Tapping the attachment opens
 * TeacherPreviewActivity with the file path and the extension taken from it. Tapping the row
 * passes the bean to OnItemTaskDetailsListener. The remark toggle appears only for remarks of 50
 * characters or more and relabels itself from the flag that setIOnclickListener returns. Hidden
 * pieces use INVISIBLE, so they keep their space in the row.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.TaskDetailsBean;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.widget.view.ExpandableTextView;

import java.io.File;
import java.util.List;

/**
 * @描述:未完成  任务详情
 */

public class Xrv_TaskDetailsAdapter extends RecyclerView.Adapter {


    /**
     * Inflation context, resource source for the toggle icons, and the Activity the preview is
     * started from.
     */
    Activity activity;
    /**
     * Null until setData; getItemCount reports zero rows in that case.
     */
    List<TaskDetailsBean> mlist;
    /**
     * Called on row taps. It is used without a null check, so setListener must be called before
     * rows can be tapped.
     */
    private OnItemTaskDetailsListener listener;


    public Xrv_TaskDetailsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference only; the caller must notify the RecyclerView after changing data.
     */
    public void setData(List<TaskDetailsBean> List) {
        this.mlist = List;
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_taskdetails, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;


        // position indexes mlist directly, so the list must match getItemCount at bind time.
        TaskDetailsBean taskDetailsBean = mlist.get(position);
        String studentName = taskDetailsBean.getStudentName();//姓名
        String fileName = taskDetailsBean.getFileName();
        String remark = taskDetailsBean.getRemark();
        String score = taskDetailsBean.getScore();//得分
        // Declared final so the attachment listener below can capture it; the path read at bind
        // time is the one the preview receives.
        final String filePath = taskDetailsBean.getFilePath();

        //姓名
        myViewHolder.tv_name.setText("" + studentName);

        //作业附件
        myViewHolder.tv_file.setText("" + fileName);


        myViewHolder.tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extension comes only from the last path segment, so a dot in a directory
                // name is ignored: "/a.b/report" gives "".
                File file = new File(filePath);
                String filename = file.getName();
                // Keeps the extension with its dot: "/files/report.pdf" gives ".pdf". A name with
                // no dot gives "".
                int dot = filename.lastIndexOf(".");
                String mimeTypes = dot >= 0 ? filename.substring(dot) : "";
                Log.e("", "" + mimeTypes);

                // Started from the adapter's Activity context, so no new-task flag is needed.
                Intent intent = new Intent(activity, TeacherPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("mimeType", mimeTypes);
                activity.startActivity(intent);

            }
        });

        //评语
        if (remark==null){
            // A null remark keeps the "评语: " label and hides the toggle. The explicit branch also
            // resets a recycled row's text and toggle visibility.
            myViewHolder.tv_document_content.setText("评语: ");
            myViewHolder.tv_telescopic.setVisibility(View.INVISIBLE);

        }else {
            myViewHolder.tv_document_content.setText("评语: "+remark);
            // Only the remark's own length counts, not the label: a 49-character remark hides the
            // toggle and a 50-character one shows it.
            if (remark.length()<50){
                myViewHolder.tv_telescopic.setVisibility(View.INVISIBLE);
            }else {
                myViewHolder.tv_telescopic.setVisibility(View.VISIBLE);
            }
        }
        //分数
        if (score==null|| score.isEmpty()){
            // A null or empty score clears the text and hides the ll_fen block, so a recycled row
            // does not show the previous item's score.
            myViewHolder.tv_fraction.setText("");
            myViewHolder.ll_fen.setVisibility(View.INVISIBLE);
        }else {
            myViewHolder.tv_fraction.setText(""+score);
            myViewHolder.ll_fen.setVisibility(View.VISIBLE);
        }

        // Each bind resets the toggle to 展开 with icon_sy_xxtz_sq_pre, so the label does not carry
        // over from the item a recycled holder showed before.
        myViewHolder.tv_telescopic.setCompoundDrawables(null, null, setdrawable(R.drawable.icon_sy_xxtz_sq_pre), null);
        myViewHolder.tv_telescopic.setText("展开");
        myViewHolder.tv_telescopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean trimmed = myViewHolder.tv_document_content.setIOnclickListener();
                myViewHolder.tv_telescopic.setCompoundDrawables(null, null, setdrawable(R.drawable.icon_sy_xxtz_sq_pre), null);
                // true from setIOnclickListener gives 展开 with icon_sy_xxtz_sq_pre; false gives 收缩
                // with icon_sy_xxtz_sq.
                if (trimmed) {
                    myViewHolder.tv_telescopic.setCompoundDrawables(null, null, setdrawable(R.drawable.icon_sy_xxtz_sq_pre), null);
                    myViewHolder.tv_telescopic.setText("展开");
                } else {
                    myViewHolder.tv_telescopic.setCompoundDrawables(null, null, setdrawable(R.drawable.icon_sy_xxtz_sq), null);
                    myViewHolder.tv_telescopic.setText("收缩");
                }

            }
        });

        myViewHolder.rv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up when the tap happens, using the position captured at bind
                // time, so the callback gets whatever sits at that index then.
                TaskDetailsBean itembean = mlist.get(position);
                listener.setTaskDetailsListener(itembean);
            }
        });


    }

    /**
     * setCompoundDrawables needs bounds already set on the drawable, so they are set here from its
     * minimum width and height.
     */
    private Drawable setdrawable(int im) {
        Drawable drawable = activity.getResources().getDrawable(im);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;

    }

    public void setListener(OnItemTaskDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback for a row tap, receiving the bean at the tapped position.
     */
    public interface OnItemTaskDetailsListener {
        void setTaskDetailsListener(TaskDetailsBean bean);
    }


    /**
     * Caches the row's views once. The layout ids tv_Fraction and tv_File are capitalised
     * differently from their fields, and tv_document_content must be an ExpandableTextView for the
     * cast to succeed.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_fraction;
        private final TextView tv_name;
        private final ExpandableTextView tv_document_content;
        private final TextView tv_telescopic;
        private final TextView tv_file;
        private final ImageView im_state;
        private final RelativeLayout rv_item;
        private final LinearLayout ll_fen;

        public MyViewHolder(View view) {
            super(view);
            tv_fraction = (TextView) view.findViewById(R.id.tv_Fraction);
            ll_fen = (LinearLayout) view.findViewById(R.id.ll_fen);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

            tv_document_content = (ExpandableTextView) view.findViewById(R.id.tv_document_content);
            tv_telescopic = (TextView) view.findViewById(R.id.tv_telescopic);
            tv_file = (TextView) view.findViewById(R.id.tv_File);
            im_state = (ImageView) view.findViewById(R.id.im_state);
            rv_item = (RelativeLayout) view.findViewById(R.id.rv_item);

        }
    }
}
