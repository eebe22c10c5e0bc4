/*
 * Turns a list of Teacher_AssessmentBean into rows that show a name, a teacher name, a start time,
 * a score and a submitted-over-total count, and reports row taps to a caller-supplied listener.
 * The caller builds the adapter with an Activity, passes the list through setData and registers a
 * callback through the chainable setListener. Binding reads the list by position, and each row's
 * click hands the bean and its position to that callback.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentBean;

import java.util.List;

public class Xrv_fm_AssessmentAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Held by reference and not copied, so getItemCount and binding read whatever it currently
     * holds; null means zero rows.
     */
    List<Teacher_AssessmentBean> mlist;

    public Xrv_fm_AssessmentAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<Teacher_AssessmentBean> mData) {
        this.mlist = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_assessment, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_content;
        private final TextView tv_assessment_time2;
        private final ImageView im_assessment;
        private final TextView tv_assessment_name;
        private final TextView tv_assessment_time;
        private final TextView tv_numStudent;

        public MyViewHolder(View view) {
            super(view);
            im_assessment = (ImageView) view.findViewById(R.id.im_assessment);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_assessment_name = (TextView) view.findViewById(R.id.tv_assessment_name);
            tv_assessment_time = (TextView) view.findViewById(R.id.tv_assessment_time);
            tv_numStudent = (TextView) view.findViewById(R.id.tv_numStudent);
            tv_assessment_time2 = (TextView) view.findViewById(R.id.tv_assessment_time2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final Teacher_AssessmentBean teacher_assessmentBean = mlist.get(position);
        // A null entry skips every setter, so the recycled holder keeps the text and click handler
        // of the row it last showed.
        if (teacher_assessmentBean != null) {
            String name = teacher_assessmentBean.getName(); //作业名字
            String  teacherName =teacher_assessmentBean.getTeacherName();//教师名称
            String startDate = teacher_assessmentBean.getStartDate();//开始考试时间
            String numStudent = teacher_assessmentBean.getNumStudent();//总学生数
            String contentNum = teacher_assessmentBean.getContentNum(); //提交一个数
            String id = teacher_assessmentBean.getId();
            String score = teacher_assessmentBean.getScore(); //分数


            // Each field writes either its value or an empty string, so text from a previously
            // bound row never carries over into this one.
            if (name != null) {
                myViewHolder.tv_content.setText(name + "");
            } else {
                myViewHolder.tv_content.setText("");
            }
            if (teacherName != null) {
                myViewHolder.tv_assessment_name.setText(teacherName + "");
            } else {
                myViewHolder.tv_assessment_name.setText("");
            }
            if (startDate != null) {
                myViewHolder.tv_assessment_time.setText(startDate + "");
            } else {
                myViewHolder.tv_assessment_time.setText("");
            }
            // The score is shown in tv_numStudent with the 分 suffix appended, so "85" becomes
            // "85分".
            if (score != null) {
                myViewHolder.tv_numStudent.setText(score+ "分");
            } else {
                myViewHolder.tv_numStudent.setText("");
            }
            // Both counts must be present: with contentNum "12" and numStudent "40" the view shows
            // "12/40", and if either is null the view is blanked.
            if (contentNum != null && numStudent !=null) {
                myViewHolder.tv_assessment_time2.setText(contentNum+ "/"+numStudent);
            } else {
                myViewHolder.tv_assessment_time2.setText("");
            }


            // The listener is read at click time, so setListener must have run before a row is
            // tapped; the position passed is the one captured at this bind.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("", "" + teacher_assessmentBean + "");
                    listener.OnclickListener(teacher_assessmentBean, position);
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
    public Xrv_fm_AssessmentAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    private ItemOnclickListener listener;

    public interface ItemOnclickListener {
        void OnclickListener(Teacher_AssessmentBean teacher_assessmentBean, int position);
    }


}
