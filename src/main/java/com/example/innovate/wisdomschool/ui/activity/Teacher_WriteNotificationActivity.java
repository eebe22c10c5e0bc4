/*
 * Runs the teacher's screen for writing a notification: it loads the student list through the
 * presenter, lets the teacher pick recipients in a member dialog, and takes a theme and content.
 * Tracking is optional, with its interval picked from a popup list. Tapping send validates the
 * form and asks the presenter to add the notice, and the presenter reads the form through this
 * class's getters. The selection callback, the text watchers and the send handler share `userIds`,
 * `mTheme`, `mContent`, `iftrace` and `time_interval`. The code relies on `initViews` running
 * before `init`, `init` before `initData`, and `initData` before `registerEvents`.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.PopwdGroupInfoAdapter;
import com.example.innovate.wisdomschool.adapter.XRv_WriteNotificationAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Map_Bean;
import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.helper.PinyinComparator;
import com.example.innovate.wisdomschool.mvp.contract.NotificationContract;
import com.example.innovate.wisdomschool.mvp.presenter.NotificationPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.ui.dialog.ChoiceMemberListDialog;
import com.example.innovate.wisdomschool.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view side of the notification contract: the presenter pulls request values from
 * the getter methods below and pushes results into the `*2View` callbacks.
 */
