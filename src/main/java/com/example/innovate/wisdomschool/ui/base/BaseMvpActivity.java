/*
 * Gives activities a presenter and an optional loading, empty and retry status view, both tied to
 * the activity's lifecycle. onContentChanged creates the presenter, then lets the parent run its
 * handling. After that it attaches a DataStatusManager to mRootView, but only if a subclass has
 * already set mIsNeedStatusManager. auto2Refresh later posts the first load: it switches the
 * manager to its loading state and calls startByPresenter. onDestroy releases the presenter and
 * the status manager before the parent's own teardown runs.
 */
package com.example.innovate.wisdomschool.ui.base;

import android.view.View;

import com.example.innovate.wisdomschool.manager.DataStatusManager;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.dialog.LoadingDialog;

public abstract class BaseMvpActivity<P extends BasePresenterImp> extends  BaseActivity
        implements DataStatusManager.OnRetryWhenNetUnconnectedListener{

    protected P mPresenter=null;
    protected boolean mIsLoaded=false;
    protected boolean mIsNeedStatusManager =false;
    protected DataStatusManager<View> mStatusManager=null;
    protected LoadingDialog<String> mLoadingDialog=null;

    @Override
    public void onContentChanged() {
        // The order matters: presenter first, parent handling second, and the status manager last,
        // because the manager wraps mRootView.
        mPresenter=createPresenter();
        super.onContentChanged();
        createDataStatusManager();
    }

    private void createDataStatusManager() {
        if(mIsNeedStatusManager){
            if(mStatusManager==null){
                mStatusManager=new DataStatusManager<>(mRootView);
                mStatusManager.setOnRetryWhenNetUnconnectedListener(this);
            }else{
                mStatusManager.setOnRetryWhenNetUnconnectedListener(this);
            }
        }
    }

    protected abstract P createPresenter();

    /**
     * This does nothing once mIsLoaded is true, and this class never sets it to true. The posted
     * work uses mStatusManager directly, so mIsNeedStatusManager must have been true before
     * onContentChanged ran, or the Runnable throws.
     */
    protected void auto2Refresh(){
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

    /**
     * The default throws, so any subclass that calls auto2Refresh must override this method.
     */
    protected  void startByPresenter(){
        throw  new IllegalArgumentException("must override this method to handle business ! ");
    }

    @Override
    public void onNetRetry() {
        throw new IllegalArgumentException("superclass must override this method to handle net retry! ");
    }

    @Override
    protected void onDestroy() {
        destroyPresenter();
        super.onDestroy();
    }

    /**
     * Both references are nulled after they are destroyed, so calling this a second time does
     * nothing.
     */
    private void destroyPresenter() {
        if(mPresenter!=null) mPresenter.destroy();
        mPresenter=null;

        if(mStatusManager!=null) mStatusManager.destroy();
        mStatusManager=null;
    }

}
