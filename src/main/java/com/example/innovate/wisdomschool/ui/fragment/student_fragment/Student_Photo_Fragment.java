/*
 * Shows a class photo feed grouped by upload day, under a header that holds the upload and
 * my-photo entries. The presenter's getNetData("") runs on every resume and on pull-to-refresh.
 * Its result arrives in data2View, which sorts the photos newest first, rebuilds mdata through
 * createMyData and hands it to the adapter. Views are found in initViews, the adapter and header
 * are wired in initData, and listeners are attached in registerEvents. Adapter clicks open
 * PhotoReviewActivity with one path or a whole day's URL list, and a successful upload opens
 * MyPhotoActivity.
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.StudentPhotoAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.OuterPhotoBean;
import com.example.innovate.wisdomschool.mvp.contract.StudentPhotoContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentPhotoPresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.MyPhotoActivity;
import com.example.innovate.wisdomschool.ui.activity.PhotoReviewActivity;
import com.example.innovate.wisdomschool.ui.activity.UploadPhotoActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Student_Photo_Fragment extends BaseMvpFragment<StudentPhotoPresenter> implements View.OnClickListener, StudentPhotoContract.IView {

    /**
     * Inflated without a parent in initViews; it holds ivUpload, ivMyPhoto and rvMy, and is added
     * to the list as a header in initData.
     */
    private View mHeadView;

    private XRecyclerView xrvRecyclerview;
    private ImageView ivUpload;
    private ImageView ivMyPhoto;
    private RelativeLayout rvMy;
    /**
     * Shared by all the click handlers; each one replaces it before starting an activity.
     */
    private Intent intent;

    private StudentPhotoAdapter adapter;

    /**
     * Day groups shown by the adapter; createMyData clears and refills this same list object, so
     * the reference handed to the adapter in initData stays valid.
     */
    private List<OuterPhotoBean> mdata = new ArrayList<>();

    /**
     * Reused buffer of full image URLs for the multi-photo review; it is cleared before each fill.
     */
    private ArrayList<String> mlistUrl;

    @Override
    public void onClick(View v) {
        // Clicks are handled only when fastClick() returns true.
        if (fastClick()) {
            switch (v.getId()) {
                case R.id.iv_upload:
                    // Action sheet with two choices; both open UploadPhotoActivity for a result
                    // under Constant.UPLOAD_PHOTO_IMG and differ only in the "mode" extra:
                    // position 0 sends an empty string, position 1 sends "photo".
                    new AlertView("请选择", null, "取消", null,
                            new String[]{"拍照", "相册"},
                            getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    intent = new Intent(getActivity(), UploadPhotoActivity.class);
                                    intent.putExtra("mode", "");
                                    startActivityForResult(intent, Constant.UPLOAD_PHOTO_IMG);
                                    break;
                                case 1:
                                    intent = new Intent(getActivity(), UploadPhotoActivity.class);
                                    intent.putExtra("mode", "photo");
                                    startActivityForResult(intent, Constant.UPLOAD_PHOTO_IMG);
                                    break;
                            }
                        }
                    }).show();
                    break;
                case R.id.iv_my_photo:
                    intent = new Intent(getActivity(), MyPhotoActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the upload request leads here, and it takes the user to
        // MyPhotoActivity; a cancelled upload or any other request does nothing beyond the super
        // call.
        if (requestCode == Constant.UPLOAD_PHOTO_IMG && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getContext(), MyPhotoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.student_fragment_photo;
    }

    @Override
    protected void initViews() {
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.headview_student_photo, null, false);

        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
        ivUpload = (ImageView) mHeadView.findViewById(R.id.iv_upload);
        ivMyPhoto = (ImageView) mHeadView.findViewById(R.id.iv_my_photo);
        rvMy = (RelativeLayout) mHeadView.findViewById(R.id.rv_my);

        //判断显示哪个界面
        if (!TextUtils.equals(Constant.Class_ID, Constant.Current_Class_ID)) {
            // rvMy is hidden when the stored class ID differs from the current one, or when
            // student_Code is "1"; nothing here makes it visible again, so either condition hides
            // it.
            rvMy.setVisibility(View.GONE);
        }
        if (Constant.teacherClazz_Code != null && "1".equals(Constant.teacherClazz_Code)) {
            // The upload button is forced visible only when teacherClazz_Code is "1"; otherwise it
            // keeps the visibility set in the header layout.
            ivUpload.setVisibility(View.VISIBLE);
        }
        if (Constant.student_Code != null && "1".equals(Constant.student_Code)) {
            rvMy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        adapter = new StudentPhotoAdapter(getContext(), R.layout.item_student_photo_outer, "outer");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
        // The header is added after setAdapter, and mHeadView must already have been inflated by
        // initViews.
        xrvRecyclerview.addHeaderView(mHeadView);

        // Binds the list object early, so later in-place updates of mdata only need
        // notifyDataSetChanged.
        adapter.setNoticeData(mdata);

        //不支持监听加载更多
        xrvRecyclerview.setLoadingMoreEnabled(false);

        // An existing buffer is kept if initData runs again on the same instance.
        if (mlistUrl == null) {
            mlistUrl = new ArrayList<>();
        }
    }

    @Override
    protected void registerEvents() {
        ivUpload.setOnClickListener(this);
        ivMyPhoto.setOnClickListener(this);
        //刷新
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same data as onResume; the indicator is stopped by
                // cancelLoading at the end of data2View.
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Needs the adapter created in initData, so registerEvents must run after initData.
        adapter.setPhotoListener(new StudentPhotoAdapter.ItemOnclickListener() {
            @Override
            public void OnClickListener(String url) {
                intent = new Intent(getContext(), PhotoReviewActivity.class);
                intent.putExtra("path", url);
                startActivity(intent);
            }

            @Override
            public void OnClickListener(List<MyPhotoBean> list, int position) {
                // Example: a file path "a\b.jpg" becomes "a/b.jpg" and is appended to the resource
                // base URL. The URLs keep the order of list, and the position is sent as a string.
                mlistUrl.clear();
                for (MyPhotoBean item : list) {
                    String url = item.getFilePath().replace("\\", "/");
                    url = "https://photos.campus.example:9443/school/resources/" + url;
                    if (url != null) {
                        mlistUrl.add("" + url);
                    }
                }
                intent = new Intent(getContext(), PhotoReviewActivity.class);
                intent.putStringArrayListExtra("listUrl", mlistUrl);
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected StudentPhotoPresenter createPresenter() {
        return new StudentPhotoPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void cancelLoading() {
        // Stops both indicators; data2View calls this after every result.
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<MyPhotoBean> data) {
        // An empty result leaves mdata and the header image as they were, but the adapter is still
        // notified and loading is still cancelled.
        if (!data.isEmpty()) {
            // Sorts newest first by uploadTime. createMyData depends on this order, because it
            // only merges neighbouring items.
            Collections.sort(data, new Comparator<MyPhotoBean>() {
                @Override
                public int compare(MyPhotoBean o1, MyPhotoBean o2) {
                    if (o1.getUploadTime() > o2.getUploadTime()) {
                        return -1;
                    } else if (o1.getUploadTime() < o2.getUploadTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            createMyData(data);
            adapter.setNoticeData(mdata);

            // After the sort, index 0 is the latest upload; it is shown as the header thumbnail,
            // resized to 440×400 and cropped to the centre.
            String url = data.get(0).getFilePath().replace("\\", "/");
            url = "https://photos.campus.example:9443/school/resources/" + url;
            Glide.with(getContext()).load(url)
                    .override(440, 400)
                    .centerCrop()
                    .into(ivMyPhoto);

        }
        adapter.notifyDataSetChanged();
        cancelLoading();
    }

    /**
     * Buckets the sorted photos by calendar day, as formatted by TimeUtil.stampToDate.
     * Precondition: data is non-empty, since it reads data.get(0). An item joins the current
     * bucket while its formatted day equals parseStamp; on a change the bucket is closed with its
     * day and a fresh one is started. Example: days D1, D1, D2 give two groups, D1 with two photos
     * and D2 with one. Equal days that are not adjacent would form separate groups, hence the sort
     * before this call.
     */
    public void createMyData(List<MyPhotoBean> data) {
        mdata.clear();
        OuterPhotoBean bean = new OuterPhotoBean();

        String format = "yyyy年MM月dd日";
        String parseStamp = TimeUtil.stampToDate(data.get(0).getUploadTime() + "", format);
        for (MyPhotoBean item : data) {
            String time = TimeUtil.stampToDate(item.getUploadTime() + "", format);
            if (parseStamp.equals(time)) {
                // The first bucket is filled through getList() without a setList call here, unlike
                // the later buckets.
                bean.getList().add(item);
            } else {
                bean.setTime(parseStamp);
                mdata.add(bean);

                parseStamp = TimeUtil.stampToDate(item.getUploadTime() + "", format);
                bean = new OuterPhotoBean();
                bean.setList(new ArrayList<MyPhotoBean>());
                bean.getList().add(item);
            }
        }
        // Closes the last open bucket, which the loop never adds.
        bean.setTime(parseStamp);
        mdata.add(bean);
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String rspMsg) {
        T.ss(rspMsg);
    }

    @Override
    public void checkTokenFailed() {
        // Shows a re-login message, opens LoginActivity and finishes the host activity.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on each resume, including the return from the upload or my-photo screens.
        mPresenter.getNetData("");
    }
}
