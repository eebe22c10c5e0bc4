/*
 * Contract for a popup helper: onCreatePop builds a PopupWindow from a layout resource, and the
 * other methods show it against a parent view, with or without x and y offsets, return its content
 * view, or dismiss it.
 */
package com.example.innovate.wisdomschool.event;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.PopupWindow;

public interface IPopupwindowUtils {

    PopupWindow onCreatePop(Context context, @LayoutRes int layoutId);

    void setPopShow(View parentView);

    void setPopShow2(View parentView, int offsetX, int offsetY);

    View getPopView();

    void setPopDissMiss();
}
