/*
 * Lists the student's homework assignments in a pull-to-refresh XRecyclerView below a colored
 * banner that a close icon hides. initData builds the banner, computes today's date as a yyyyMMdd
 * integer for the adapter and makes the first request; a pull to refresh or a RESULT_OK upload
 * result requests again. Tapping a file path opens TeacherPreviewActivity with the path and its
 * extension. Tapping an assignment, when fastClick() allows it, records its id and offers an
 * action sheet whose two choices both start UploadPhotoHomeworkActivity for a result and differ
 * only in the "mode" extra.
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.StudentHomeworkAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentHomeworkBean;
import com.example.innovate.wisdomschool.mvp.contract.StudentHomeworkContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentHomeworkPresenter;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.ui.activity.UploadPhotoHomeworkActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 作业界面
 */

public class Student_Homework_Fragment extends BaseMvpFragment<StudentHomeworkPresenter>
        implements View.OnClickListener, StudentHomeworkContract.IView {

    private XRecyclerView xrvRecyclerview;
    private StudentHomeworkAdapter adapter;
    /**
     * Set when an assignment is tapped and read when an action-sheet choice is made; a later tap
     * overwrites it.
     */
    private String schoolworkId;
    private TextView tv_remind1;
    private ImageView im_closesRemind;
    public static String TAG = "Stu_Homework_Fragment";

    @Override
    protected StudentHomeworkPresenter createPresenter() {
        return new StudentHomeworkPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.student_fragment_homework;
    }

    @Override
    protected void initViews() {
        tv_remind1 = (TextView) findView(R.id.tv_remind1);
        im_closesRemind = (ImageView) findView(R.id.im_closes);
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
    }

    @Override
    protected void initData() {
        String text = "请登录https://campusweb.example/网址，上传作业";
        // The span bounds are fixed character indices into text, covering index 3 up to but not
        // including 29, so changing the text means recalculating them.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0000dd")), 3, 29, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_remind1.setText(style);
        // Uses the default locale and time zone, so "today" is the device's local date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String now = simpleDateFormat.format(date);
        // The result must be all digits, or parseInt below throws NumberFormatException.
        String today = TimeUtil.dateConver(now, "yyyy年MM月dd日 HH:mm:ss",
                "yyyyMMdd");

        // Eight digits fit easily in an int, and in year-month-day order a later day is always a
        // larger number, so plain integer comparison orders days.
        int systemtime = Integer.parseInt(today);
        // The adapter gets this value once, so it stays at the day initData last ran.
        adapter = new StudentHomeworkAdapter(getContext(), R.layout.item_student_homework,"", systemtime);
        xrvRecyclerview.setLoadingMoreEnabled(false);
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);

        mPresenter.getNetData("");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {
                // Load-more is disabled; this only closes the footer.
                xrvRecyclerview.loadMoreComplete();
            }
        });
        adapter.setListener(new StudentHomeworkAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(String filePath) {

                File file = new File(filePath);
                String filename = file.getName();
                // 获取文件类型
                int dotIndex = filename.lastIndexOf(".");
                // The extension keeps its dot and comes after the last one: "notes.tar.gz" gives
                // ".gz", and a name with no dot gives an empty string.
                String mimeTypes = dotIndex >= 0 ? filename.substring(dotIndex) : "";
                Log.e("", "" + mimeTypes);

                Intent intent = new Intent(getActivity(), TeacherPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("mimeType", mimeTypes);
                startActivity(intent);
            }

            @Override
            public void OnclickListener(StudentHomeworkBean bean) {
                // Taps are ignored whenever fastClick() returns false.
                if (fastClick()) {
                    schoolworkId = bean.getId();
                    new AlertView("请选择", null, "取消", null,
                            new String[]{"拍照", "相册"},
                            getActivity(),
                            AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the first button and 1 the second; any other position
                            // starts nothing. Both branches use the same request code, so
                            // onActivityResult treats them alike.
                            switch (position) {
                                case 0:
                                    Intent intent = new Intent(getActivity(), UploadPhotoHomeworkActivity.class);
                                    intent.putExtra("mode", "");
                                    intent.putExtra("schoolworkId", schoolworkId);
                                    startActivityForResult(intent, Constant.UPLOAD_PHOTO_HOMEWORK);
                                    break;
                                case 1:
                                    Intent intent2 = new Intent(getActivity(), UploadPhotoHomeworkActivity.class);
                                    intent2.putExtra("mode", "photo");
                                    intent2.putExtra("schoolworkId", schoolworkId);
                                    startActivityForResult(intent2, Constant.UPLOAD_PHOTO_HOMEWORK);
                                    break;
                            }
                        }
                    }).show();
                }
            }

        });
        // Hides the banner and the close icon together; nothing in this fragment shows them again.
        im_closesRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_remind1.setVisibility(View.GONE);
                im_closesRemind.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrvRecyclerview.loadMoreComplete();
        xrvRecyclerview.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<StudentHomeworkBean> data) {
        // Replaces the adapter's list whole, then stops the indicators.
        adapter.setNoticeData(data);
        adapter.notifyDataSetChanged();
        cancelLoading();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful upload result reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.UPLOAD_PHOTO_HOMEWORK:
                    mPresenter.getNetData("");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG,"销毁");
    }
}
