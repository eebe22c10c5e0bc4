/*
 * Shows a class roster: a short head-teacher list on top and a letter-indexed student list below,
 * both filled from the list passed to data2View. initViews looks up the views. initData builds
 * both adapters on empty lists, attaches their listeners and fires the first request. data2View
 * then swaps in the server lists, giving each student a pinyin initial and sorting them. Touching
 * a letter on the side bar scrolls to that section, and tapping a name in either list opens a
 * dialog with that person's details passed as string arguments.
 */
package com.example.innovate.wisdomschool.ui.fragment.teacher_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Schedule_rv_Adapter;
import com.example.innovate.wisdomschool.adapter.SortAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.SortBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.bean.StudentListEndDataBean;
import com.example.innovate.wisdomschool.helper.PinyinComparator;
import com.example.innovate.wisdomschool.mvp.contract.StudentListContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentListPresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.ui.dialog.MemberListDialog;
import com.example.innovate.wisdomschool.utils.PinyinUtils;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.widget.view.SideBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 学生名单
public class StudentList_Fragment extends BaseMvpFragment<StudentListPresenter> implements StudentListContract.IView {

    /**
     * Adapter for the head-teacher list; its data is replaced in data2View through setData.
     */
    private Schedule_rv_Adapter schedule_rv_adapter;
    /**
     * Head-teacher entries; it starts as an empty list so the adapter can be built before the
     * first response arrives.
     */
    private List<StudentListBean> headmasterList;


    private SortAdapter adapter;

    private XRecyclerView mRecyclerView;
    /**
     * Student entries after filledDatas has set each one's letter and they have been sorted; the
     * side-bar adapter shows this list.
     */
    private List<StudentListBean> SourceDateList;
    private SideBar sideBar;
    private TextView dialog;
    private LinearLayoutManager manager;

    /**
     * Orders students by first letter so the side-bar sections come out grouped.
     */
    private PinyinComparator pinyinComparator;


    private TextView tv_register_Total;

    /**
     * Raw student list from the last response, kept apart from SourceDateList, which holds the
     * rebuilt copies.
     */
    private List<StudentListBean> mdatas;

    private RecyclerView rv_headmaster;


    @Override
    protected StudentListPresenter createPresenter() {
        return new StudentListPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_frgament_studentlist;
    }

    @Override
    protected void initViews() {
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findView(R.id.sideBar);
        dialog = (TextView) findView(R.id.dialog);
        sideBar.setTextView(dialog);

        // The total-count label belongs to the hosting activity's layout, not the fragment's, so
        // it is looked up through getActivity().
        tv_register_Total = (TextView) getActivity().findViewById(R.id.tv_register_Total);//注册人数

        rv_headmaster = (RecyclerView) findView(R.id.rv_Headmaster);//班主任
    }

