/*
 * Extends the fragment pager with tab titles: fragment i from ViewPagerAdapter gets title i from
 * the titles list.
 */
package com.example.innovate.wisdomschool.adapter.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.innovate.wisdomschool.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * Tab pages: fragments and their tab titles, paired by index (for setupWithViewPager).
 */
public class FmPagerAdapter extends ViewPagerAdapter {
    private List<String> mTitles;

    public FmPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each index is read straight from mTitles, so there must be at least as many titles as
        // fragments.
        return mTitles.get(position);
    }
}
