/*
 * Gives fragments the same presenter and status-view support as the activity base, but at
 * different points in the lifecycle. The presenter is created in onAttach. The status manager is
 * created in onCreateView, before the parent builds the view. auto2Refresh posts the first load
 * onto mRootView. onDestroy releases the presenter and status manager before the parent's
 * teardown, and the destroy hook is left empty.
 */
package com.example.innovate.wisdomschool.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.innovate.wisdomschool.manager.DataStatusManager;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.dialog.LoadingDialog;

public abstract class BaseMvpFragment<P extends BasePresenterImp> extends BaseFragment
        implements DataStatusManager.OnRetryWhenNetUnconnectedListener {

    protected P mPresenter=null;
    protected boolean mIsLoaded=false;
    protected boolean mIsNeedStatusManager =false;
    protected DataStatusManager<View> mStatusManager=null;
    protected LoadingDialog<String> mLoadingDialog=null;

    @Override
    public void onAttach(Activity activity) {
        // Overriding the Activity overload of onAttach means the presenter is built on attach,
        // before any view exists.
        super.onAttach(activity);
        mPresenter=createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the activity base, each view creation builds a fresh manager and replaces any
        // earlier one. The manager is given mRootView as it stands before super.onCreateView runs.
        createDataStatusManager();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void createDataStatusManager() {
        if(mIsNeedStatusManager){
            mStatusManager=new DataStatusManager<>(mRootView);
            mStatusManager.setOnRetryWhenNetUnconnectedListener(this);
        }
    }

    protected abstract P createPresenter();

    protected void auto2Refresh(){
        // This is skipped once mIsLoaded is true. The posted Runnable needs a non-null
        // mStatusManager, so mIsNeedStatusManager must be true before onCreateView.
        if(!mIsLoaded){
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    mStatusManager.changeDataStatus(DataStatusManager.LOADING_STATUS,null);
                    startByPresenter();
                }
            });
        }
    }

    protected  void startByPresenter(){
        // The default throws, so a subclass that triggers auto2Refresh must override this method.
        throw  new IllegalArgumentException("must override this method to handle business ! ");
    }

    @Override
    public void onNetRetry() {
        throw new IllegalArgumentException("superclass must override this method to handle net retry ! ");
    }

    @Override
    public void onDestroy() {
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    protected void destroy() {

    }

    private void destroyPresenter() {
        if(mPresenter!=null) mPresenter.destroy();
        mPresenter=null;
        if(mStatusManager!=null) mStatusManager.destroy();
        mStatusManager=null;
    }
}
