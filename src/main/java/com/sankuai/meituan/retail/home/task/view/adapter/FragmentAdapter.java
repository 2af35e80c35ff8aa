/*
 * Pages through a list of TestFragment instances in a FragmentStatePagerAdapter, so pages that
 * move offscreen can be torn down and later rebuilt through getItem.
 */
package com.sankuai.meituan.retail.home.task.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sankuai.meituan.retail.home.task.view.fragment.TestFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {


    private List<TestFragment> fragments;

    @Override
    public int getCount() {
        int count = 0;
        // A null list reports zero pages instead of failing.
        if (fragments != null) {
            count = fragments.size();
        }
        return count;
    }

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    private TestFragment getFragment(int i) {
        // Indexes the list directly, relying on the pager asking only for positions below
        // getCount.
        return fragments.get(i);
    }

    /**
     * The constructor is private and keeps the caller's list by reference, so later changes to
     * that list show up in getCount and getItem.
     */
    private FragmentAdapter(FragmentManager fm, List<TestFragment> list) {
        super(fm);
        fragments = list;
    }
}