    @Override
    protected void initData() {

        // Lists are created only while still null, so a repeated initData keeps data that was
        // already loaded.
        if (headmasterList == null) {
            headmasterList = new ArrayList<>();
        }
        if (SourceDateList == null) {
            SourceDateList = new ArrayList<>();
        }

        if (mdatas == null) {
            mdatas = new ArrayList<>();
        }

        //班主任适配器
        LinearLayoutManager lmm = new LinearLayoutManager(getActivity());
        rv_headmaster.setLayoutManager(lmm);
        schedule_rv_adapter = new Schedule_rv_Adapter(headmasterList, getActivity());
        rv_headmaster.setAdapter(schedule_rv_adapter);


        // getPositionForSection returns -1 when no student has that letter, and the list then
        // stays put; for example, touching "Q" with no Q names does nothing.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // adapter and manager are assigned further down in this method; the listener runs
                // only on a touch, after initData has finished.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mRecyclerView = (XRecyclerView) findView(R.id.recyclerView);

        // At this point the list is still empty; the sort that matters happens in data2View once
        // data arrives.
        Collections.sort(SourceDateList, pinyinComparator);

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new SortAdapter(getActivity(), SourceDateList);
        mRecyclerView.setAdapter(adapter);

        // The head-teacher click reads the duty field as "department" and maps the
        // political-status code: "0" becomes 团员, "1" becomes 党员, any other non-null value becomes
        // 其他, and null becomes an empty string. Other null text fields become empty strings so
        // each key reaches the dialog; photoPath is passed as is.
        schedule_rv_adapter.setOnItemNameClickListener(new Schedule_rv_Adapter.OnItemNameClickListener() {

            @Override
            public void onItemNameClick(int position, StudentListBean studentListBean) {

                String policitalStatus, department;
                MemberListDialog memberDialog = new MemberListDialog();
                Bundle args = new Bundle();
                String name = studentListBean.getName();
                String sex = studentListBean.getSex();
                String nation = studentListBean.getNation();
                String birthday = studentListBean.getBirthday();
                policitalStatus = studentListBean.getPolicitalStatus();
                department = studentListBean.getDuty();
                String tel = studentListBean.getTel();
                String photoPath = studentListBean.getPhotoPath();
                args.putString("photoPath", photoPath);
                if (name == null) {
                    name = "";
                }
                args.putString("name", name);

                if (sex == null) {
                    sex = "";
                }
                args.putString("sex", sex);

                if (nation == null) {
                    nation = "";
                }
                args.putString("nation", nation);

                if (birthday == null) {
                    birthday = "";
                }
                args.putString("birthday", birthday);

                if (policitalStatus != null) {
                    if (policitalStatus.equals("0")) {
                        policitalStatus = "团员";
                        args.putString("policitalStatus", policitalStatus);
                    } else if (policitalStatus.equals("1")) {
                        policitalStatus = "党员";
                        args.putString("policitalStatus", policitalStatus);
                    } else {
                        policitalStatus = "其他";
                        args.putString("policitalStatus", policitalStatus);
                    }
                } else {
                    args.putString("policitalStatus", "");
                }

                if (department == null) {
                    department = "";
                }
                args.putString("department", department);

                if (tel == null) {
                    tel = "";
                }
                args.putString("tel", tel);

                memberDialog.setArguments(args);
                memberDialog.show(getFragmentManager(), "");
            }
        });


        // Unlike the head-teacher click, this reads the department field and passes the political
        // status through unmapped, only turning null into an empty string.
        adapter.setOnItemNameClickListener(new SortAdapter.OnItemNameClickListener() {
            @Override
            public void onItemNameClick(StudentListBean studentListBean, int position) {

                String policitalStatus, department;
                MemberListDialog memberDialog = new MemberListDialog();
                StudentListBean bean = mdatas.get(position);
                Bundle args = new Bundle();
                String name = studentListBean.getName();
                String sex = studentListBean.getSex();
                String nation = studentListBean.getNation();
                String birthday = studentListBean.getBirthday();
                policitalStatus = studentListBean.getPolicitalStatus();
                department = studentListBean.getDepartment();
                String tel = studentListBean.getTel();
                String photoPath = studentListBean.getPhotoPath();


                if (name == null) {
                    name = "";
                }
                args.putString("name", name);

                if (sex == null) {
                    sex = "";
                }
                args.putString("sex", sex);

                if (nation == null) {
                    nation = "";
                }
                args.putString("nation", nation);

                if (birthday == null) {
                    birthday = "";
                }
                args.putString("birthday", birthday);

                if (policitalStatus == null) {
                    policitalStatus = "";
                }
                args.putString("policitalStatus", policitalStatus);


                if (department == null) {
                    department = "";
                }
                args.putString("department", department);

                if (tel == null) {
                    tel = "";
                }
                args.putString("tel", tel);

                args.putString("photoPath", photoPath);

                memberDialog.setArguments(args);
                memberDialog.show(getFragmentManager(), "");
            }
        });
        //网络请求获取数据
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        // Pull-to-refresh repeats the full request; load-more has nothing extra to fetch here and
        // just closes its indicator.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });


    }

    @Override
    protected void init() {

    }

