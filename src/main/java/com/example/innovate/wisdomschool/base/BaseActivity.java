/*
 * Base Activity whose onCreate stores itself in mActivity and applies a translucent status bar
 * through ZTLUtils.
 */
package com.example.innovate.wisdomschool.base;

import android.app.Activity;
import android.os.Bundle;

import com.example.innovate.wisdomschool.utils.ZTLUtils;

/**
 * activity 基类，继承自Activity
 */

public class BaseActivity extends Activity {

    public Activity mActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before ZTLUtils is built, since mActivity is passed to that constructor.
        mActivity = this;
        //设置状态栏颜色
        ZTLUtils ztlUtils = new ZTLUtils(mActivity);
        ztlUtils.setTranslucentStatus();
    }
}
