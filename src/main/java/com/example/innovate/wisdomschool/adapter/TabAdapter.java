/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles, where the page at
 * index i is titled by title entry i.
 */
package com.example.innovate.wisdomschool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;

import java.util.List;

/**
 * 类的功能说明: viewpager切换界面适配器
 */

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> listFM;
    private List<String> tabs;

    public TabAdapter(FragmentManager fm, List<Fragment> listFM, List<String> tabs) {
        super(fm);
        this.listFM = listFM;
        this.tabs = tabs;
    }
    /**
     * Swaps both lists by reference without calling notifyDataSetChanged, so the pager is not told
     * of the change here.
     */
    public void setData(List<Fragment> listFM, List<String> tabs){
        this.listFM=listFM;
        this.tabs=tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return listFM.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only. The title list needs at least as many
        // entries, or getPageTitle throws IndexOutOfBoundsException.
        return listFM.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    /**
     * Holds the views of a custom tab layout; the constructor looks up only tv_tab_number.
     */
    static class ViewHolder {

        TextView tvTabNumber;
        TextView tvTabName;
        public ViewHolder(View tabView) {
            tvTabNumber = (TextView) tabView.findViewById(R.id.tv_tab_number);
        }
    }
}
