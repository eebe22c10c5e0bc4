/*
 * Lists the submissions for one homework; each row shows the student's name and the submitted file
 * name from a Teacher_SubmitTaskBean. Tapping the file name opens TeacherPreviewActivity with the
 * stored file path and the file's extension.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;

import java.io.File;
import java.util.List;

/**
 * 类的功能说明:学生作业查看适配器
 */

public class StudentWatchHomeworkAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<Teacher_SubmitTaskBean> mlist;

    public StudentWatchHomeworkAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference only; no notify call is made here.
     */
    public void setData(List<Teacher_SubmitTaskBean> data) {
        mlist = data;
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_student_watch_homework, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myholder = (MyViewHolder) holder;
        Teacher_SubmitTaskBean submitTaskBean = mlist.get(position);
        String studentName = submitTaskBean.getStudentName();
        final String fileName = submitTaskBean.getFileName();
        final String filePath = submitTaskBean.getFilePath();
        String score = submitTaskBean.getScore();
        // A null name or file name is shown as empty text.
        myholder.tv_name.setText(studentName == null ? "" : studentName);
        myholder.tv_file.setText(fileName == null ? "" : fileName);
        myholder.tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored path, the tap does nothing.
                if (filePath != null) {
                    File file = new File(filePath);
                    // The extension is taken from the last path segment only, so dots in directory
                    // names are ignored.
                    final String filename = file.getName();
                    // For report.final.docx, the last dot is chosen, giving .docx with the dot
                    // kept. This value is sent as the mimeType extra.
                    int dot = filename.lastIndexOf(".");
                    // 文件名没有扩展名时传空串
                    final String mimeTypes = dot >= 0 ? filename.substring(dot) : "";
                    Log.e("", "" + mimeTypes);
                    Intent intent = new Intent(activity, TeacherPreviewActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("mimeType", mimeTypes);
                    activity.startActivity(intent);

                }
            }
        });
    }

    /**
     * Caches the views of item_student_watch_homework once per inflation.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_file;
        private TextView tv_Fraction;
        private LinearLayout ll_fen;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_file = (TextView) view.findViewById(R.id.tv_File);
            tv_Fraction = (TextView) view.findViewById(R.id.tv_Fraction);
            ll_fen = (LinearLayout) view.findViewById(R.id.ll_fen);

        }
    }
}
