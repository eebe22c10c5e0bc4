/*
 * Shows the user's photo album as sections grouped by upload day, newest first, under a header
 * that holds an upload button. Each onResume and each pull-to-refresh calls getNetData("get");
 * data2View sorts the photos by uploadTime, descending, and createMyData rebuilds mdata as one
 * OuterPhotoBean per formatted day. A long press turns on delete mode in the adapter. Confirming a
 * delete stores the photo and its section in mBean and mOutBean before calling getNetData("del"),
 * and the presenter's call to getId() reads that photo's id. data2ViewDel then removes the photo
 * from mdata locally without a new fetch.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.MyPhotoAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.OuterPhotoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.contract.MyPhotoContract;
import com.example.innovate.wisdomschool.mvp.presenter.MyPhotoPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的相册
 */
public class MyPhotoActivity extends BaseMvpActivity<MyPhotoPresenter> implements View.OnClickListener, MyPhotoContract.IView {
    private TextView tvTitleName, tvBack;
    private ImageView ivUpload;
    private XRecyclerView xrvRecyclerview;
    private MyPhotoAdapter adapter;
    /**
     * The day sections shown by the adapter; createMyData clears and refills this same list
     * instance, and data2ViewDel edits it in place.
     */
    private List<OuterPhotoBean> mdata = new ArrayList<>();
    /**
     * mBean and mOutBean are set only when a delete is confirmed, and they stay set until the next
     * confirmation; getId() and data2ViewDel read them.
     */
    private MyPhotoBean mBean;
    private OuterPhotoBean mOutBean;
    private View mHeadView;

