package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Replacement for the unserved library XTabLayout (com.androidkun:XTabLayout): the design library's
 * TabLayout under the XTabLayout name (the app calls only TabLayout members, e.g. setupWithViewPager).
 * In layouts it takes TabLayout's attributes (app:tabMode, app:tabIndicatorColor, ...).
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
