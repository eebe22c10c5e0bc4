/*
 * Shows a loading animation with an optional caption, sized by a width scale of 0.55. The root of
 * the inflated layout is itself the AppLoadingLayout. initData turns on auto loading and applies
 * the caption stored by setLoadingDesStr. That means the caption must be set before the dialog's
 * data is initialised.
 */
package com.example.innovate.wisdomschool.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.ui.base.BaseDialog;
import com.example.innovate.wisdomschool.widget.AppLoadingLayout;

public class LoadingDialog<T extends String> extends BaseDialog {

    private AppLoadingLayout mLoadingLayout=null;
    private T mDesStr=null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWidthScaleOnly(0.55f);
    }

    @Override
    protected int dialogLayoutId() {
        return R.layout.i_app_loading_layout;
    }

    @Override
    protected void initViews() {
        // The cast requires the root view of i_app_loading_layout to be an AppLoadingLayout.
        mLoadingLayout=(AppLoadingLayout)mRootView;
    }

    @Override
    protected void registerEvent() {
    }

    @Override
    protected void initData() {
        mLoadingLayout.setAutoLoading(true);
        if(mDesStr != null) mLoadingLayout.setLoadingTvDes(mDesStr);
    }

    /**
     * Returns this so calls can be chained. A caption set after initData has already run is stored
     * but never shown.
     */
    public LoadingDialog setLoadingDesStr(T strDes){
        mDesStr =strDes;
        return this;
    }

    @Override
    protected void destroy() {
        // Both references are dropped in destroy, so neither the widget nor the caption is kept
        // after teardown.
        mDesStr =null;
        mLoadingLayout =null;
    }

}