    @Override
    protected MyPhotoPresenter createPresenter() {
        return new MyPhotoPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks act only when fastClick() returns true.
        if(fastClick()){
        switch (view.getId()) {
            case R.id.tv_back:
                MyPhotoActivity.this.finish();
                break;
            case R.id.iv_upload:
                // Index 0 ("拍照", take a photo) starts UploadPhotoActivity with mode "", and index
                // 1 ("相册", album) starts it with mode "photo"; the new photo shows up through the
                // fetch in onResume.
                new AlertView("请选择", null, "取消", null, new String[]{"拍照", "相册"}, MyPhotoActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int i) {
                        switch (i) {
                            case 0:
                                Intent intent = new Intent(MyPhotoActivity.this, UploadPhotoActivity.class);
                                intent.putExtra("mode","");
                                startActivity(intent);


                                break;
                            case 1:
                                Intent intent2 = new Intent(MyPhotoActivity.this, UploadPhotoActivity.class);
                                intent2.putExtra("mode","photo");
                                startActivity(intent2);

                                break;
                        }
                    }
                }).show();

                break;
        }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_photo;
    }

    @Override
    protected void initViews() {
        // The upload button lives in this header view rather than in the activity layout, so it is
        // looked up on mHeadView.
        mHeadView = LayoutInflater.from(MyPhotoActivity.this).inflate(R.layout.headview_myphoto, null, false);
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
        ivUpload = (ImageView) mHeadView.findViewById(R.id.iv_upload);
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("我的相册");
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initData() {
        adapter = new MyPhotoAdapter(MyPhotoActivity.this, R.layout.item_student_photo_outer,"outer");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(MyPhotoActivity.this));
        xrvRecyclerview.setAdapter(adapter);
        xrvRecyclerview.addHeaderView(mHeadView);
        xrvRecyclerview.setLoadingMoreEnabled(false);
        // The upload button is shown only when the class code is exactly "1"; otherwise it keeps
        // its layout visibility.
        if (Constant.teacherClazz_Code != null){
            if ("1".equals(Constant.teacherClazz_Code)){
                ivUpload.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void registerEvents() {
        ivUpload.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData("get");
            }

            @Override
            public void onLoadMore() {
                // Load-more is turned off in initData, so this only ends the indicator.
                xrvRecyclerview.loadMoreComplete();
            }
        });

        adapter.setListener(new MyPhotoAdapter.ItemOnclickListener() {
            @Override
            public void OnClickListener(OuterPhotoBean outerPhotoBean, MyPhotoBean bean) {

                new AlertView("请确认", null, "取消", new String[]{"确定删除"}, null, MyPhotoActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int i) {

                            switch (i){
                                case 0:
                                    // The tapped section and photo are kept for the presenter's
                                    // getId() call and for data2ViewDel once the deletion
                                    // succeeds.
                                    mOutBean = outerPhotoBean;
                                    mBean = bean;
                                    mPresenter.getNetData("del");
                                    break;

                            }

                    }
                }).show();

            }

            @Override
            public void OnClickListener(String path) {
                Intent intent=new Intent(MyPhotoActivity.this,PhotoReviewActivity.class);
                intent.putExtra("path",path);
                startActivity(intent);

            }

            @Override
            public void OnLongClickListener() {
                // Turns on delete mode for every section and rebinds the current mdata so the rows
                // redraw.
                adapter.setShowDelete(true);
                adapter.setNoticeData(mdata);
                adapter.notifyDataSetChanged();

            }
        });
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
    public void data2View(List<MyPhotoBean> data) {
        // An empty result leaves the sections already shown in place and only stops the refresh
        // indicator.
        if (!data.isEmpty()) {
            Collections.sort(data, new Comparator<MyPhotoBean>() {
                @Override
                public int compare(MyPhotoBean myPhotoBean, MyPhotoBean t1) {
                    // Newest first: upload times 100, 300 and 200 sort to 300, 200, 100, so photos
                    // from the same day sit next to each other for createMyData.
                    return myPhotoBean.getUploadTime() > t1.getUploadTime() ? -1 : (myPhotoBean.getUploadTime() < t1.getUploadTime() ? 1 : 0);
                }
            });
            createMyData(data);
            adapter.setNoticeData(mdata);
            adapter.notifyDataSetChanged();
        }
        xrvRecyclerview.refreshComplete();
    }

    /**
     * 获取到的数据按上传日期分组
     *
     * @param data
     */
    public void createMyData(List<MyPhotoBean> data) {
        // Clearing first makes each fetch replace the sections instead of adding to them.
        mdata.clear();
        OuterPhotoBean photoBean = new OuterPhotoBean();
        String format = "yyyy年MM月dd日";
        String time = TimeUtil.stampToDate(data.get(0).getUploadTime()+"", format);
        for (MyPhotoBean bean : data) {
            // A run of matching days fills one section. For days A, A, B, the two A photos go into
            // the first section; at B that section is stamped A and added, and a new section
            // starts with the B photo.
            if (time.equals(TimeUtil.stampToDate(bean.getUploadTime()+"", format))) {
                photoBean.getList().add(bean);
            } else {
                photoBean.setTime(time);
                mdata.add(photoBean);
                time = TimeUtil.stampToDate(bean.getUploadTime()+"", format);
                photoBean = new OuterPhotoBean();
                photoBean.setList(new ArrayList<>());
                photoBean.getList().add(bean);

            }
        }
        // The section still open after the loop (B in that example) is stamped and added here,
        // because the loop only adds a section when the day changes.
        photoBean.setTime(time);
        mdata.add(photoBean);
    }

    @Override
    public void networkException() {
    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
        xrvRecyclerview.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getId() {
        // Reads the photo that was confirmed for deletion, so it is only meaningful after the
        // delete confirmation has set mBean.
        return mBean.getId();
    }

    @Override
    public void data2ViewDel(ContentInfo data) {
        // If the photo is the only one in its section, the whole section is removed so no empty
        // day header is left; otherwise only that photo is removed from the section found with
        // indexOf.
        if (mOutBean.getList().size() == 1) {
            mdata.remove(mOutBean);
        } else {
            int i = mdata.indexOf(mOutBean);
            if (i != -1) {
                mdata.get(i).getList().remove(mBean);

            }
        }

        adapter.setNoticeData(mdata);
        adapter.notifyDataSetChanged();
        T.ss("删除成功");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume shows photos added in UploadPhotoActivity when the user comes
        // back.
        mPresenter.getNetData("get");
    }
}
