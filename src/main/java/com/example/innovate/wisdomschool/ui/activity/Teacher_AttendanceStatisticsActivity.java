/*
 * Shows a teacher the attendance summary and per-student sign-in list for one lesson, and lets the
 * teacher change one student's attendance to normal or leave. It also serves as the MVP view: the
 * presenter reads the class, lesson, paging and edit values through the getters and pushes results
 * back through the data2View callbacks. Loading runs as a chain. initData and a successful edit
 * call getNetData(null), which delivers the counts to data2View. data2View then requests
 * "StudentsAttendanceList", whose result reaches data2ViewStudents, where names are tagged with a
 * pinyin initial and sorted for the side bar.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Item_XRv_ModifyAttendanceAdapter;
import com.example.innovate.wisdomschool.adapter.XRv_AttendanceStatisticsAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.helper.PinyinComparator2;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceStatisticsContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AttendanceStatisticsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.PinyinUtils;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.widget.view.NoConflictRecyclerView;
import com.example.innovate.wisdomschool.widget.view.SideBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 老师端考勤统计
 */
public class Teacher_AttendanceStatisticsActivity extends BaseMvpActivity<Teacher_AttendanceStatisticsPresenter> implements Teacher_AttendanceStatisticsContract.IView {


    /**
     * im_close2 finishes the activity; im_closesRemind hides itself together with the tv_remind1
     * hint.
     */
    private ImageView im_closesRemind, im_close2;
    private TextView tv_remind1;
    private TextView tv_title, tv_date, tv_xclass_time, tv_address, tv_lecturer;
    private TextView tv_studentnum, tv_normal, tv_late, tv_early, tv_truancy, tv_leave;
    private NoConflictRecyclerView xrv_as;
    /**
     * Taken from the launching intent and handed to the presenter through getclazzId and
     * getLessonId.
     */
    private String clazzId, lessonId;
    private TextView tv_total;
    private String isGraduation;//学生状态
    /**
     * status is used as the graduation state only when isHistory is "History".
     */
    private String nametitle, status, isHistory, isHideEndShow;
    /**
     * stime and xtime are the two halves of time split on "-". For "08:00-09:40", stime is "08:00"
     * and xtime is "09:40".
     */
    private String startDate, stime, xtime, time, teacherName, roomName;
    /**
     * Replaced by a new sorted list on every student-list response rather than appended to.
     */
    private List<Teacher_studentsAttendanceListBean> SourceDateList;
    private SideBar sideBar;
    private XRv_AttendanceStatisticsAdapter attendanceStatisticsAdapter;
    /**
     * Holds the most recently opened edit popup, which the modify and failure callbacks dismiss.
     */
    private PopupWindow window;
    private TextView tv_sclass_time;

    @Override
    protected Teacher_AttendanceStatisticsPresenter createPresenter() {
        // The presenter keeps this activity as its view so it can call the getters and callbacks
        // below.
        return new Teacher_AttendanceStatisticsPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_attendance_atatistics;
    }

    @Override
    protected void initViews() {
        // The title bar is an included layout, so its close button and title are looked up inside
        // it rather than on the activity.
        View contentView = findView(R.id.attendance_title);
        im_close2 = (ImageView) contentView.findViewById(R.id.im_close2);
        im_close2.setVisibility(View.VISIBLE);
        TextView tv_titlename = (TextView) contentView.findViewById(R.id.tv_titlename);
        tv_titlename.setText("考勤统计");
        tv_remind1 = findView(R.id.tv_remind1);
        im_closesRemind = findView(R.id.im_closes);
        tv_title = findView(R.id.tv_title);
        tv_date = findView(R.id.tv_date);
        tv_sclass_time = findView(R.id.tv_sclass_time);
        tv_xclass_time = findView(R.id.tv_xclass_time);
        tv_address = findView(R.id.tv_address);
        tv_lecturer = findView(R.id.tv_Lecturer);
        tv_total = findView(R.id.tv_Total);
        tv_studentnum = findView(R.id.tv_studentnum);
        tv_normal = findView(R.id.tv_normal);
        tv_late = findView(R.id.tv_late);
        tv_early = findView(R.id.tv_early);
        tv_truancy = findView(R.id.tv_truancy);
        tv_leave = findView(R.id.tv_leave);
        xrv_as = findView(R.id.xrv_as);
        sideBar = findView(R.id.atatistics_sideBar);
    }

