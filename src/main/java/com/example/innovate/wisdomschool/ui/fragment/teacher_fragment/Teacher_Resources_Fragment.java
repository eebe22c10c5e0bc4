/*
 * Lists class resource files in a pull-to-refresh list and opens a preview on tap.
 * Teacher_ResourcesPresenter is asked for data with a null argument. The contract methods
 * formObjId and attachmentType supply the current class id and the fixed type code "zy". Results
 * reach data2View, which hands them to Xrv_fm_ResourcesAdapter and closes both refresh and
 * load-more states. A tapped item opens TeacherPreviewActivity with the file path and the file's
 * extension.
 */
package com.example.innovate.wisdomschool.ui.fragment.teacher_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_fm_ResourcesAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_ResourcesBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_ResourcesContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_ResourcesPresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherPreviewActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级资源Fragment
 */

public class Teacher_Resources_Fragment extends BaseMvpFragment<Teacher_ResourcesPresenter> implements Teacher_ResourcesContract.IView {

    private XRecyclerView xrv_resources;
    private Xrv_fm_ResourcesAdapter adapter;
    private List<Teacher_ResourcesBean> mlist;


    @Override
    protected Teacher_ResourcesPresenter createPresenter() {
        return new Teacher_ResourcesPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_resources;
    }

    @Override
    protected void initViews() {
        xrv_resources = (XRecyclerView) findView(R.id.xrv_resources);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_resources.setLayoutManager(lm);

        // Built here because registerEvents attaches a listener to it, so initViews must have run
        // first.
        adapter = new Xrv_fm_ResourcesAdapter(getActivity());

        xrv_resources.setAdapter(adapter);
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initData() {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        // Same request as a pull-to-refresh; the result replaces the adapter's data.
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        adapter.setListener(new Xrv_fm_ResourcesAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(int position, String mimeType, String filePath) {
                // The path is used only to take the file name; the adapter's mimeType argument is
                // not used, and the extra named mimeType carries the extension instead.
                File file=new File(filePath);
                String filename = file.getName();
                // Takes the extension with its dot, e.g. "plan.doc" gives ".doc". A name without a
                // dot gives "".
                int dotIndex = filename.lastIndexOf(".");
                String mimeTypes = dotIndex >= 0 ? filename.substring(dotIndex) : "";
                Log.e("", "" + mimeTypes);
                Intent intent = new Intent(getActivity(), TeacherPreviewActivity.class);
                intent.putExtra("filePath",filePath);
                intent.putExtra("mimeType",mimeTypes);
                startActivity(intent);
            }
        });
        xrv_resources.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Only one page is loaded, so a load-more gesture is closed at once.
                xrv_resources.loadMoreComplete();
            }
        });
    }

    @Override
    public String formObjId() {
        // Resources are requested for whichever class Constant.Class_ID holds when the presenter
        // asks.
        return Constant.Class_ID;
    }

    @Override
    public String attachmentType() {
        return "zy";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Closes both the load-more footer and the refresh header, whichever gesture started the
        // load.
        xrv_resources.loadMoreComplete();
        xrv_resources.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<Teacher_ResourcesBean> data) {
        Log.e("", "");
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        cancelLoading();
    }


    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

        // On failure only the refresh header is closed and the current list stays; no message is
        // shown.
        xrv_resources.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        // On a failed token check the user is told, sent to LoginActivity, and the host activity
        // is finished.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

    }
}
