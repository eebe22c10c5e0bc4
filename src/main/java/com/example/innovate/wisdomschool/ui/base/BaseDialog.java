package com.example.innovate.wisdomschool.ui.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.innovate.wisdomschool.helper.AppHelper;

/**
 * Base of the dialogs: inflates dialogLayoutId() into mRootView, then runs initViews,
 * registerEvent and initData. The window is sized in onStart, either to a share of the screen
 * width (setWidthScaleOnly) or as a full-height panel on the right (setDefaultRightMod).
 */
public abstract class BaseDialog extends DialogFragment {

    private static final float RIGHT_MODE_WIDTH_SCALE = 0.8f;

    protected View mRootView = null;
    private float mWidthScale = 0f;
    private boolean mRightMode = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(dialogLayoutId(), container, false);
        initViews();
        registerEvent();
        initData();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        if (mRightMode) {
            params.gravity = Gravity.END;
            params.width = (int) (metrics.widthPixels * RIGHT_MODE_WIDTH_SCALE);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (mWidthScale > 0) {
            params.width = (int) (metrics.widthPixels * mWidthScale);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    protected abstract int dialogLayoutId();

    protected abstract void initViews();

    protected abstract void registerEvent();

    protected abstract void initData();

    protected abstract void destroy();

    /** The dialog's width becomes this share of the screen width. */
    protected void setWidthScaleOnly(float scale) {
        mWidthScale = scale;
    }

    /** The dialog is shown as a full-height panel at the right edge of the screen. */
    protected void setDefaultRightMod() {
        mRightMode = true;
    }

    /** Called from initViews or initData, when the dialog's window already exists. */
    protected void setMyBackground(@ColorRes int colorId) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(AppHelper.colorFromRes(colorId)));
        }
    }
}
