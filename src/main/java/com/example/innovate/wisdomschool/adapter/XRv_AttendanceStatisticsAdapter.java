/*
 * Renders one row per student attendance record. Each row shows the student name, two status icons
 * taken from result1 and result2, two check times cut down to HH:mm:ss, a modify control and an
 * alphabetical section tag. The constructor flags pick between two display branches, "Begins" and
 * every other value, and decide whether a teacher may see the modify control. Rows appear only
 * after setData supplies a list; until then getItemCount returns 0. A click on modify reports the
 * row's position, id, results and name to the listener passed to setListener.
 * getSectionForPosition and getPositionForSection show a letter tag only on the first row of each
 * initial letter, so rows sharing a letter must be adjacent.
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
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.utils.TimeUtil;

import java.util.List;

public class XRv_AttendanceStatisticsAdapter extends RecyclerView.Adapter {

    private List<Teacher_studentsAttendanceListBean> mlist;
    private ItemOnclickListener listener;
    Activity activity;
    private String status;
    //获取 isGraduation时候有实习
    private final String teacherClazz_code;
    private final String isGraduation;
    private final String isBegins;
    //做一个是隐藏还是显示
    private final String isHideEndShow;

    public XRv_AttendanceStatisticsAdapter(Activity activity, String teacherClazz_code, String isGraduation, String isBegins, String isHideEndShow) {
        this.activity = activity;
        this.teacherClazz_code = teacherClazz_code;
        this.isGraduation = isGraduation;
        this.isBegins = isBegins;
        this.isHideEndShow = isHideEndShow;
    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller must call a notify
     * method for the change to show.
     */
    public void setData(List<Teacher_studentsAttendanceListBean> list) {
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_statistics, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Teacher_studentsAttendanceListBean teacher_studentsAttendanceListBean = mlist.get(position);
        //未上课result1为null value 为message
        String message = teacher_studentsAttendanceListBean.getMessage();
        //0是正常 1是迟到 2是早退 3是请假 4是旷课 null是未上课
        String result;
        String result2;
        if (teacher_studentsAttendanceListBean != null) {
            final String StudentId = teacher_studentsAttendanceListBean.getStudentId();
            final String StudentName = teacher_studentsAttendanceListBean.getStudentName();
            result = teacher_studentsAttendanceListBean.getResult1();
            // Final copies are needed because the anonymous click listener below captures them.
            final String Result = result;
            result2 = teacher_studentsAttendanceListBean.getResult2();
            final String Result2 = result2;

            myViewHolder.tv_statisticsName.setText("" + StudentName);

            // In the "Begins" branch each icon shows only for a non-empty result. An empty or null
            // result1 shows the modify control instead of the first icon.
            if ("Begins".equals(isBegins)) {
                if (result != null && !result.isEmpty()) {
                    setState(myViewHolder.im_status1, result);
                    myViewHolder.im_status1.setVisibility(View.VISIBLE);
                    myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                } else {
                    //但是显示为null那种
                    setState(myViewHolder.im_status1, "100");
                    myViewHolder.im_status1.setVisibility(View.INVISIBLE);
                    myViewHolder.ll_modify.setVisibility(View.VISIBLE);
                }
                if (result2 != null && !result2.isEmpty()) {
                    setState(myViewHolder.im_status2, result2);
                    myViewHolder.im_status2.setVisibility(View.VISIBLE);
                } else {
                    setState(myViewHolder.im_status2, "100");
                    myViewHolder.im_status2.setVisibility(View.INVISIBLE);
                }
                String checkTime1 = teacher_studentsAttendanceListBean.getCheckTime1();
                String checkTime2 = teacher_studentsAttendanceListBean.getCheckTime2();

                String dateconver1 = "";
                if (checkTime1 != null) {
                    // Only the time of day is kept. A null check time leaves an empty string, so
                    // the row shows "" and " - ".
                    dateconver1 = TimeUtil.dateConver(checkTime1, "yyyy-MM-dd HH:mm:ss",
                            "HH:mm:ss");
                }
                String dateconver2 = "";
                if (checkTime2 != null) {
                    dateconver2 = TimeUtil.dateConver(checkTime2, "yyyy-MM-dd HH:mm:ss",
                            "HH:mm:ss");
                }
                myViewHolder.tv_status1_time1.setText("" + dateconver1);
                myViewHolder.tv_status2_time2.setText(" - " + dateconver2);
                // This overrides the visibility set above. For a teacher, modify shows only when
                // result1 is empty and isHideEndShow is "1". For example, result1 "0" keeps it
                // invisible, and so does any value of teacherClazz_code other than "1".
                if ("1".equals(teacherClazz_code)) {
                    if (result != null && !result.isEmpty()) {
                        myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                    } else if (isHideEndShow.equals("1")) {
                        myViewHolder.ll_modify.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                    }
                } else {
                    myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                }

            } else {
                // Cases are tried in order. Both results non-null shows both icons. result1 "3"
                // (leave) with result2 null shows only the first icon. message "1" shows only the
                // second icon with the absent drawable. Anything else shows both, using "100" for
                // a null result.
                if (result != null && result2 != null) {
                    myViewHolder.im_status1.setVisibility(View.VISIBLE);
                    myViewHolder.im_status2.setVisibility(View.VISIBLE);
                    setState(myViewHolder.im_status1, result);
                    setState(myViewHolder.im_status2, result2);
                } else if ("3".equals(result)) {
                    //请假是占用一天时间，就存在一个result是左上的
                    setState(myViewHolder.im_status1, result);
                    myViewHolder.im_status1.setVisibility(View.VISIBLE);
                    myViewHolder.im_status2.setVisibility(View.GONE);
                } else if ("1".equals(message)) {
                    //临时结课的 部分匹配到数值
                    myViewHolder.im_status1.setVisibility(View.GONE);
                    myViewHolder.im_status2.setVisibility(View.VISIBLE);
                    myViewHolder.im_status2.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_kk));
                } else {
                    //只是点开没有更改，只是显示数据
                    myViewHolder.im_status1.setVisibility(View.VISIBLE);
                    myViewHolder.im_status2.setVisibility(View.VISIBLE);
                    setState(myViewHolder.im_status1, result == null ? "100" : result);
                    setState(myViewHolder.im_status2, result2 == null ? "100" : result2);
                }
                String checkTime1 = teacher_studentsAttendanceListBean.getCheckTime1();
                String checkTime2 = teacher_studentsAttendanceListBean.getCheckTime2();

                String dateconver1 = "";
                if (checkTime1 != null) {
                    dateconver1 = TimeUtil.dateConver(checkTime1, "yyyy-MM-dd HH:mm:ss",
                            "HH:mm:ss");
                }
                String dateconver2 = "";
                if (checkTime2 != null) {
                    dateconver2 = TimeUtil.dateConver(checkTime2, "yyyy-MM-dd HH:mm:ss",
                            "HH:mm:ss");
                }
                // For message "1" the times show only when both exist. For example, checkTime1 set
                // with checkTime2 null blanks both fields.
                if ("1".equals(message)) {
                    if (checkTime1 == null || checkTime2 == null) {
                        dateconver1 = "";
                        dateconver2 = "";
                    }
                    if (checkTime1 == null || checkTime2 == null) {
                        myViewHolder.tv_status1_time1.setText("");
                        myViewHolder.tv_status2_time2.setText("");
                    } else {
                        myViewHolder.tv_status1_time1.setText("" + dateconver1);
                        myViewHolder.tv_status2_time2.setText(" - " + dateconver2);
                    }
                } else {
                    myViewHolder.tv_status1_time1.setText("" + dateconver1);
                    myViewHolder.tv_status2_time2.setText(" - " + dateconver2);
                }
                //如果是教师端，就显示修改，这里需要传班级Code
                if ("1".equals(teacherClazz_code)) {
                    if (result2 != null && result != null) {
                        myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                    } else if ("1".equals(isGraduation) && !"3".equals(result)) {
                        if (isHideEndShow.equals("1")) {
                            myViewHolder.ll_modify.setVisibility(View.VISIBLE);
                        } else {
                            myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                    }
                } else {
                    myViewHolder.ll_modify.setVisibility(View.INVISIBLE);
                }
            }

            // A new listener is attached on every bind because holders are recycled. The position
            // it reports is the one captured at bind time, and setListener must have been called
            // before the first click.
            myViewHolder.ll_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnclickListener(position, StudentId, Result, Result2, StudentName);
                }
            });
        }
        // Example with letters "A", "A", "B": position 0 gives section 65, and the first match is
        // at 0, so it shows "A". Position 1 also maps to 0, which is not 1, so it shows "".
        // Position 2 gives 66, first found at 2, so it shows "B". This runs outside the null
        // check, so each item's letters must be non-null and non-empty.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            myViewHolder.tvTag.setText(mlist.get(position).getLetters());
        } else {
            myViewHolder.tvTag.setText("");
        }
    }

    //0是正常 1是迟到 2是早退 3是请假 4是旷课 null是未上课
    private void setState(ImageView imageView, String status) {
        switch (status) {
            case "0":
                //设置值
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_zc));
                break;
            case "1":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_cd));
                break;
            case "2":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_zt));
                break;
            case "3":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_qj));
                break;
            case "4":
                imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_bj_kq_kqxq_kk));
                break;
            default:
                // The default case hides the view but never restores it. A caller that sets
                // VISIBLE after this call overrides the hiding; one that set VISIBLE before it
                // leaves the view hidden.
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_bj_kq_kqxq_kk));
                imageView.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Returns the upper-cased first char as an int; for example, letters starting with "Z" or "z"
     * give 90.
     */
    public int getSectionForPosition(int position) {
        // charAt(0) throws StringIndexOutOfBoundsException on empty letters. The returned section
        // is the upper-cased char, so "b" and "B" share section 66.
        String letters = mlist.get(position).getLetters();
        char firstLetter = letters.charAt(0);
        Log.e("cc", "" + firstLetter);

        return mlist.get(position).getLetters().toUpperCase().charAt(0);
    }

    /**
     * Scans from the start and returns the first index whose upper-cased first char equals
     * section, or -1 when none matches. Each call is linear in the list size, and each bind makes
     * one such call.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mlist.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_statisticsName;
        private final ImageView im_status1;
        private final ImageView im_status2;
        private final LinearLayout ll_modify;
        private final TextView tvTag;
        private final LinearLayout ll_time;
        private final TextView tv_status1_time1;
        private final TextView tv_status2_time2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_statisticsName = itemView.findViewById(R.id.tv_statisticsName);
            im_status1 = itemView.findViewById(R.id.im_status1);
            im_status2 = itemView.findViewById(R.id.im_status2);
            ll_modify = itemView.findViewById(R.id.LL_modify);
            ll_time = itemView.findViewById(R.id.ll_time);
            tv_status1_time1 = itemView.findViewById(R.id.tv_status1_time1);
            tv_status2_time2 = itemView.findViewById(R.id.tv_status2_time2);
            tvTag = itemView.findViewById(R.id.tag);
        }
    }

    /**
     * The parameters are the row position, the student id, result1, result2 and the name, in that
     * order, all captured when the row was bound.
     */
    public interface ItemOnclickListener {
        public void OnclickListener(int position, String StudentId, String Result1, String Result2, String StudentName);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public XRv_AttendanceStatisticsAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }
}