public class Teacher_WriteNotificationActivity extends BaseMvpActivity<NotificationPresenter> implements View.OnClickListener, NotificationContract.IView, PopwdGroupInfoAdapter.popwdOnclickListener {
    private RecyclerView rv_addressee;
    private ImageView tv_addressee;
    private ImageView im_close2;
    private TextView tv_inner_title;
    private EditText et_theme;
    private EditText et_content;
    private Button bt_track;
    private Button bt_send;
    private PopupWindow mPopWindow;
    /**
     * Measured once in `createpopw` and used only to place the popup above the tapped time label.
     */
    private int popupHeight, popupWidth;
    private List<StudentListBean> SourceDateList;
    private XRv_WriteNotificationAdapter writeNotificationAdapter;
    /**
     * Holds the server's student list; the dialog callback rewrites each entry's checkbox flag,
     * and the list is handed to the dialog each time it opens.
     */
    private List<StudentListBean> mdatas;
    /**
     * Holds the recipient names shown in the four-column addressee grid.
     */
    private List<String> mlist;
    private Map<String, Map_Bean> toGetmap;
    private ChoiceMemberListDialog memberDialog;
    private String mTheme = "";
    private String mContent = "";
    /**
     * While true, tracking is off and the next tap on the track button turns it on.
     */
    private boolean isTrack = true;
    /**
     * Goes to the presenter as "1" when tracking is on and "0" when it is off.
     */
    private String iftrace = "0";
    /**
     * Holds the comma-joined user ids of the chosen recipients; an empty string means nobody is
     * chosen and blocks sending.
     */
    private String userIds = "";
    private PinyinComparator pinyinComparator;
    private RelativeLayout rv_interval_time;
    private TextView tv_set_time;
    private List<String> mStringList;
    private RecyclerView rv_popw;
    private PopwdGroupInfoAdapter popwd_times_adapter;
    /**
     * Stays null until the teacher picks an entry from the interval popup; after that it holds the
     * code for that entry.
     */
    private String time_interval;

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_writenotification;
    }

    @Override
    protected void initViews() {
        rv_addressee = (RecyclerView) findView(R.id.rv_addressee);
        View includedView = findView(R.id.include_writenotofication_title);
        im_close2 = (ImageView) includedView.findViewById(R.id.im_close2);
        tv_inner_title = (TextView) includedView.findViewById(R.id.tv_titlename);
        tv_addressee = (ImageView) findView(R.id.tv_addressee);
        et_theme = (EditText) findView(R.id.et_theme);
        et_content = (EditText) findView(R.id.et_content);
        bt_track = (Button) findView(R.id.bt_track);
        bt_send = (Button) findView(R.id.bt_send);
        rv_interval_time = (RelativeLayout) findView(R.id.rv_interval_time);
        tv_set_time = (TextView) findView(R.id.tv_set_time);
    }

    @Override
    protected void init() {

        // Each collection and the dialog is created only when still null, so existing instances
        // are kept.
        if (SourceDateList == null) SourceDateList = new ArrayList<>();
        if (mdatas == null) mdatas = new ArrayList<>();
        if (mlist == null) mlist = new ArrayList<>();
        if (toGetmap == null) toGetmap = new HashMap<>();
        if (memberDialog == null) memberDialog = new ChoiceMemberListDialog();
        if (mStringList == null) mStringList = new ArrayList<>();
        // The popup lists the labels in this order; `OnpopwdclickListener` maps each label to the
        // code sent as the trace rate.
        mStringList.add("每小时");
        mStringList.add("每天");
        mStringList.add("每周");
        mStringList.add("每月");
        // Lays out the chosen recipient names four per row.
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        rv_addressee.setLayoutManager(gm);
        writeNotificationAdapter = new XRv_WriteNotificationAdapter(this);
        rv_addressee.setAdapter(writeNotificationAdapter);
    }

    @Override
    protected void initData() {
        tv_inner_title.setText("写通知");
        im_close2.setVisibility(View.VISIBLE);
        // Asks for the student list; the result arrives in `dataStudentList2View`.
        mPresenter.getNetData("getStudentList");

        // Builds the popup here because it needs `mStringList` from `init`, and `registerEvents`
        // later attaches a listener to its adapter.
        createpopw();
    }

    private void createpopw() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupw_item_rv, null);
        rv_popw = (RecyclerView) contentView.findViewById(R.id.popw_group_list);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_popw.setLayoutManager(lm);
        popwd_times_adapter = new PopwdGroupInfoAdapter(this, mStringList);
        rv_popw.setAdapter(popwd_times_adapter);

        mPopWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setContentView(contentView);
        // Measuring with zero specs, which are unspecified, gives the content's natural size
        // before the popup is ever shown.
        contentView.measure(0, 0);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
    }

    @Override
    protected void registerEvents() {
        tv_addressee.setOnClickListener(this);
        im_close2.setOnClickListener(this);
        bt_track.setOnClickListener(this);
        bt_send.setOnClickListener(this);
        bt_send.setOnClickListener(this);
        popwd_times_adapter.setListener(this);
        memberDialog.setOnItemChoiceMClickListener(new ChoiceMemberListDialog.OnItemChoiceMClickListener() {
            @Override
            public void onItemChoiceMClick(Map<String, Map_Bean> getmap) {
                // Keeps the dialog's latest selection, which replaces any earlier one.
                toGetmap = getmap;
                for (int i = 0; i < mdatas.size(); i++) {
                    StudentListBean studentListBean = mdatas.get(i);
                    // The dialog keys selections by position in its sorted copy, so a student is
                    // checked when a selected entry has its user id. Each student's flag is
                    // rewritten on every callback, not just the ones that changed.
                    studentListBean.setIsCheakBox(false);
                    for (Map_Bean chosen : toGetmap.values()) {
                        if (studentListBean.getUserId().equals(chosen.getUserId())) {
                            studentListBean.setIsCheakBox(true);
                        }
                    }
                }
                // Rebuilds the id string and name list from scratch on each callback, in the map's
                // iteration order; two entries with ids 12 and 34 give "12,34".
                userIds = "";
                mlist.clear();
                for (Map.Entry<String, Map_Bean> entry : getmap.entrySet()) {
                    Map_Bean value = entry.getValue();
                    String rec_name = value.getRec_name();
                    String userId = value.getUserId();
                    if (userIds.length() > 0) {
                        userIds = userIds + "," + userId;
                    } else {
                        userIds = userIds + userId;
                    }
                    mlist.add(rec_name);
                }
                Log.e("", "");
                writeNotificationAdapter.setData(mlist);
                String etvtheme = et_theme.getText().toString();
                String etvcontent = et_content.getText().toString();
                // Highlights the send button only when recipients, theme and content are all
                // non-empty. The highlight is visual only, and `onClick` repeats the checks.
                if (!("".equals(userIds))&&!("".equals(etvtheme))&&!("".equals(etvcontent))){
                    bt_send.setSelected(true);
                }else {
                    bt_send.setSelected(false);
                }
            }
        });



        tv_set_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Centres the popup horizontally over the label and puts it 10 px above it; a
                // label at x=100 with width 200 and a popup 80 wide gives x = 100 + 100 - 40 =
                // 160.
                mPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] + v.getWidth() / 2) - popupWidth / 2, location[1] - popupHeight - 10);
            }
        });

        et_theme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // `count` is the number of characters this change inserted, so a pure deletion
                // gives 0 and clears the highlight even when text remains.
                String content = et_content.getText().toString();
                if (count!=0&&!("".equals(content))&&!("".equals(userIds))){
                    bt_send.setSelected(true);
                }else {
                    bt_send.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the theme watcher, with the roles of theme and content swapped.
                String theme = et_theme.getText().toString();
                if (count!=0&&!("".equals(theme))&&!("".equals(userIds))){
                    bt_send.setSelected(true);
                }else {
                    bt_send.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void OnpopwdclickListener(int position, String name) {
        // Maps each label to its trace-rate code: "每天" to "1", "每周" to "2", "每月" to "3" and "每小时"
        // to "9"; a name that matches none leaves the previous code in place.
        tv_set_time.setText(""+name);
        mPopWindow.dismiss();
        if ("每天".equals(name)){
            time_interval="1";
        }
        if ("每周".equals(name)){
            time_interval="2";
        }
        if ("每月".equals(name)){
            time_interval="3";
        }
        if ("每小时".equals(name)){
            time_interval="9";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_close2:
                finish();
                break;
            case R.id.tv_addressee:
                // The `isAdded` check keeps a quick second tap from showing the same dialog
                // fragment twice.
                if (!memberDialog.isAdded()) {
                    Bundle args = new Bundle();
                    // Passes the current list, with its checkbox flags, under the key "mdatas".
                    args.putParcelableArrayList("mdatas", (ArrayList<? extends Parcelable>) mdatas);
                    memberDialog.setArguments(args);
                    memberDialog.show(getSupportFragmentManager(), "");
                }
                break;

            case R.id.bt_track:
                // Flips tracking and shows the interval row only while tracking is on.
                if (isTrack) {
                    isTrack = false;
                    bt_track.setSelected(true);
                    iftrace = "1";
                    rv_interval_time.setVisibility(View.VISIBLE);
                } else {
                    isTrack = true;
                    bt_track.setSelected(false);
                    iftrace = "0";
                    // `INVISIBLE` hides the interval row but keeps its space in the layout.
                    rv_interval_time.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.bt_send:
                mTheme = et_theme.getText().toString();
                mContent = et_content.getText().toString();
                // Checks run in this order: recipients, then theme, then content, then the tracking
                // interval while tracking is on. The first empty one shows a toast and stops the send.
                if (userIds.isEmpty()){
                    T.ss("收件人不能为空");
                    break;
                }
                if (mTheme.isEmpty()) {
                    T.ss("主题不能为空");
                    break;
                }
                if (mContent.isEmpty()) {
                    T.ss("内容不能为空");
                    break;
                }
                // The interval is required only while tracking is on; a code picked earlier is
                // kept after tracking is switched off.
                if ("1".equals(iftrace) && time_interval == null) {
                    T.ss("跟踪频率不能为空");
                    break;
                }
                // The presenter builds the request from `getTitles`, `getContents`, `getUserIds`,
                // `getIftrace`, `getTraceRate` and `getClazzId`.
                mPresenter.getNetData("AddNotice");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Closes the loading dialog; `dataStudentList2View` calls this once the student list has
        // arrived.
        dismissLoadingDialog();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void networkException() {

    }

    @Override
    public void data2View(List<NoticeBean> data) {

    }

    @Override
    public String getPage() {
        // Returns a fixed page number, with `getRows` giving a fixed page size of ten.
        return "1";
    }

    @Override
    public String getRows() {
        return "10";
    }

    @Override
    public String getContents() {
        return mContent;
    }

    @Override
    public String getIftrace() {
        return iftrace;
    }

    @Override
    public String getUserIds() {
        return userIds;
    }

    @Override
    public String getTraceRate() {
        return time_interval;
    }

    @Override
    public String getClazzId() {
        // Takes the class id from the app-wide constant, not from this screen.
        return Constant.Class_ID;
    }

    @Override
    public String getReceiverStatus() {
        // Always returns an empty receiver status.
        return "";
    }

    @Override
    public String getTitles() {
        return mTheme;
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public void onFailed(String reason) {

    }

    /**
     * Receives the student list requested in `initData`; the dialog sees it the next time the
     * addressee icon is tapped.
     */
    @Override
    public void dataStudentList2View(List<StudentListBean> data) {
        // Replaces the list outright, so earlier checkbox flags are lost.
        mdatas = data;
        cancelLoading();
    }

    @Override
    public void AddNoticedata2View(boolean success) {
        // On success it shows a toast and closes the screen; on failure the form stays filled in
        // so the teacher can resend.
        if (success) {
            T.ss("发送成功");
            finish();
        } else {
            T.ss("发送失败");
        }
    }
}
