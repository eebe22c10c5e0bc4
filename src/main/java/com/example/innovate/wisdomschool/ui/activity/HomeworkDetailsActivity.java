/*
 * Shows a teacher's homework list, fetched through ClassTeacherHomeworkPresenter, and lets the
 * teacher open any item or its attached file. initViews finds the views, init builds the adapter,
 * initData sets the reminder text and asks the presenter for data, and registerEvents wires the
 * clicks. The presenter answers through the IView callbacks: data2View fills the adapter, and
 * cancelLoading and onFailed stop the list's refresh state. Tapping a row starts
 * TaskDetailsActivity with the row's fields as extras, and tapping its attachment starts
 * TeacherPreviewActivity.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_Homework_DetailsAdapter;
import com.example.innovate.wisdomschool.bean.ClassTeacherHomeworkBean;
import com.example.innovate.wisdomschool.mvp.contract.ClassTeacherHomeworkContract;
import com.example.innovate.wisdomschool.mvp.presenter.ClassTeacherHomeworkPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailsActivity extends BaseMvpActivity<ClassTeacherHomeworkPresenter> implements View.OnClickListener,ClassTeacherHomeworkContract.IView {

    /**
     * Address inserted into the reminder text; initData also uses its length to place the colored
     * span, so the span stays aligned if the address changes.
     */
    private static final String TEACHER_WEB = "https://school.example/";

    private List<ClassTeacherHomeworkBean> mlist;
    private TextView tv_titlename;
    private ImageView im_close2;
    private TextView tv_remind1;
    private ImageView im_closes;
    private XRecyclerView xrv_homework_details;
    private Xrv_Homework_DetailsAdapter adapter;

    @Override
    protected ClassTeacherHomeworkPresenter createPresenter() {
        return new ClassTeacherHomeworkPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_homework_details;
    }

    @Override
    protected void initViews() {
        // The title bar is an included layout, so its title and close views are looked up inside
        // it rather than across the whole activity.
        View view = findView(R.id.homework_details_inclu);

        tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        tv_titlename.setText("批改作业详情");
        tv_titlename.setVisibility(View.VISIBLE);
        im_close2.setVisibility(View.VISIBLE);
       tv_remind1 = (TextView) findView(R.id.tv_remind1);
       im_closes = (ImageView) findView(R.id.im_closes);
        xrv_homework_details = (XRecyclerView) findView(R.id.xrv_homework_details);
    }

    @Override
    protected void init() {
        // The adapter has to exist before registerEvents runs, because that method sets the
        // adapter's item listener.
        adapter = new Xrv_Homework_DetailsAdapter(this);
        xrv_homework_details.setLayoutManager(new LinearLayoutManager(this));
        xrv_homework_details.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        String ssbString = "请登录" + TEACHER_WEB + "网址，批改作业";
        SpannableStringBuilder style = new SpannableStringBuilder(ssbString);
        // The text before the address is three characters long, so the span runs from index 3 to 3
        // plus the address length and colors only the address. With SPAN_EXCLUSIVE_INCLUSIVE, text
        // inserted right after the address takes the color and text inserted before it does not.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0000dd")),3,3 + TEACHER_WEB.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_remind1.setText(style);

        if(mlist == null){
            mlist = new ArrayList<>();
        }
        // Starts the first load; a pull-to-refresh repeats this same call with the same null
        // argument.
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        im_close2.setOnClickListener(this);
        im_closes.setOnClickListener(this);
        adapter.setListener(new Xrv_Homework_DetailsAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(int position, ClassTeacherHomeworkBean datas) {

                String id = datas.getId();
                String name = datas.getName();
                String summary = datas.getSummary();
                String deadline = datas.getDeadline();
                String filePath = datas.getFilePath();
                String clazzName = datas.getClazzName();
                // Each field goes in as a string extra under a fixed key, and a null field is
                // passed as a null extra.
                Intent intent = new Intent(HomeworkDetailsActivity.this, TaskDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("summary", summary);
                intent.putExtra("deadline", deadline);
                intent.putExtra("filePath", filePath);
                intent.putExtra("clazzName", clazzName);
                startActivity(intent);
            }

            @Override
            public void OnenclosureclickListener(int position, ClassTeacherHomeworkBean datas) {
                String id = datas.getId();
                String name = datas.getName();
                String summary = datas.getSummary();
                String deadline = datas.getDeadline();
                String filePath = datas.getFilePath();
                String clazzName = datas.getClazzName();
                // A null or empty path only shows a toast, so no preview screen opens for rows
                // without an attachment.
                if (filePath == null || filePath.isEmpty()) {
                    T.ss("没有数据");
                } else {
                    File file1 = new File(filePath);
                    String name1 = file1.getName();
                    // Takes the extension with its leading dot, e.g. "work.pdf" gives ".pdf", and
                    // passes it as "mimeType". A name with no dot gives "".
                    int dot = name1.lastIndexOf(".");
                    String mimeType = dot >= 0 ? name1.substring(dot) : "";
                    Intent intent = new Intent(HomeworkDetailsActivity.this, TeacherPreviewActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("mimeType", mimeType);
                    startActivity(intent);
                }
            }

        });
        xrv_homework_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // This screen does no paging: load-more ends at once and the list keeps what the
                // last refresh returned.
                xrv_homework_details.loadMoreComplete();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_closes:
                tv_remind1.setVisibility(View.GONE);
                im_closes.setVisibility(View.GONE);

                break;
            case R.id.im_close2:
                finish();

                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Ends both the refresh and the load-more states, because this callback does not know
        // which of them started the request.
        xrv_homework_details.loadMoreComplete();
        xrv_homework_details.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<ClassTeacherHomeworkBean> data) {
        // Replaces the adapter's rows with this response rather than appending to them, which
        // matches the refresh-only loading.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        xrv_homework_details.refreshComplete();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        xrv_homework_details.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        // Sends the user to the login screen and finishes this one, so Back does not return to a
        // screen with a failed session.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
