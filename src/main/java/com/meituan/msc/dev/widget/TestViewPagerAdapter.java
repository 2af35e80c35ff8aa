/*
 * Pages a caller-owned list of fragments, with fixed titles for the first three positions. Its id
 * and position overrides make every notifyDataSetChanged discard the current pages and create them
 * again from the list's current contents.
 */
package com.meituan.msc.dev.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class TestViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the caller's list, not a copy, so changes to it show up here.
     */
    public List<Fragment> fragments;

    public TestViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past 2 gets a null title.
        if (position == 0) {
            return "Native";
        } else if (position == 1) {
            return "Widget1";
        } else if (position == 2) {
            return "Widget2";
        }

        return null;
    }

    /**
     * The id feeds the tag under which FragmentPagerAdapter caches a fragment. A replaced fragment
     * at the same position therefore gets a new tag and is added fresh.
     */
    @Override
    public long getItemId(int position) {
        // getItemPosition()方法中返回 POSITION_NONE 时，
        // 也要确保不同位置元素的 Id 不同，否则数据没有变化
        return fragments.get(position).hashCode();
    }

    /**
     * Every page, including the unchanged native one, is destroyed and re-instantiated on each
     * refresh.
     */
    @Override
    public int getItemPosition(Object object) {
        // 让监听的地方调用 notifyDataSetChanged() 方法时，
        // 能触发数据刷新
        return PagerAdapter.POSITION_NONE;
    }
}
