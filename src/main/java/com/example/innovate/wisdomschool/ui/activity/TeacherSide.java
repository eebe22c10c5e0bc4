/*
 * Hosts the main screen for staff and class roles: a six-slot ViewPager driven by bottom text
 * tabs, plus a title-bar menu for closing out or assessing a class. Role codes are copied from
 * Constant into fields, and they decide which tabs are shown and which fragment fills each slot.
 * initData shows the tabs and asks the presenter for the class status. When data2View delivers the
 * status, setupViewPager builds the pages. Tab clicks then switch slots and reset the title bar.
 * The graduation status string is kept both in a field and in Constant.IsGraduation, and the menu
 * actions and tab titles read it.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.ViewPagerAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.mvp.contract.TeacherPs_typeContract;
import com.example.innovate.wisdomschool.mvp.presenter.TeacherPs_typePresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.ui.fragment.Fragments;
import com.example.innovate.wisdomschool.ui.fragment.Teacher_Class_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.Teacher_Home_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.Teacher_My_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Class_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Schedule_Fragment;
import com.example.innovate.wisdomschool.utils.T;

import java.util.ArrayList;
import java.util.List;

public class TeacherSide extends BaseMvpActivity<TeacherPs_typePresenter> implements View.OnClickListener, TeacherPs_typeContract.IView {

    private ViewPager viewpage;
    private TextView dh_tv1;
    private TextView tv_clazz_schedule; //教学科研
    private TextView dh_clazz_details; //班级详情
    private TextView dh_tv2; // 教学任务
    private TextView dh_tv3; //班级管理
    private TextView dh_tv4; //我的
    private ViewPagerAdapter adapter;
    /**
     * Pages in fixed slot order (home, research, teaching details, class, managed classes, mine).
     * The tab handlers jump to indexes 0 to 5, so every role branch in setupViewPager appends six
     * pages in that order and uses a Fragments placeholder for a slot that role has no content
     * for.
     */
    private List<Fragment> listfragent;
    private Teacher_Home_Fragment teacher_home_fragment;
    private boolean isClickHome = true;
    private boolean isClickTeach = false;
    private boolean isClickClass = false;
    private boolean isClickMy = false;
    private boolean ifout;
    /**
     * Role flags copied from Constant by setInitdh. The code only compares them with "1" (and "2"
     * for teacher_code), so any other value, including null, counts as not holding that role.
     */
    private String teacherClazz_code, teacher_code, student_code, eas_code, easL_code, leader_code;
    private ImageView ivSearch;
    private ImageView ivChose;
    private CardView cvSearchView;
    private TextView tvBack;
    private TextView set;
    private ImageView ivScan;
    /**
     * Class status from the presenter's data. "1" and "0" build the real class page, "0" also
     * makes the menu actions report 未开班, and "-1" marks the class as closed out.
     */
    private String IsGraduation;
    private ImageView ivTitlename;
    private TextView tv_titlename;
    /**
     * Overwritten on every rebuild in the class-teacher branch and never read afterwards in this
     * class.
     */
    private Teacher_Class_Fragment teacher_class_fragment;


    @Override
    protected TeacherPs_typePresenter createPresenter() {
        // Passes this activity as the contract view, so the presenter's results come back through
        // data2View, graduationData2View and the other IView callbacks below.
        return new TeacherPs_typePresenter(this);
    }

    @Override
    protected int layoutId() {
        // The same layout id as the student sign screen, so every view id looked up in initViews
        // must exist in that layout.
        return R.layout.activity_studentssign;
    }

    @Override
    protected void initViews() {
        viewpage = (ViewPager) findView(R.id.viewpage);
        dh_tv1 = (TextView) findView(R.id.dh_tv1);
        dh_tv2 = (TextView) findView(R.id.dh_tv2);
        dh_tv3 = (TextView) findView(R.id.dh_tv3);
        dh_tv4 = (TextView) findView(R.id.dh_tv4);

        tv_clazz_schedule = (TextView) findView(R.id.tv_clazz_schedule);
        dh_clazz_details = (TextView) findView(R.id.dh_clazz_details);

        ivSearch = (ImageView) findView(R.id.iv_search);
        ivChose = (ImageView) findView(R.id.iv_chose);
        cvSearchView = (CardView) findView(R.id.cv_search_view);
        tvBack = (TextView) findView(R.id.tv_back);
        ivScan = (ImageView) findView(R.id.iv_scan);

        ivTitlename = (ImageView) findView(R.id.iv_titlename);
        View students_inclu = findView(R.id.students_inclu);
        // The menu label and the title text live inside the included students_inclu view, so they
        // are looked up on that view rather than on the activity.
        set = (TextView) students_inclu.findViewById(R.id.set);
        set.setText("结业");
        tv_titlename = (TextView) students_inclu.findViewById(R.id.tv_titlename);
        tv_titlename.setText("智慧党校");
        // Hidden at start because the home tab shows the image title instead. initTitleStrus makes
        // it visible again for the other tabs.
        tv_titlename.setVisibility(View.INVISIBLE);


    }

    @Override
    protected void init() {
    }

    @Override
    protected void initData() {
        // Marks the home tab as selected before any click, to match the page at index 0 that
        // setupViewPager selects later.
        dh_tv1.setSelected(true);
        // Must run before the scan check below, because it fills student_code from Constant.
        // Before that the field is still null and the icon would always be hidden.
        setInitdh();
        if ("1".equals(student_code)) {
            ivScan.setVisibility(View.VISIBLE);
        } else {
            ivScan.setVisibility(View.INVISIBLE);
        }
        // The list has to exist before the request, since data2View calls setupViewPager, which
        // starts with listfragent.clear().
        if (listfragent == null) {
            listfragent = new ArrayList<>();
        }
        // A null argument asks for the class status. The popup later calls the same method with
        // "graduation" or "assessmentDialog" to send those actions instead.
        mPresenter.getNetData(null);
    }

    /**
     * Only ever sets tabs to VISIBLE and never hides one, so a tab keeps its existing visibility
     * unless some matching role turns it on. A user with several roles gets the union of their
     * tabs.
     */
    private void setInitdh() {
        teacherClazz_code = Constant.teacherClazz_Code;
        teacher_code = Constant.teacher_Code;
        student_code = Constant.student_Code;
        eas_code = Constant.eas_Code;
        easL_code = Constant.easL_Code;
        leader_code = Constant.leader_Code;

        // The null checks add nothing, because "1".equals(null) is already false.
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {
            dh_tv3.setVisibility(View.VISIBLE);
            tv_clazz_schedule.setVisibility(View.VISIBLE);
            dh_tv2.setVisibility(View.VISIBLE);
        }
        if (teacher_code != null && "1".equals(teacher_code)) {
            dh_tv2.setVisibility(View.VISIBLE);
            tv_clazz_schedule.setVisibility(View.VISIBLE);
            dh_tv2.setText("教学任务");
        } else if (teacher_code != null && "2".equals(teacher_code)) {
            dh_tv2.setVisibility(View.VISIBLE);
            tv_clazz_schedule.setVisibility(View.VISIBLE);
            dh_tv2.setText("教学任务");
        }
        if (student_code != null && "1".equals(student_code)) {
            dh_tv3.setVisibility(View.VISIBLE);
            tv_clazz_schedule.setVisibility(View.VISIBLE);

        }
        // && binds tighter than ||, so this holds when either eas_code or easL_code is "1". For
        // example, eas_code null with easL_code "1" still shows the details tab.
        if (eas_code != null && "1".equals(eas_code) || easL_code != null && "1".equals(easL_code)) {
            dh_clazz_details.setVisibility(View.VISIBLE);
        }
        if (leader_code != null && "1".equals(leader_code)) {
            dh_clazz_details.setVisibility(View.VISIBLE);
            dh_tv2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void registerEvents() {
        dh_tv1.setOnClickListener(this);
        dh_tv2.setOnClickListener(this);
        dh_tv3.setOnClickListener(this);
        dh_tv4.setOnClickListener(this);
        tv_clazz_schedule.setOnClickListener(this);
        dh_clazz_details.setOnClickListener(this);

        // Every callback is empty, so page changes trigger nothing here. Tab selection state is
        // kept entirely by onClick.
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // swallow touches so pages change only through the bottom tabs
        viewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The 结业 label in the title bar opens the class-action popup.
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setRightDialog();
            }
        });
    }


    /**
     * Builds a fresh popup on each tap. Both entries dismiss it first and then check IsGraduation:
     * "-1" or "0" only shows a toast, and any other value (for example "1" or null) asks for
     * confirmation before calling the presenter.
     */
    private void setRightDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout_pop = inflater.inflate(R.layout.popwindow_screenlayout, null);
        TextView im_Graduation = (TextView) layout_pop.findViewById(R.id.im_Graduation);
        TextView tv_setAssessment = (TextView) layout_pop.findViewById(R.id.tv_setAssessment);
        // Full-width and as tall as its content, anchored under the set label by showAsDropDown.
        final PopupWindow window = new PopupWindow(layout_pop,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        // 显示弹窗的位置
        window.showAsDropDown(set);
        window.setTouchable(true);
        window.setFocusable(true);
        // Together with focusable, a tap outside the popup or a back press closes it without
        // choosing an entry.
        window.setOutsideTouchable(true);
        im_Graduation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // "-1" means already graduated and "0" means the class has not started. Every
                // other status, including none yet, proceeds to the confirmation.
                if ("-1".equals(IsGraduation)) {
                    T.ss("已结业");
                } else if ("0".equals(IsGraduation)) {
                    T.ss("未开班");
                } else {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(TeacherSide.this);
                    normalDialog.setMessage("是否确定结业?");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The result arrives in graduationData2View, which updates
                                    // IsGraduation and the label on success.
                                    mPresenter.getNetData("graduation");
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    // 显示
                    normalDialog.show();

                }
            }
        });
        tv_setAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Applies the same status gate as the graduation entry, so assessment cannot be
                // set on a closed-out class or one that has not started.
                if ("-1".equals(IsGraduation)) {
                    T.ss("已结业");
                } else if ("0".equals(IsGraduation)) {
                    T.ss("未开班");
                } else {
                    AlertDialog.Builder assessmentDialog = new AlertDialog.Builder(TeacherSide.this);
                    assessmentDialog.setTitle("是否确定需要评估？");
                    assessmentDialog.setMessage("干部教学评估！");
                    assessmentDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The outcome is reported through IsAssessmentData2View as a toast. No
                            // local state changes.
                            mPresenter.getNetData("assessmentDialog");
                        }
                    });
                    assessmentDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // 显示
                    assessmentDialog.show();
                }
            }
        });

    }


    /**
     * 几个主要界面
     */
    private void setupViewPager(String IsGraduation) {
        // Cleared first because each data2View call rebuilds the pages from scratch with new
        // fragment instances and a new adapter.
        listfragent.clear();
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {//班主任
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new ClazzScheduleActivity());//教学科研
            listfragent.add(new Leader_Schedule_Fragment());  //教学详情
            teacher_class_fragment = new Teacher_Class_Fragment();
            // The real class page appears only for status "1" or "0". Any other status, for
            // example "-1" after closing out, puts a placeholder in slot 3 and changes the menu
            // label to 已结业.
            if ("1".equals(IsGraduation) || "0".equals(IsGraduation)) {
                listfragent.add(teacher_class_fragment);//班级
            } else {
                listfragent.add(new Fragments());//班级
                set.setText("已结业");
            }
            listfragent.add(new Leader_Class_Fragment());// 管理员管理所有的班
            listfragent.add(new Teacher_My_Fragment());//我的
            dh_tv3.setText("班级管理");

        }
        // The branches are independent ifs, so a user who holds two roles gets both six-page
        // blocks appended. The tabs can still reach only indexes 0 to 5, which come from the first
        // matching branch.
        if (teacher_code != null && "1".equals(teacher_code)) {//教员
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new ClazzScheduleActivity());//教学科研
            listfragent.add(new Leader_Schedule_Fragment());  //教学详情
            listfragent.add(new Fragments());//班级
            listfragent.add(new Leader_Class_Fragment());// 管理员管理所有的班
            listfragent.add(new Teacher_My_Fragment());//我的
            dh_tv2.setText("教学任务");
        } else if (teacher_code != null && "2".equals(teacher_code)) {//全职负责人
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new ClazzScheduleActivity());//教学科研
            listfragent.add(new Leader_Schedule_Fragment());  //教学详情
            listfragent.add(new Fragments());//班级
            listfragent.add(new Leader_Class_Fragment());// 管理员管理所有的班
            listfragent.add(new Teacher_My_Fragment());//我的
            dh_tv2.setText("教学任务");
        }
        // The class monitor gets the class page in slot 3 under the same status rule as the class
        // teacher, but never the 已结业 label change.
        if (student_code != null && "1".equals(student_code)) {//班长
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new ClazzScheduleActivity());//教学科研
            listfragent.add(new Fragments());  //暂时没有班级详情
            if ("1".equals(IsGraduation) || "0".equals(IsGraduation)) {
                listfragent.add(new Teacher_Class_Fragment());//班级
            } else {
                listfragent.add(new Fragments());//班级
            }
            listfragent.add(new Fragments());
            listfragent.add(new Teacher_My_Fragment());//我的
            dh_tv3.setText("班级详情");
            tv_clazz_schedule.setText("教学科研");
        }
        // Only the home, managed-classes and mine slots carry content for this role. The other
        // three slots are placeholders.
        if ((eas_code != null && "1".equals(eas_code)) || (easL_code != null && "1".equals(easL_code))) {//培训负责人
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new Fragments());
            listfragent.add(new Fragments());  //学员教学详情
            listfragent.add(new Fragments());//班级详情
            listfragent.add(new Leader_Class_Fragment());//培训责任人，负责的班级
            listfragent.add(new Teacher_My_Fragment());//我的
        }
        if (leader_code != null && "1".equals(leader_code)) {//校领导
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new Fragments());
            listfragent.add(new Leader_Schedule_Fragment());  //学员教学详情
            listfragent.add(new Fragments());//班级详情
            listfragent.add(new Leader_Class_Fragment());//培训责任人，负责的班级
            listfragent.add(new Teacher_My_Fragment());//我的
            dh_tv2.setText("教学任务");
            dh_clazz_details.setText("学员管理");
            dh_tv4.setText("我的");

        }
        //普通学员
        if (teacherClazz_code == null && teacher_code == null && student_code == null
                && eas_code == null && easL_code == null && leader_code == null) {
            teacher_home_fragment = new Teacher_Home_Fragment();
            listfragent.add(teacher_home_fragment); //首页
            listfragent.add(new ClazzScheduleActivity());//教学科研
            listfragent.add(new Fragments());
            listfragent.add(new Fragments());
            listfragent.add(new Fragments());
            listfragent.add(new Teacher_My_Fragment());//我的
            dh_tv4.setText("我的");
            tv_clazz_schedule.setText("教学科研");
            tv_clazz_schedule.setVisibility(View.VISIBLE);
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listfragent);
        viewpage.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive. From page 0 that means
        // pages 0 to 3 stay built, and switching to slot 4 or 5 may create those pages on demand.
        viewpage.setOffscreenPageLimit(3);
        viewpage.setCurrentItem(0);
    }


    @Override
    public void onClick(View v) {
        // Each tab maps to a fixed slot: dh_tv1→0, tv_clazz_schedule→1, dh_tv2→2, dh_tv3→3,
        // dh_clazz_details→4, dh_tv4→5. Each case resets the title bar, moves the pager, sets only
        // its own tab as selected, and decides whether the set label shows.
        switch (v.getId()) {
            case R.id.dh_tv1:
                initTitleStrus();
                if ("1".equals(student_code)) {
                    ivScan.setVisibility(View.VISIBLE);
                } else {
                    ivScan.setVisibility(View.INVISIBLE);
                }
                // Undoes initTitleStrus for the home tab, going back to the image title. That
                // makes the 首页 text set below invisible.
                ivTitlename.setVisibility(View.VISIBLE);
                tv_titlename.setVisibility(View.INVISIBLE);
                viewpage.setCurrentItem(0);
                dh_tv1.setSelected(true);
                tv_clazz_schedule.setSelected(false);
                dh_tv2.setSelected(false);
                dh_clazz_details.setSelected(false);
                dh_tv3.setSelected(false);
                dh_tv4.setSelected(false);
                tv_titlename.setText("首页");
                set.setVisibility(View.GONE);
                break;
            case R.id.tv_clazz_schedule:
                initTitleStrus();
                viewpage.setCurrentItem(1);
                dh_tv1.setSelected(false);
                tv_clazz_schedule.setSelected(true);
                dh_tv2.setSelected(false);
                dh_clazz_details.setSelected(false);
                dh_tv3.setSelected(false);
                dh_tv4.setSelected(false);
                tv_titlename.setText("教学科研");
                set.setVisibility(View.GONE);
                break;
            case R.id.dh_tv2:
                initTitleStrus();
                viewpage.setCurrentItem(2);
                dh_tv1.setSelected(false);
                tv_clazz_schedule.setSelected(false);
                dh_tv2.setSelected(true);
                dh_clazz_details.setSelected(false);
                dh_tv3.setSelected(false);
                dh_tv4.setSelected(false);
                tv_titlename.setText("教学详情");
                set.setVisibility(View.GONE);
                break;
            case R.id.dh_tv3:
                initTitleStrus();
                viewpage.setCurrentItem(3);
                // The title is the class name from Constant when one is present, otherwise 班级管理.
                // The closed-out check further down then overrides either choice.
                String clazz_name = Constant.Clazz_Name;
                if (clazz_name != null && !clazz_name.isEmpty()) {
                    tv_titlename.setText(Constant.Clazz_Name + "");
                } else {
                    tv_titlename.setText("班级管理");
                }
                dh_tv1.setSelected(false);
                tv_clazz_schedule.setSelected(false);
                dh_tv2.setSelected(false);
                dh_clazz_details.setSelected(false);
                dh_tv3.setSelected(true);
                dh_tv4.setSelected(false);
                // The class-action menu appears only for a class teacher and only on this tab.
                // Every other tab hides it.
                if ("1".equals(teacherClazz_code)) {
                    set.setVisibility(View.VISIBLE);
                } else {
                    set.setVisibility(View.GONE);
                }
                if ("-1".equals(IsGraduation)) {
                    tv_titlename.setText("班级详情");
                }
                break;
            case R.id.dh_clazz_details:
                initTitleStrus();
                // A sticky post under the tag "leader" still reaches a subscriber that registers
                // after this moment, such as a page built only when slot 4 is first shown.
                RxBus.getDefault().postSticky("update", "leader");

                // Runs after initTitleStrus has hidden both icons, so a leader gets the search and
                // filter icons back on this tab only.
                if ("1".equals(leader_code)) {
                    ivSearch.setVisibility(View.VISIBLE);
                    ivChose.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.INVISIBLE);
                    ivChose.setVisibility(View.INVISIBLE);
                }


                viewpage.setCurrentItem(4);
                String clazz_Name = Constant.Clazz_Name;
                if (clazz_Name != null && !clazz_Name.isEmpty()) {
                    tv_titlename.setText("班级详情");
                } else {
                    tv_titlename.setText("班级详情");
                }
                dh_tv1.setSelected(false);
                tv_clazz_schedule.setSelected(false);
                dh_tv2.setSelected(false);
                dh_clazz_details.setSelected(true);
                dh_tv3.setSelected(false);
                dh_tv4.setSelected(false);
                set.setVisibility(View.GONE);
                break;
            case R.id.dh_tv4:
                initTitleStrus();
                viewpage.setCurrentItem(5);
                dh_tv1.setSelected(false);
                tv_clazz_schedule.setSelected(false);
                dh_tv2.setSelected(false);
                dh_clazz_details.setSelected(false);
                dh_tv3.setSelected(false);
                dh_tv4.setSelected(true);
                tv_titlename.setText("个人中心");
                set.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(TeacherPs_typeBean data) {
        // Stores the status in Constant as well, so code outside this activity can read it. The
        // pages are then built only after the status is known.
        cancelLoading();
        IsGraduation = data.getStatus();
        Constant.IsGraduation = IsGraduation;
        setupViewPager(IsGraduation);
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        cancelLoading();
    }

    @Override
    public void checkTokenFailed() {
        cancelLoading();
        // Sends the user to login and finishes this screen, so back does not return to a session
        // the server has rejected.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getclazzId() {
        // Supplies the class id held in Constant whenever the presenter asks the view for it.
        return Constant.Class_ID;
    }

    @Override
    public void graduationData2View(Boolean data) {
        // Shows a toast in both cases. Only success changes state.
        if (data) {
            T.ss("结业成功");
            // The local field, Constant.IsGraduation and the menu label change. Later popup taps
            // then report 已结业 without a request; the built pages stay as they are.
            IsGraduation = "-1";
            Constant.IsGraduation = IsGraduation;
            set.setText("已结业");
        } else {
            T.ss("结业失败");
        }
    }

    @Override
    public void IsAssessmentData2View(Boolean data) {
        if (data) {
            T.ss("设置评估成功");
        } else {
            T.ss("设置评估失败");
        }
    }

    /**
     * Puts the title bar back to a plain text title by hiding the image title, back button, search
     * card and all icon buttons. Each tab handler calls it first and then re-shows only what its
     * tab needs.
     */
    public void initTitleStrus() {
        tv_titlename.setVisibility(View.VISIBLE);
        ivTitlename.setVisibility(View.INVISIBLE);
        tvBack.setVisibility(View.GONE);
        cvSearchView.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        ivScan.setVisibility(View.GONE);
        ivChose.setVisibility(View.GONE);
        tv_titlename.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirmation instead of closing at once. Confirming moves the task to the
        // background and finishes this activity, and cancelling only closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder outDialog = new AlertDialog.Builder(
                    TeacherSide.this);
            outDialog.setMessage("是否确定退出?");
            outDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            moveTaskToBack(true);
                            ifout = true;
                            finish();

                        }
                    });
            outDialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            outDialog.show();
            // Returns the ifout field, which only the confirm button sets to true. Any other key
            // goes to the default handling.
            return ifout;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the base class, which hands it on to the hosted fragments, and does
        // nothing more here.
        super.onActivityResult(requestCode, resultCode, data);


    }

}