    @Override
    protected void init() {
        // Read once at creation, so later changes to the constant do not reach this adapter.
        String teacherClazz_code = Constant.teacherClazz_Code;
        clazzId = getIntent().getStringExtra("clazzId");
        lessonId = getIntent().getStringExtra("lessonId");
        nametitle = getIntent().getStringExtra("name");
        startDate = getIntent().getStringExtra("startDate");
        time = getIntent().getStringExtra("time");
        roomName = getIntent().getStringExtra("roomName");
        teacherName = getIntent().getStringExtra("teacherName");
        status = getIntent().getStringExtra("status");
        isHistory = getIntent().getStringExtra("isHistory");
        isHideEndShow = getIntent().getStringExtra("isHideEndShow");
        // History lessons use the status passed in the intent; current lessons use the global
        // graduation state.
        if ("History".equals(isHistory)) {
            isGraduation = status;
        } else {
            isGraduation = Constant.IsGraduation;
        }
        if (SourceDateList == null) {
            SourceDateList = new ArrayList<>();
        }
        pinyinComparator = new PinyinComparator2();
        // The comparator is kept for data2ViewStudents. The list is still empty here, so this sort
        // changes nothing.
        Collections.sort(SourceDateList, pinyinComparator);
        manager = new LinearLayoutManager(this);
        xrv_as.setLayoutManager(manager);
        // The layout manager is stored in a field so the side bar can scroll it to a letter's
        // first row.
        attendanceStatisticsAdapter = new XRv_AttendanceStatisticsAdapter(this, teacherClazz_code, isGraduation, "", isHideEndShow);
        xrv_as.setAdapter(attendanceStatisticsAdapter);
    }

    @Override
    protected void initData() {
        if (time != null) {
            String[] split = time.split("-");
            stime = split[0];
            xtime = split[1];
        }
        tv_title.setText("教学内容: " + nametitle);
        tv_date.setText("日期: " + startDate);
        if (stime != null && !stime.isEmpty()) {
            tv_xclass_time.setText("上课时间: " + stime + "-" + xtime);
        }
        tv_address.setText("地址: " + roomName);
        tv_lecturer.setText("主讲教师: " + (teacherName == null ? "" : teacherName));
        // Starts the summary-then-list request chain; the list itself arrives later through
        // data2ViewStudents.
        mPresenter.getNetData(null);
        // mlist stays an empty list and is the data source of every popup's inner RecyclerView.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
    }

