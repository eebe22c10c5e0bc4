/*
 * Shows a class photo album as a pull-to-refresh list with one group per upload day, and links to
 * the upload and personal-album screens. StudentPhotoPresenter fetches the photos and returns them
 * through data2View. data2View sorts them newest first, groups them with createMyData into mdata
 * for StudentPhotoAdapter, and loads the newest photo into the my-photo button. It also rebuilds
 * mlistUrl as the flat list of full image URLs. Grid taps come back from the adapter to
 * OnClickListener, which opens PhotoReviewActivity with mlistUrl and the tapped photo's place in
 * it.
 */
package com.example.innovate.wisdomschool.ui.fragment.teacher_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

/**
 * 班级相册Fragment
 */

public class Teacher_Photo_Fragment extends BaseMvpFragment<StudentPhotoPresenter> implements View.OnClickListener,
        StudentPhotoContract.IView, StudentPhotoAdapter.ItemOnclickListener {

    private XRecyclerView xrvRecyclerview;
    private ImageView ivUpload;
    /**
     * Full image URLs of every photo in mdata, in display order; data2View fills it and the grid
     * click handler sends it to the viewer.
     */
    private ArrayList<String> mlistUrl;
    /**
     * Day groups built by createMyData; this same list object is handed to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<OuterPhotoBean> mdata = new ArrayList<>();
    private StudentPhotoAdapter adapter;
    /**
     * Reused for every navigation from this fragment; each handler overwrites it before starting
     * an activity.
     */
    private Intent intent;
    private ImageView ivMyPhoto;

    @Override
    protected StudentPhotoPresenter createPresenter() {
        return new StudentPhotoPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_album;
    }

    @Override
    protected void initViews() {
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
        ivUpload = (ImageView) findView(R.id.iv_upload);
        ivMyPhoto = (ImageView) findView(R.id.iv_my_photo);
        //当选中的班级不是自己所在的班级的时候隐藏我的相册和  上传按钮
        if (!TextUtils.equals(Constant.Class_ID, Constant.Current_Class_ID)) {
            ivMyPhoto.setVisibility(View.GONE);
            ivUpload.setVisibility(View.GONE);
        }

    }

    @Override
    protected void init() {
        // Created once and never replaced, because data2View clears it and the grid click handler
        // reads it.
        if (mlistUrl == null) {
            mlistUrl = new ArrayList<>();
        }

    }

    @Override
    protected void initData() {
        adapter = new StudentPhotoAdapter(getContext(), R.layout.item_student_photo_outer, "outer");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
        // Only pull-to-refresh reloads; the whole album comes back in one request, so there are no
        // further pages.
        xrvRecyclerview.setLoadingMoreEnabled(false);//禁用上拉刷新
        // The empty argument asks the presenter for the album; the answer arrives in data2View or
        // onFailed.
        mPresenter.getNetData("");


    }


    @Override
    protected void registerEvents() {
        ivUpload.setOnClickListener(this);
        ivMyPhoto.setOnClickListener(this);

        adapter.setPhotoListener(this);
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the initial request; data2View rebuilds mdata and mlistUrl
                // from scratch, so nothing is duplicated.
                mPresenter.getNetData("");

            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * 我的照片的点击事件
     *
     * @param path --照片的路径
     */
    @Override
    public void OnClickListener(String path) {
        // Single-photo variant: only the one path goes to the viewer, with no list or position.
        intent = new Intent(getContext(), PhotoReviewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);

    }

    /**
     * 班级相册九宫格的点击事件
     *
     * @param list     --照片数据
     * @param position --下标
     */
    @Override
    public void OnClickListener(List<MyPhotoBean> list, int position) {
        intent = new Intent(getContext(), PhotoReviewActivity.class);
        // The viewer gets the whole album, not just the tapped day group, so it can page across
        // days.
        intent.putStringArrayListExtra("listUrl", mlistUrl);
        // The viewer opens at the tapped photo: its place in the whole album, sent as a String.
        intent.putExtra("position", "" + mlistUrl.indexOf("https://campus.example:9443/school/resources/" + list.get(position).getFilePath().replace("\\", "/")));
        // If the built URL is not in mlistUrl, for example a photo with a null file path that was
        // skipped, indexOf yields -1 and the extra is "-1".
        startActivity(intent);
    }

    /**
     * 点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                //上传照片按钮
                new AlertView("请选择", null, "取消", null,
                        new String[]{"拍照", "相册"},
                        getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            //拍照
                            case 0:
                                intent = new Intent(getActivity(), UploadPhotoActivity.class);
                                //这个页面使用了同一个布局,传进去一个空字符串使用拍照相关UI
                                intent.putExtra("mode", "");
                                // Both choices use request code 1, so onActivityResult treats them
                                // alike.
                                startActivityForResult(intent, 1);
                                break;
                            //相册
                            case 1:
                                intent = new Intent(getActivity(), UploadPhotoActivity.class);
                                //传一个photo使用相册相关UI
                                intent.putExtra("mode", "photo");
                                startActivityForResult(intent, 1);
                                break;
                            default:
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

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    /**
     * 显示照片数据
     *
     * @param data --照片的数据
     */
    @Override
    public void data2View(List<MyPhotoBean> data) {
        // The toast shows on every successful load, even when the list is empty.
        T.ss("更新成功");
        if (!data.isEmpty()) {
            /*排序*/
            Collections.sort(data, new Comparator<MyPhotoBean>() {
                @Override
                public int compare(MyPhotoBean o1, MyPhotoBean o2) {
                    //按上传时间降序
                    if (o1.getUploadTime() > o2.getUploadTime()) {
                        return -1;
                    } else if (o1.getUploadTime() < o2.getUploadTime()) {
                        return 1;
                    }
                    return 0;
                }
            });
            // Only called for a non-empty list, since createMyData reads data.get(0).
            createMyData(data);
            adapter.setNoticeData(mdata);
            adapter.notifyDataSetChanged();
            // Index 0 is now the newest photo, which becomes the my-photo button's cover;
            // backslashes in the stored path become slashes before it joins the fixed resource
            // base URL.
            String filePath = data.get(0).getFilePath().replace("\\", "/");
            String url = "https://campus.example:9443/school/resources/" + filePath;
            Glide.with(getContext())
                    .load(url)
                    .override(440, 400)
                    .centerCrop()  //压缩 防止OOM
                    .into(ivMyPhoto);
        }
        // Runs even for an empty result so the refresh header always closes; with an empty result
        // mdata keeps its previous groups and the loop below rebuilds mlistUrl from them.
        xrvRecyclerview.refreshComplete();
        // mlistUrl is rebuilt on each load, so it holds the URLs of the album shown, in its order.
        mlistUrl.clear();
        for (OuterPhotoBean outerPhotoBean : mdata) {
            List<MyPhotoBean> list = outerPhotoBean.getList();
            for (MyPhotoBean myPhotoBean : list) {
                String filePath = myPhotoBean.getFilePath();
                // Photos with no file path are left out, so positions in mlistUrl can differ from
                // positions in the groups.
                if (filePath != null)
                    mlistUrl.add("https://campus.example:9443/school/resources/" + filePath.replace("\\", "/"));
            }
        }
    }

    /**
     * 整理数据
     *
     * @param data --数据
     */
    public void createMyData(List<MyPhotoBean> data) {
        //清空数据
        mdata.clear();
        // Walks the sorted photos once, with bean as the open group and time as its day. When a
        // photo's day differs, the open group is closed with that day and a new one starts. Days
        // A, A, B give two groups: A with two photos, B with one.
        OuterPhotoBean bean = new OuterPhotoBean();
        // The pattern keeps only year, month and day, so photos from any time on the same date
        // compare equal.
        String format = "yyyy年MM月dd日";
        String time = TimeUtil.stampToDate(data.get(0).getUploadTime() + "", format);
        for (MyPhotoBean photoBean : data) {
            //判断是不是相等
            if (time.equals(TimeUtil.stampToDate(photoBean.getUploadTime() + "", format))) {
                bean.getList().add(photoBean);
            } else {
                bean.setTime(time);
                mdata.add(bean);
                //把时间转换成需要的格式
                time = TimeUtil.stampToDate(photoBean.getUploadTime() + "", format);
                //完完全全创建一个新对象
                bean = new OuterPhotoBean();
                // Each new group gets its own list so photos do not land in the previous group.
                bean.setList(new ArrayList());
                bean.getList().add(photoBean);
            }
        }
        // Closes the last open group, which the loop never adds itself, so mdata ends with at
        // least one group.
        bean.setTime(time);
        mdata.add(bean);
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // The reason is shown and the refresh header closed; the adapter keeps its current data.
        T.ss(reason);
        xrvRecyclerview.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {
        // An invalid token sends the user to LoginActivity and finishes the host activity, so back
        // does not return here.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 under request code 1, from either upload choice, opens
        // MyPhotoActivity; other results are ignored.
        if (resultCode == 1) {
            switch (requestCode) {
                case 1:
                    //跳转到我的相册
                    Intent intent = new Intent(getContext(), MyPhotoActivity.class);
                    startActivity(intent);

                    break;

            }


        }


    }
}