    /**
     * Builds fresh StudentListBean copies carrying the fields the list and dialog use, plus a
     * section letter taken from the name's pinyin. A null or empty name gets the letter "#", and a
     * null name is stored as an empty name. A name whose pinyin starts with anything outside A–Z
     * also gets "#". A null input list yields an empty list.
     */
    private List<StudentListBean> filledDatas(List<StudentListBean> date) {

        String policitalStatus, department;
        List<StudentListBean> mSortList = new ArrayList<>();
        if (date == null) return mSortList;


        for (StudentListBean studentListBean : date) {
            //根据汉字转成拼音
            String name = studentListBean.getName();

            String sex = studentListBean.getSex();
            String nation = studentListBean.getNation();
            String birthday = studentListBean.getBirthday();
            policitalStatus = studentListBean.getPolicitalStatus();
            department = studentListBean.getDepartment();
            String tel = studentListBean.getTel();

            String photoPath = studentListBean.getPhotoPath();
            StudentListBean ListBean = new StudentListBean();
            ListBean.setName( name == null ? "" : name);
            ListBean.setSex(sex);
            ListBean.setNation(nation);
            ListBean.setBirthday(birthday);
            ListBean.setPolicitalStatus(policitalStatus);
            ListBean.setDepartment(department);
            ListBean.setTel(tel);

            ListBean.setPhotoPath(photoPath);


            String pinyin;
            if (name == null || name.isEmpty()) {

                pinyin = "#";
            } else {

                if (name == null) name = "#";
                pinyin = PinyinUtils.getPingYin(name);//名字转为拼音
            }
            //截取首字母然后转换成大写
            String sortString;
            // Only the first character counts, upper-cased; for example, if getPingYin returns
            // "zhangsan", the letter becomes "Z".
            sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {//正则表达式,判断首字母是否是英文字母
                ListBean.setLetters(sortString.toUpperCase());
            } else {
                ListBean.setLetters("#");
            }
            mSortList.add(ListBean);
        }
        return mSortList;
    }


    /**
     * Applies the same first-letter rule as filledDatas to plain name strings, wrapping each one
     * in a SortBean.
     */
    private List<SortBean> filledData(String[] date) {
        List<SortBean> mSortList = new ArrayList<SortBean>();

        for (int i = 0; i < date.length; i++) {
            SortBean sortModel = new SortBean();
            //根据汉字转成拼音
            sortModel.setName(date[i]);
            String pinyin = PinyinUtils.getPingYin(date[i]);
            //截取首字母然后转换成大写
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public String getCazzId() {
        return Constant.Class_ID;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Both the refresh and load-more indicators are closed, whichever one was running.
     */
    @Override
    public void cancelLoading() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void noData2Show() {
    }

    /**
     * Only the first element is read; it carries both the head-teacher list and the student list.
     */
    @Override
    public void data2View(List<StudentListEndDataBean> data) {
        StudentListEndDataBean studentListEndDataBean = data.get(0);
        if (studentListEndDataBean != null) {


            List<StudentListBean> studentDataBean = studentListEndDataBean.getStudentDataBean();
            headmasterList = studentDataBean;
            schedule_rv_adapter.setData(studentDataBean);
            schedule_rv_adapter.notifyDataSetChanged();


            List<StudentListBean> studentListBean = studentListEndDataBean.getStudentListBean();

            // When the student list is null, the count label and the student list keep their
            // previous content.
            if (studentListBean != null ) {

                int size = studentListBean.size();
                // An empty list shows a blank count ("注册人数：人") rather than 0; three students show
                // "注册人数：3人".
                tv_register_Total.setText("注册人数："+(size==0?"":size)+"人");
                mdatas = studentListBean;

            // Letters must be set before sorting because the comparator groups by them, and the
            // adapter then gets the sorted list so section positions match the side bar.
            SourceDateList = filledDatas(mdatas);//首先,对数据进行汉字到拼音的转换,转换完成将其填充到StudentListBean中去
            Collections.sort(SourceDateList, pinyinComparator);//进行首字母的排序
            adapter.updateList(SourceDateList);
            adapter.notifyDataSetChanged();


            }

        }

    }

    @Override
    public void networkException() {
    }

    @Override
    public void onFailed(String reason) {
    }

    /**
     * An invalid token ends this screen: a toast is shown, LoginActivity is started, and the
     * hosting activity is finished so Back does not return here.
     */
    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

}
