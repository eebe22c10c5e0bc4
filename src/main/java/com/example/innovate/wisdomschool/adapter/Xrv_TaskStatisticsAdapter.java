/*
 * Shows Teacher_SubmitTaskBean submissions in the same item_adapter_taskdetails row layout used
 * for task details: student name, attachment, remark with an expand toggle, and score. Null names
 * and file names are blanked rather than shown as "null". The attachment click is attached only
 * when a file name exists, and the toggle appears for remarks of 40 characters or more. Tapping
 * the attachment opens TeacherPreviewActivity with the path and its extension. No row tap is
 * reported to the owning screen.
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
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.widget.view.ExpandableTextView;

import java.io.File;
import java.util.List;

/**
 * @描述: 任务统计
 */

public class Xrv_TaskStatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Inflation context, source of icon resources, and the Activity that starts the preview.
     */
    Activity activity;
    /**
     * Null until setData; getItemCount then reports zero rows.
     */
    List<Teacher_SubmitTaskBean> mlist;
    public Xrv_TaskStatisticsAdapter(Activity activity){
        this.activity=activity;
    }
    /**
     * Keeps the caller's reference; the caller must notify the RecyclerView after it changes.
     */
    public void setData(List<Teacher_SubmitTaskBean> List){
        this.mlist=List;
    }
    @Override
    public int getItemCount() {
        return mlist==null? 0 : mlist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the task-details row layout, so MyViewHolder looks up the same view ids.
        View view= LayoutInflater.from(activity).inflate(R.layout.item_adapter_taskdetails,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder= (MyViewHolder) holder;


        Teacher_SubmitTaskBean submitTaskBean = mlist.get(position);
        String studentName = submitTaskBean.getStudentName();//姓名
        String fileName = submitTaskBean.getFileName();
        String remark = submitTaskBean.getRemark();

        // Final so the attachment listener can capture the path read at this bind.
        final String filePath = submitTaskBean.getFilePath();



        //分数
        String score = submitTaskBean.getScore();
        //姓名
        if (studentName==null){
            // A null name becomes empty text instead of "null".
            myViewHolder.tv_name.setText("" + "");
        }else {
            myViewHolder.tv_name.setText("" + studentName);
        }

        //作业附件
        if (fileName==null){
            myViewHolder.tv_file.setText("" + "");
            // Holders are recycled, so the listener is cleared here. Otherwise a row with no file
            // would keep a handler bound for an earlier item and open that item's file.
            myViewHolder.tv_file.setOnClickListener(null);
        }else {
            myViewHolder.tv_file.setText(""+fileName);


            myViewHolder.tv_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the last path segment is searched for a dot: "/a.b/notes" gives "".
                    File file = new File(filePath);
                    String filename = file.getName();
                    // Keeps the extension with its dot: "/up/essay.docx" gives ".docx", a name with
                    // no dot "". It is passed on under the "mimeType" extra.
                    int dot = filename.lastIndexOf(".");
                    String mimeTypes = dot >= 0 ? filename.substring(dot) : "";
                    Log.e("",""+mimeTypes);

                    // Started from the adapter's Activity, so no new-task flag is needed.
                    Intent intent=new Intent(activity, TeacherPreviewActivity.class);
                    intent.putExtra("filePath",filePath);
                    intent.putExtra("mimeType",mimeTypes);
                    activity.startActivity(intent);

                }
            });
        }

        //评语
        if (remark==null){
            // A null remark keeps the "评语: " label and hides the toggle, which also resets a
            // recycled row.
            myViewHolder.tv_document_content.setText("评语: ");
            myViewHolder.tv_telescopic.setVisibility(View.INVISIBLE);

        }else {
            myViewHolder.tv_document_content.setText("评语: " + remark);

            int trimLength = myViewHolder.tv_document_content.getTrimLength();
            Log.e("",""+trimLength);

            // The threshold counts only the remark, not the label: 39 characters hides the toggle
            // and 40 shows it.
            if (remark.length()<40){
                myViewHolder.tv_telescopic.setVisibility(View.INVISIBLE);
            }else {
                myViewHolder.tv_telescopic.setVisibility(View.VISIBLE);
            }
        }


        // A null or empty score hides ll_fen. tv_Fraction's text is left as it was in that branch.
        if (score==null ||score.isEmpty()){
            myViewHolder.ll_fen.setVisibility(View.INVISIBLE);
        }else {
            myViewHolder.tv_Fraction.setText(""+score);
            myViewHolder.ll_fen.setVisibility(View.VISIBLE);
        }


        // Each bind resets the toggle to 展开 with icon_sy_xxtz_sq_pre, so a recycled holder does
        // not keep the previous item's label.
        myViewHolder.tv_telescopic.setCompoundDrawables(null,null,setdrawable(R.drawable.icon_sy_xxtz_sq_pre),null);
        myViewHolder.tv_telescopic.setText("展开");
        myViewHolder.tv_telescopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean trimmed = myViewHolder.tv_document_content.setIOnclickListener();
                myViewHolder.tv_telescopic.setCompoundDrawables(null,null,setdrawable(R.drawable.icon_sy_xxtz_sq_pre),null);
                // true from setIOnclickListener gives 展开 with icon_sy_xxtz_sq_pre; false gives 收缩
                // with icon_sy_xxtz_sq.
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
    /**
     * Caches the views of the shared layout once. tv_document_content must be an
     * ExpandableTextView there, or the cast fails.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_Fraction;
        private final TextView tv_name;
        private final ExpandableTextView tv_document_content;
        private final TextView tv_telescopic;
        private final TextView tv_file;
        private final ImageView im_state;
        private final LinearLayout ll_fen;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

            tv_document_content = (ExpandableTextView) view.findViewById(R.id.tv_document_content);
            tv_telescopic = (TextView) view.findViewById(R.id.tv_telescopic);
            tv_file = (TextView) view.findViewById(R.id.tv_File);
            tv_Fraction = (TextView) view.findViewById(R.id.tv_Fraction);
            im_state = (ImageView) view.findViewById(R.id.im_state);
            ll_fen = (LinearLayout) view.findViewById(R.id.ll_fen);
        }
    }
    /**
     * Sets bounds to the drawable's minimum size, because setCompoundDrawables draws only
     * drawables whose bounds are already set.
     */
    private Drawable setdrawable(int im) {
        Drawable drawable = activity.getResources().getDrawable(im);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;

    }

}