    @Override
    protected void registerEvents() {
        xrv_as.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh shrinks the window back to the first 10 rows before reloading.
                rows = 10;
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Load-more widens the single requested page instead of asking for the next page,
                // since getpage is fixed at "1". After two load-mores the request is page "1" with
                // rows "30".
                rows = rows + 10;
                mPresenter.getNetData(null);
            }
        });
        attendanceStatisticsAdapter.setListener(new XRv_AttendanceStatisticsAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(int adapterPosition, String studentId, String result, String result1, String studentName) {
                // These fields are what the presenter reads through getstudentId and getresult
                // when the edit is submitted.
                Teacher_AttendanceStatisticsActivity.this.studentId = studentId;
                // Cleared so a choice made for a previous student cannot be submitted for this
                // one.
                Teacher_AttendanceStatisticsActivity.this.result = "";
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.popwindowlayout, null);
                TextView tv_student_name = (TextView) view.findViewById(R.id.tv_student_name);
                TextView tv_student_state = (TextView) view.findViewById(R.id.tv_student_state);
                TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                final TextView tv_zc = (TextView) view.findViewById(R.id.tv_zc);
                final TextView tv_qj = (TextView) view.findViewById(R.id.tv_qj);
                tv_student_name.setText("学员: " + studentName);
                tv_zc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a selected option deselects it and clears result; tapping an
                        // unselected one selects it.
                        if (tv_zc.isSelected()) {
                            tv_zc.setSelected(false);
                            Teacher_AttendanceStatisticsActivity.this.result = "";
                        } else {
                            tv_zc.setSelected(true);
                            Teacher_AttendanceStatisticsActivity.this.result = "正常";
                        }
                        // Deselecting the other option keeps at most one of normal and leave
                        // selected, matching the single result value.
                        tv_qj.setSelected(false);
                    }
                });
                tv_qj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_qj.isSelected()) {
                            tv_qj.setSelected(false);
                            Teacher_AttendanceStatisticsActivity.this.result = "";
                        } else {
                            tv_qj.setSelected(true);
                            Teacher_AttendanceStatisticsActivity.this.result = "请假";
                        }
                        tv_zc.setSelected(false);
                    }
                });

                RecyclerView rv_showPopwindow = (RecyclerView) view.findViewById(R.id.rv_showPopwindow);
                LinearLayoutManager lm = new LinearLayoutManager(Teacher_AttendanceStatisticsActivity.this);
                rv_showPopwindow.setLayoutManager(lm);
                Item_XRv_ModifyAttendanceAdapter item_xRv_modifyAttendanceAdapter = new Item_XRv_ModifyAttendanceAdapter(Teacher_AttendanceStatisticsActivity.this, mlist);
                rv_showPopwindow.setAdapter(item_xRv_modifyAttendanceAdapter);

                // A new popup is built on each item click and shown at the bottom of the list,
                // replacing the window reference.
                window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setFocusable(true);
                // Setting a background together with setFocusable lets the popup receive key and
                // outside-touch events.
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                window.setBackgroundDrawable(dw);
                window.setAnimationStyle(R.style.pop_shop_anim);
                window.showAtLocation(xrv_as, Gravity.BOTTOM, 0, 0);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
                tv_student_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only sends the modify request when normal or leave is selected;
                        // otherwise a toast asks for a choice.
                        if (Teacher_AttendanceStatisticsActivity.this.result != null
                                && !Teacher_AttendanceStatisticsActivity.this.result.isEmpty()) {
                            mPresenter.getNetData("modifyAttendance");
                        } else {
                            T.ss("您还未选择！");
                        }
                    }
                });
                // Returning false consumes no touch here, so every event goes on to the popup's
                // normal handling.
                window.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        im_closesRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_remind1.setVisibility(View.GONE);
                im_closesRemind.setVisibility(View.GONE);
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = attendanceStatisticsAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no student has that initial, and then no
                // scroll happens. Otherwise the first matching row is placed at the top with no
                // offset.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Starts at 10 and is changed only by the refresh and load-more handlers.
     */
    private int rows = 10;//行
    /**
     * Created in init and reused for every later sort of the student list.
     */
    private PinyinComparator2 pinyinComparator;
    private LinearLayoutManager manager;
    private List<String> mlist;
    /**
     * Starts empty and is set on each item click; getstudentId still maps null to "".
     */
    private String studentId = "";
    /**
     * Holds the label "正常", "请假" or "" from the popup, not the code that getresult sends.
     */
    private String result = "";
    private String signStatus;

    @Override
    public String getclazzId() {
        return clazzId;
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }

    @Override
    public String getpage() {
        // Always the first page; growth comes only from rows.
        return "1";
    }

    @Override
    public String getrows() {
        // Converts the counter to the string form the contract expects, for example 20 becomes
        // "20".
        return rows + "";
    }

    @Override
    public String getstudentId() {
        return studentId != null ? studentId : "";
    }

    @Override
    public String getresult() {
        // Maps the attendance label to its numeric code: 正常 0, 迟到 1, 早退 2, 请假 3, 旷课 4, anything
        // else "". Choosing 请假 in the popup therefore sends "3".
        return "正常".equals(result) ? "0" : "迟到".equals(result) ? "1" : "早退".equals(result) ? "2" : "请假".equals(result)
                ? "3" : "旷课".equals(result) ? "4" : "";
    }

    @Override
    public String getresult1() {
        // Uses the same label-to-code table as getresult, but applied to signStatus.
        return "正常".equals(signStatus) ? "0" : "迟到".equals(signStatus) ? "1" : "早退".equals(signStatus) ? "2" : "请假".equals(signStatus)
                ? "3" : "旷课".equals(signStatus) ? "4" : "";
    }

    @Override
    public void data2ViewStudents(List<Teacher_studentsAttendanceListBean> data) {
        // Both spinners are stopped because this callback ends either a refresh or a load-more.
        xrv_as.loadMoreComplete();
        xrv_as.refreshComplete();
        if (data != null && data.size() > 0) {
            // The sign-in total comes from getData of the first element only, and the label is
            // left unchanged when the list is null or empty.
            tv_total.setText("签到人数：" + data.get(0).getData());
        }
        // filledDatas returns an empty list for null input, so the sort and setData below always
        // get a non-null list.
        SourceDateList = filledDatas(data);
        Collections.sort(SourceDateList, pinyinComparator);
        attendanceStatisticsAdapter.setData(SourceDateList);
        attendanceStatisticsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds fresh beans that copy the id, name, both results, both check times and the message.
     * Each bean also gets a letter for side-bar indexing.
     */
    private List<Teacher_studentsAttendanceListBean> filledDatas(List<Teacher_studentsAttendanceListBean> data) {
        List<Teacher_studentsAttendanceListBean> mSortList = new ArrayList<>();
        if (data == null) {
            return mSortList;
        }
        for (Teacher_studentsAttendanceListBean teacher_studentsAttendanceListBean : data) {
            String student_id = teacher_studentsAttendanceListBean.getStudentId();
            String studentName = teacher_studentsAttendanceListBean.getStudentName();
            String result = teacher_studentsAttendanceListBean.getResult1();
            String result2 = teacher_studentsAttendanceListBean.getResult2();
            String checkTime1 = teacher_studentsAttendanceListBean.getCheckTime1();
            String checkTime2 = teacher_studentsAttendanceListBean.getCheckTime2();
            String message = teacher_studentsAttendanceListBean.getMessage();
            Teacher_studentsAttendanceListBean ListBean = new Teacher_studentsAttendanceListBean();
            ListBean.setStudentId(student_id);
            ListBean.setStudentName(studentName);
            ListBean.setResult1(result);
            ListBean.setResult2(result2);
            ListBean.setCheckTime1(checkTime1);
            ListBean.setCheckTime2(checkTime2);
            ListBean.setMessage(message);
            // The first character of the name's pinyin, upper-cased, decides the section. A pinyin
            // starting "li" gives "L"; anything not A–Z, such as a digit, is grouped under "#".
            String sortString = PinyinUtils.getPingYin(studentName).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                ListBean.setLetters(sortString.toUpperCase());
            } else {
                ListBean.setLetters("#");
            }
            mSortList.add(ListBean);
        }
        return mSortList;
    }

    @Override
    public void finishClass(Boolean myEnd) {

    }


    @Override
    public void modifyAttendanceData2View(PublicInfo data) {
        // Reached only after a submit from the popup, so window has been assigned by the
        // item-click handler.
        boolean success = data.isSuccess();
        // The popup closes whatever the outcome, so a failed edit has to be redone from the list.
        window.dismiss();
        if (success) {
            T.ss("修改成功");
            // On success the whole summary-then-list chain is reloaded, so both the counts and the
            // rows show the change.
            mPresenter.getNetData(null);
        } else {
            String message = data.getMessage();
            // A server message is shown when there is one; null or empty falls back to the generic
            // failure text.
            if (message == null || message.isEmpty()) {
                T.ss("修改失败");
            } else {
                T.ss("" + message);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(Teacher_AttendanceStatisticsBean data) {
        // Ends any pull-to-refresh or load-more that triggered this summary load.
        xrv_as.loadMoreComplete();
        xrv_as.refreshComplete();
        Log.e("", "");
        int totalNum = data.getTotalNum();
        int normalNum = data.getNormalNum();
        int lateNum = data.getLateNum();
        int leaveEarlyNum = data.getLeaveEarlyNum();
        int vacationNum = data.getVacationNum();
        int truancyNum = data.getTruancyNum();
        // The six counters are filled directly from the summary bean, with vacationNum going to
        // the leave field.
        tv_studentnum.setText("" + totalNum);
        tv_normal.setText("" + normalNum);
        tv_late.setText("" + lateNum);
        tv_early.setText("" + leaveEarlyNum);
        tv_truancy.setText("" + truancyNum);
        tv_leave.setText("" + vacationNum);
        // Second step of the chain: the student list is requested only after the counts have
        // arrived.
        mPresenter.getNetData("StudentsAttendanceList");
    }


    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String msg) {
        // Spinners are stopped and the popup closed on any failure. window stays null until the
        // first item click, hence the check.
        xrv_as.loadMoreComplete();
        xrv_as.refreshComplete();
        if (window != null) {
            window.dismiss();
        }
    }

    @Override
    public void checkTokenFailed() {
    }
}
